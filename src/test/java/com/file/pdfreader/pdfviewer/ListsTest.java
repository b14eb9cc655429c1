/*
 * Checks what the Local and Recent lists show: stored PDFs with their title, date and size, the
 * empty view, rows dropped after the missing-file scan, Recent reloading on its tab, ad placement,
 * and that only one scan thread runs. empty reads the visibility of the empty layout.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.FileScanThread;
import unnamed.PdfFile;

public class ListsTest extends Ui {

    private int empty() {
        return activity.findViewById(R.id.emptyLayout).getVisibility();
    }

    @Test
    public void localListShowsStoredPdfsWithTitleAndDateSize() throws Exception {
        File a = pdf("a.pdf", 1536);
        pdf("b.pdf", 10);
        // The text file is ignored, so only the two PDFs are listed and stored, titled without
        // their suffix.
        pdf("notes.txt", 10);
        launch(true);
        assertEquals(Arrays.asList("a", "b"), titles(list(0)));
        assertEquals(2, dao().getAll().size());
        // The date line is Date's own string followed by the readable size, with 1536 bytes giving
        // 1.5 KB.
        assertEquals(new Date(a.lastModified()) + " 1.5 KB",
                ((TextView) row(list(0), "a").findViewById(R.id.viewDate)).getText().toString());
        assertEquals(View.GONE, empty());
    }

    @Test
    public void noStorageShowsEmptyView() {
        // pdf is never called, so storage is never marked mounted and nothing is listed.
        launch(true);
        assertEquals(View.VISIBLE, empty());
        assertEquals(0, rows(list(0)).size());
    }

    @Test
    public void noFilesShowsEmptyViewAfterScan() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launch(true);
        // Storage is mounted but empty, and the empty view shows once the delayed scan has run.
        scan();
        assertEquals(View.VISIBLE, empty());
    }

    @Test
    public void missingFileLeavesListAfterScan() throws Exception {
        File a = pdf("a.pdf", 10);
        launch(true);
        // The file is deleted after launch, so only the delayed scan can notice; it removes both
        // the row and the stored record.
        a.delete();
        scan();
        assertEquals(0, rows(list(0)).size());
        assertEquals(0, dao().getAll().size());
    }

    @Test
    public void recentShowsFilesMarkedRecentAndReloadsOnItsTab() throws Exception {
        pdf("a.pdf", 10);
        pdf("b.pdf", 10);
        launch(true);
        PdfFile b = stored("b.pdf");
        b.setRecent(true);
        // b is written straight through the DAO, so Recent is not told and stays empty until its
        // tab is clicked.
        dao().update(b);
        assertEquals(0, rows(list(1)).size());
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        settle();
        assertEquals(Arrays.asList("b"), titles(list(1)));
    }

    @Test
    public void noFillHidesBannersAndLoadedNativeAdGoesOnTop() throws Exception {
        pdf("a.pdf", 10);
        launch(true);
        assertEquals(View.GONE, activity.findViewById(R.id.ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // There is one file row before any ad. The native ad then loaded on the Local page must go
        // in row 0 ahead of it, with its ad choices view.
        assertEquals(1, rows(list(0)).size());
        ((NativeAdListener) page(0)).onAdLoaded(new NativeAd(activity, "x"));
        settle();
        View ad = rows(list(0)).get(0);
        assertNotNull(ad.findViewById(R.id.nativeAdTitle));
        assertTrue(((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
        assertEquals(Arrays.asList("a"), titles(list(0)));
        ((NativeAdListener) page(1)).onAdLoaded(new NativeAd(activity, "x"));
        settle();
        for (int page = 0; page < 2; page++) {
            GridView list = (GridView) list(page);
            ad = list.getAdapter().getView(0, null, list);
            // Rebinding row 0 into its own view must leave one child in the ad choices container
            // rather than adding another.
            list.getAdapter().getView(0, ad, list);
            assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildCount());
        }
    }

    private static int scanThreads() {
        int n = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Counts live scan threads in the whole process, since threads from earlier tests may
            // still be running.
            if (thread instanceof FileScanThread && thread.isAlive()) n++;
        }
        return n;
    }

    @Test
    public void oneMissingFileScanRunsAtATime() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int before = scanThreads();
        launch(true);
        scan();
        assertEquals(before + 1, scanThreads());
        // Resuming the page again and scanning leaves the count at one more than before, so no
        // second scan thread starts while one is alive.
        page(0).onResume();
        scan();
        assertEquals(before + 1, scanThreads());
    }
}
