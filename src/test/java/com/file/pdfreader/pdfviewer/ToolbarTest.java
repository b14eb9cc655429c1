/*
 * Drives the toolbar's menu items and the back button on a launched app, checking search, opening
 * a picked file, the terms item and the double back to close. tap selects an item through the
 * Toolbar's own menu, and search types into the MaterialSearchView's field and submits it. Both
 * call settle so that posted work finishes before lists are read. search sorts the titles it
 * reads, so its expectations do not rest on list order.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toolbar;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PdfFile;

public class ToolbarTest extends Ui {

    private void tap(int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    private List<String> search(String query) {
        // Reaches the EditText by position, as the first child of the search view's first child; a
        // change in that library's layout breaks this path.
        EditText field = (EditText) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0)).getChildAt(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        List<String> l = titles(list(0));
        // Natural String order puts capitals first and otherwise compares by character, for
        // example a.v2, b, readme.
        java.util.Collections.sort(l);
        return l;
    }

    @Test
    public void searchListsMatchesIgnoringCaseAndClosingListsAll() throws Exception {
        pdf("Report.pdf", 10);
        pdf("memo.pdf", 10);
        launch(true);
        tap(R.id.action_search);
        MaterialSearchView view = activity.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(Arrays.asList("Report"), search("rEP"));
        view.closeSearch();
        settle();
        // Unsorted here, so this pins the order shown once the search closes.
        assertEquals(Arrays.asList("Report", "memo"), titles(list(0)));
    }

    @Test
    public void searchMatchesNameWithoutItsExtension() throws Exception {
        pdf("a.v2.pdf", 10);
        pdf("b.pdf", 10);
        dao().insert(new PdfFile("readme", 10, new Date(), "/sdcard/readme"));
        launch(true);
        // No title keeps its .pdf, so pdf matches nothing; only the last extension goes, which
        // leaves a.v2 for .V2 to match, and the database-only readme is searched too.
        assertEquals(Arrays.asList(), search("pdf"));
        assertEquals(Arrays.asList("a.v2"), search(".V2"));
        assertEquals(Arrays.asList("readme"), search("ADM"));
        assertEquals(Arrays.asList("a.v2", "b", "readme"), search(""));
    }

    @Test
    public void openLocalFilePicksMatchingFileOpensAndMarksRecent() throws Exception {
        File a = pdf("a.pdf", 10);
        // The .txt file must stay hidden in the picker.
        pdf("b.txt", 10);
        launch(true);
        tap(R.id.action_open_local_file);
        Intent pick = started();
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int dir = 0;
        while (!"Download/".equals(files.getAdapter().getItem(dir))) {
            dir++;
        }
        files.performItemClick(null, dir, 0);
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("a.pdf", files.getAdapter().getItem(0));
        files.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities, so the picker's result is handed
        // back by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertTrue(stored("a.pdf").isRecent());
        // started() consumes each intent, so this is the one that follows the picker.
        Intent viewer = started();
        assertEquals(DocumentActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Uri.fromFile(a), viewer.getData());
    }

    @Test
    public void termsOfServiceViewsPolicyAddress() {
        launch(true);
        tap(R.id.menu_terms_service);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/privacy"), view.getData());
    }

    @Test
    public void backTwiceWithinWindowCloses() {
        launch(true);
        activity.onBackPressed();
        assertEquals("Do you want to close PDF Viewer", toast());
        assertFalse(activity.isFinishing());
        // 1.6 s passes here, so the close window must be shorter than that, and the next back
        // counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
