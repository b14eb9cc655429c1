/*
 * Checks the two answers to the storage request at launch: granted builds the Local and Recent tab
 * row, while denied leaves it out and explains why, with a button that asks again.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends Host {

    @Test
    public void grantedShowsHomeWithLocalAndRecentTabs() {
        launch(true);
        // Compared as lists, so exactly STORAGE must have been requested, and nothing more.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Local", ((Button) tabs.getChildAt(0)).getText().toString());
        assertEquals("Recent", ((Button) tabs.getChildAt(1)).getText().toString());
        assertNotNull(page(0));
    }

    @Test
    public void deniedShowsExplanationWhoseAllowAsksAgain() {
        launch(false);
        assertNull(activity.findViewById(R.id.tabs));
        // An empty results array must still lead to the explanation dialog.
        activity.onRequestPermissionsResult(105, STORAGE, new int[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Necessary", shadowOf(dialog).getTitle().toString());
        // Kept so that assertNotSame can show the Allow button recorded a new request rather than
        // leaving the first one.
        Object firstAsk = shadowOf(activity).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotSame(firstAsk, shadowOf(activity).getLastRequestedPermission());
        assertEquals(105, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
