/*
 * Launches the real MainActivity under Robolectric and reports what a user would see, without
 * asserting anything. start() fills Download, starts the activity and hands it a granted storage
 * result. It then alternates real sleeps with main-looper time so that background work, and the UI
 * updates that work posts, both get to run. Finally it prints visible text through the recursive
 * print and draws the decor view into a PNG.
 */
package com.file.pdfreader.pdfviewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.file.pdfreader.pdfviewer.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on its host, Robolectric: copies the PDFs of the folder named by -Dpdfs into the
 * device's Download folder, launches MainActivity as the launcher does, allows storage as a user
 * would, lets the scans run, then prints the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Must come before the launch below, so that the activity already sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        // Without -Dpdfs the working directory is listed; listFiles gives null for a path that is
        // not a directory, and the loop treats that as no files.
        File[] pdfs = new File(System.getProperty("pdfs", ".")).listFiles();
        for (File pdf : pdfs == null ? new File[0] : pdfs) {
            // The suffix test ignores case, so Scan.PDF is copied too; Files.copy with no options
            // throws if Download already holds that name.
            if (pdf.getName().toLowerCase().endsWith(".pdf")) {
                Files.copy(pdf.toPath(), new File(download, pdf.getName()).toPath());
            }
        }
        // setup() runs create, start and resume and makes the window visible, as a launch from the
        // home screen would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Grants in the shadow first so that permission checks pass, then delivers the result
        // directly, since no system dialog answers the request here.
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(105, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        // Eight rounds: 250 ms of real sleep lets background threads progress, then 1 s of
        // main-looper time runs what they posted, for 2 s real and 8 s looper time in all.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so only one still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory; the target folder must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /** Prints the text of every shown view, a button's text as a tab or button. */
    private static void print(View view) {
        // isShown also needs every ancestor visible, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Button is tested before TextView because it extends TextView; a TextView with no text
        // that is not a group prints nothing.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
