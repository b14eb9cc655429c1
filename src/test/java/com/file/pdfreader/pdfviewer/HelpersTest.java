/*
 * Tests small helpers one at a time: the file digest, the countdown timer, the input dialog, stack
 * sampling, end-to-end property lookup, the ad environment checks, running a task on a given
 * executor and finding the current activity. activity builds a plain Activity taken through
 * create, start and resume.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActivityUtils;
import unnamed.AdEnvironment;
import unnamed.AsyncTaskCompat;
import unnamed.CountdownTimer;
import unnamed.E2ETestUtils;
import unnamed.InputDialog;
import unnamed.Md5Util;
import unnamed.StackSampler;

public class HelpersTest extends Host {
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void md5Util() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes("UTF-8"));
        // The expected digest of the three bytes is written as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5(file));
        file.delete();
        try {
            // The file is gone, so md5 is expected to throw with the message below.
            Md5Util.md5(file);
            fail();
        } catch (Exception e) {
            assertEquals("File not found or not accessible.", e.getMessage());
        }
    }

    @Test
    public void countdownTimer() {
        List<Integer> ticks = new ArrayList<>();
        CountdownTimer.Listener listener = new CountdownTimer.Listener() {
            public void onTick(int seconds) {
                ticks.add(seconds);
            }

            public void onFinished() {
                ticks.add(-1);
            }
        };
        CountdownTimer timer = new CountdownTimer(2, listener);
        assertTrue(timer.start());
        // A running timer refuses a second start.
        assertFalse(timer.start());
        // Three seconds of looper time let a 2 s timer tick 2, 1 and 0 and then finish, which the
        // listener records as -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(2, 1, 0, -1), ticks);
        assertTrue(timer.isFinished());
        assertFalse(timer.isRunning());
        // A timer of zero seconds does not start.
        assertFalse(new CountdownTimer(0, null).start());
        ticks.clear();
        timer = new CountdownTimer(3, listener);
        timer.start();
        assertTrue(timer.stop());
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first start ticks 3 at once and stop ends that run. The restart ticks 3 again and
        // then 2 after a second, so it begins from the full count rather than resuming.
        assertEquals(List.of(3, 3, 2), ticks);
    }

    @Test
    public void inputDialog() {
        InputDialog dialog = new InputDialog(activity());
        ((EditText) dialog.findViewById(R.id.input_field)).setText("name");
        assertEquals("name", dialog.getText());
        boolean[] clicked = {false};
        // The positive listener takes effect once build has run, and clicking okay_button then
        // calls it.
        dialog.setPositiveListener(v -> clicked[0] = true).build();
        dialog.findViewById(R.id.okay_button).performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void stackSampler() {
        // Zero frames gives null, and one frame includes the calling test method.
        assertNull(StackSampler.sample(0));
        assertTrue(StackSampler.sample(1).contains("stackSampler"));
    }

    @Test
    public void e2eTestUtilsReadsPropertyOnce() throws Exception {
        Field checked = E2ETestUtils.class.getDeclaredField("e2eChecked");
        checked.setAccessible(true);
        // e2eChecked is reset so that the properties are read again in this test.
        checked.set(null, false);
        System.setProperty("fb.running_e2e", "true");
        System.setProperty("fb.e2e.key", "value");
        try {
            assertTrue(E2ETestUtils.isE2eRunning());
            System.clearProperty("fb.running_e2e");
            // The running answer stays true after its property is cleared, because the first
            // answer is cached.
            assertTrue(E2ETestUtils.isE2eRunning());
            assertEquals("value", E2ETestUtils.getE2eProperty("key"));
            assertFalse(E2ETestUtils.hasE2eProperty("other"));
        } finally {
            System.clearProperty("fb.e2e.key");
        }
    }

    @Test
    public void adEnvironment() {
        // 800 × 1280 is a tablet and 360 × 640 is not; these are the dp sizes of AdTest's screens.
        assertTrue(AdEnvironment.isTablet(800, 1280));
        assertFalse(AdEnvironment.isTablet(360, 640));
        assertTrue(AdEnvironment.classExists("java.lang.String"));
        assertFalse(AdEnvironment.classExists("no.such.Type"));
    }

    @Test
    public void asyncTaskCompatRunsOnGivenExecutor() {
        List<Runnable> queued = new ArrayList<>();
        String[] ran = {null};
        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
            protected String doInBackground(String... in) {
                return ran[0] = in[0];
            }
        };
        // The executor only queues, so nothing runs until the queued runnable is run by hand, and
        // executeTask returns the same task.
        assertSame(task, AsyncTaskCompat.executeTask(queued::add, task, "x"));
        assertNull(ran[0]);
        queued.get(0).run();
        assertEquals("x", ran[0]);
    }

    @Test
    public void activityUtilsFindsResumedActivity() {
        // The activity just built and resumed is the one reported as current.
        assertSame(activity(), ActivityUtils.getCurrentActivity());
    }
}
