/*
 * Helpers for tasks and logging. executeTask uses the given executor from Honeycomb on; before
 * that it calls plain execute, ignores the executor, and returns the same task. preloadAsyncTask
 * loads the AsyncTask class and ignores any failure, and logTestAdMessage logs only when
 * TestAdUtils reports test mode.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

public class AsyncTaskCompat {
    public static <P, PR, R> AsyncTask<P, PR, R> executeTask(Executor executor, AsyncTask<P, PR, R> asyncTask, P... pArr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(executor, pArr);
        } else {
            asyncTask.execute(pArr);
        }
        return asyncTask;
    }

    public static void preloadAsyncTask() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable th) {
        }
    }

    public static void logTestAdMessage(Context context, String str) {
        if (TestAdUtils.isTestMode(context)) {
            Log.d("FBAudienceNetworkLog", str + " (displayed for test ads only)");
        }
    }
}
