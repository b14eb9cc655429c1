/*
 * Shared base for the app tests: it creates PDF files, launches MainActivity, pumps the main
 * looper and waits for background work, and finds the home pages and their rows. Files must be
 * made with pdf before launch so that the launch scan sees them, and page needs the activity that
 * launch sets. Tests also call clearSingletons partway through, so that the next DAO call reopens
 * the database file.
 */
package com.file.pdfreader.pdfviewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.file.pdfreader.pdfviewer.activity.MainActivity;
import com.file.pdfreader.pdfviewer.database.PdfDatabase;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;


/**
 * Runs the app on its host as the launcher does, with the device's storage mounted, and lets its
 * background work finish. The app keeps its database and event bus in static singletons: they are
 * cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    /**
     * The one permission that launch grants and then reports back as granted.
     */
    protected static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected MainActivity activity;

    /** A PDF file of the given length in the device's Download folder. */
    protected static File pdf(String name, int length) throws Exception {
        // Marks storage as mounted; ListsTest's no-storage case relies on this never being called.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        File file = new File(download, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sizes the file to exactly length bytes, cutting or growing a file that
            // already exists.
            out.setLength(length);
        }
        return file;
    }

    /** Starts MainActivity; allow answers the storage prompt as a user tapping Allow would. */
    protected MainActivity launch(boolean allow) {
        // AsyncTasks then run on the calling thread as soon as they are executed, so their results
        // are in place once launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (allow) {
            // Granting first makes later permission checks pass, and the result call then plays
            // the answer the prompt would deliver.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
            activity.onRequestPermissionsResult(105, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        }
        settle();
        return activity;
    }

    /** Lets the main looper and the background scan thread finish what is due. */
    protected static void settle() {
        // Ten rounds of idling the main looper and sleeping 30 ms, about 300 ms in all, so that
        // work posted from the scan thread is picked up.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs past the 5 s delay of the missing-file scan and lets the scan finish. */
    protected static void scan() {
        // Moves the main looper clock on 6 s, past the 5 s delay, so that the delayed scan starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The scan runs on a thread of its own: give it time on a slow machine.
        for (int i = 0; i < 3; i++) {
            settle();
        }
    }

    /** The home page at the position: 0 Local, 1 Recent. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int position) {
        Fragment home = activity.getFragmentManager().findFragmentByTag("HomeFragment");
        // The tag joins the pager id and the position, and the result is null when that page has
        // not been created.
        return (T) home.getChildFragmentManager().findFragmentByTag("page:" + R.id.view_pager + ":" + position);
    }

    /** Each row of the list as its adapter binds it. */
    protected static List<View> rows(View list) {
        ListAdapter adapter = ((android.widget.GridView) list).getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convert view makes the adapter build a fresh view for every row, ad rows
            // included.
            rows.add(adapter.getView(i, null, (android.widget.GridView) list));
        }
        return rows;
    }

    /** The titles of the file rows of the list. */
    protected static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            TextView title = row.findViewById(R.id.viewTitle);
            // Rows without a title, such as native ad rows, are skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @After
    public void clearSingletons() throws Exception {
        for (Field field : new Field[] {PdfDatabase.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            // With the static fields set to null, the next database or default event bus lookup
            // creates a new instance, while the database file stays on disk.
            field.set(null, null);
        }
    }
}
