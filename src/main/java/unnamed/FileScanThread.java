/*
 * Background-priority looper thread that owns a MissingFileHandler bound to its own looper;
 * requestScan() queues message 1, which that handler treats as a scan request. start() must run
 * before requestScan(), otherwise the handler is still null and the request is dropped, and after
 * stopHandler() clears the queue and quits the looper, requests are dropped again.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.file.pdfreader.pdfviewer.database.PdfDatabase;

public class FileScanThread extends HandlerThread {
    private MissingFileHandler handler;
    private PdfDatabase pdfDatabase;

    public FileScanThread(Context context, String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);

        pdfDatabase = PdfDatabase.getInstance(context);
    }

    public void stopHandler() {
        if (!isAlive() || isInterrupted())
            return;

        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        this.handler = null;
    }

    public void requestScan() {
        if (this.handler != null) {
            Message msg = Message.obtain(this.handler, 1);
            msg.sendToTarget();
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
    }

    @Override
    public synchronized void start() {
        // super.start() must come first: getLooper() blocks until the new thread has prepared its
        // looper.
        super.start();

        this.handler = new MissingFileHandler(getLooper(), pdfDatabase);
    }
}
