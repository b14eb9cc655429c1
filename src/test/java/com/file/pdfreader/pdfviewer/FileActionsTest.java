/*
 * Drives the file actions of the home lists through the running activity: opening a row, renaming,
 * sharing, details, deleting and removing from Recent. Each action is checked against the files on
 * disk, the stored rows, the toasts and the listed titles. Every test makes its files before
 * start, which launches with storage granted so that the launch finds them.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.file.pdfreader.pdfviewer.adapter.LocalAdapter;
import com.file.pdfreader.pdfviewer.adapter.RecentAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class FileActionsTest extends Ui {

    private File a;

    private void start() throws Exception {
        // 1536 bytes shows as 1.5 KB, and month 2 of GregorianCalendar is March, so the details
        // read 05/03/2021.
        a = pdf("a.pdf", 1536);
        a.setLastModified(new GregorianCalendar(2021, 2, 5, 12, 0).getTimeInMillis());
        launch(true);
    }

    private void open(String title) {
        // Clicking the Local row opens the file, and settling lets the recent flag be written and
        // the viewer start.
        row(list(0), title).performClick();
        settle();
    }

    private EditText rename(String from) {
        // Opens the rename dialog from the row's menu and returns its name field.
        return menu(list(0), from, R.id.action_rename).findViewById(R.id.nameEditText);
    }

    private void rename(String from, String to) {
        rename(from).setText(to);
        // Confirms the newest dialog, which is the rename dialog just opened.
        ok(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void openingRowMarksRecentAndStartsViewer() throws Exception {
        start();
        open("a");
        assertTrue(stored("a.pdf").isRecent());
        Intent viewer = started();
        assertEquals(DocumentActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(a), viewer.getData());
    }

    @Test
    public void renameRefusesEmptyAndTakenNamesThenRenamesKeepingRecent() throws Exception {
        // c.pdf exists before launch, so renaming a to c collides.
        pdf("c.pdf", 10);
        start();
        open("a");
        rename("a", "");
        assertEquals("Text empty", toast());
        rename("a", "c");
        assertEquals("file already exists with this name", toast());
        assertTrue(a.exists());
        rename("a", "b");
        assertEquals("file renamed successfully", toast());
        assertFalse(a.exists());
        assertTrue(new File(a.getParent(), "b.pdf").exists());
        // The row moves to the new key b.pdf and keeps its recent flag, and the renamed file now
        // lists after c.
        assertNull(stored("a.pdf"));
        assertTrue(stored("b.pdf").isRecent());
        assertEquals(Arrays.asList("c", "b"), titles(list(0)));
    }

    @Test
    public void renameAddsLowercasePdfSuffixOnlyWhenMissing() throws Exception {
        start();
        // The field shows the name without its .pdf suffix.
        assertEquals("a", rename("a").getText().toString());
        rename("a", "x.pdf");
        assertTrue(new File(a.getParent(), "x.pdf").exists());
        // The suffix check is case-sensitive: Y.PDF gets .pdf appended, while x.pdf was kept as
        // typed.
        rename("x", "Y.PDF");
        assertTrue(new File(a.getParent(), "Y.PDF.pdf").exists());
        // Only the lowercase suffix is stripped for display, so the field shows Y.PDF.
        assertEquals("Y.PDF", rename("Y.PDF").getText().toString());
        // Only one file is left in Download, so each rename moved the file rather than adding one.
        assertEquals(Arrays.asList("Y.PDF.pdf"), Arrays.asList(a.getParentFile().list()));
    }

    @Test
    public void shareChooserCarriesSendPdfAndFileWithNameAsSubject() throws Exception {
        File b = pdf("my_notes-2.pdf", 10);
        start();
        menu(list(0), "my_notes-2", R.id.action_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.fromFile(b), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The subject is the file name with its suffix dropped and its underscores and hyphens
        // turned into spaces.
        assertEquals("my notes 2", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rowClickedAtUnknownPositionPostsNothing() throws Exception {
        start();
        // Drains the intents started during launch, so the checks below see only this test's
        // clicks.
        while (started() != null) {
        }
        List<Object> items = new ArrayList<>(dao().getAll());
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {
                new LocalAdapter(activity, items), new RecentAdapter(activity, items)}) {
            // These are fresh adapters whose holders are never attached to a RecyclerView, so the
            // clicked position is unknown. Neither click may start an activity or show a popup.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) list(0), 0);
            adapter.onBindViewHolder(holder, 0);
            holder.itemView.performClick();
            holder.itemView.findViewById(R.id.viewMenu).performClick();
            settle();
            assertNull(started());
            assertNull(ShadowPopupMenu.getLatestPopupMenu());
        }
    }

    @Test
    public void detailsShowNameLocationSizeDateAndAccess() throws Exception {
        start();
        AlertDialog d = menu(list(0), "a", R.id.action_file_details);
        int[] ids = {R.id.nameTextView, R.id.locationTextView, R.id.sizeTextView,
            R.id.lastModifiedTextView, R.id.canReadwriteTextView};
        // Paired by index with ids: the file name, the full path, 1536 bytes as 1.5 KB, the date
        // as day/month/year, and the access.
        String[] want = {"a.pdf", a.getPath(), "1.5 KB", "05/03/2021", "Read and Write"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], ((TextView) d.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void deleteOkDeletesFileAndRowAndListDropsIt() throws Exception {
        // b.pdf keeps the list non-empty, so the loss of a can be seen.
        pdf("b.pdf", 10);
        start();
        ok(menu(list(0), "a", R.id.action_delete));
        assertEquals("Deleted Successfully!", toast());
        assertFalse(a.exists());
        assertNull(stored("a.pdf"));
        assertEquals(Arrays.asList("b"), titles(list(0)));
    }

    @Test
    public void removeFromRecentClearsFlagAndRecentDropsIt() throws Exception {
        start();
        // Opening a first marks it recent, so it shows on the Recent page, list 1.
        open("a");
        assertEquals(Arrays.asList("a"), titles(list(1)));
        ok(menu(list(1), "a", R.id.action_remove_from_recent));
        assertEquals("Removed from Recent Successfully!", toast());
        assertFalse(stored("a.pdf").isRecent());
        assertEquals(Arrays.asList(), titles(list(1)));
    }
}
