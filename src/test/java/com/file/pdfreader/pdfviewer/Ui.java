/*
 * Helpers for tests on the running app: they find lists and rows, choose a row's popup item,
 * confirm dialogs, and read toasts, stored records and started intents. Steps that act call settle
 * before anything is read.
 */
package com.file.pdfreader.pdfviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.PdfFile;
import unnamed.PdfFileDao;

/** Steps a user takes on the running app, shared by the tests. */
abstract class Ui extends Host {

    View list(int page) {
        // Page 0 gives the local list; any other number gives the recyclerview one.
        return activity.findViewById(page == 0 ? R.id.local_fms_rv : R.id.recyclerview);
    }

    /** The row of the list whose title is given. */
    static View row(View list, String title) {
        for (View row : rows(list)) {
            TextView t = row.findViewById(R.id.viewTitle);
            if (t != null && title.equals(t.getText().toString())) {
                return row;
            }
        }
        // Fails with a message naming the title, rather than returning a null to be dereferenced
        // later.
        throw new AssertionError("no row " + title);
    }

    /** Chooses the item of the row's popup menu; returns the dialog it opens. */
    static AlertDialog menu(View list, String title, int item) {
        row(list, title).findViewById(R.id.viewMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener the app set instead of showing the menu; findItem gives null if the
        // item is not in that menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        settle();
        // May return a dialog opened earlier if this item opened none.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PdfFileDao dao() {
        return com.file.pdfreader.pdfviewer.database.PdfDatabase.getInstance(null).getPdfFileDao();
    }

    static PdfFile stored(String name) {
        // Returns the first record with exactly that name, or null when none matches.
        for (PdfFile f : dao().getAll()) {
            if (f.getFileName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    Intent started() {
        // Each call removes the intent it returns, so successive calls give successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }
}
