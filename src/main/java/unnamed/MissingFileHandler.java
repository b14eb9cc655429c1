/*
 * Handler on a worker looper that reacts to message 1 by loading every stored PdfFile, checking
 * which paths no longer exist on disk and deleting those rows in a background task. It reports
 * through the event bus: "action.no.pdf.file.found" when the table is empty, posted via the main
 * looper, and "action.file.found.updated" after a deletion removed at least one row.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

import com.file.pdfreader.pdfviewer.database.PdfDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MissingFileHandler extends Handler {
    private Handler mainHandler;
    private PdfDatabase database;

    public MissingFileHandler(Looper looper, PdfDatabase pdfDatabase) {
        super(looper);
        database = pdfDatabase;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1: {
                try {
                    // Reads the table on this handler's own thread; any exception thrown in this
                    // block is caught and printed, so a failed read or check deletes nothing.
                    List<PdfFile> files = database.getPdfFileDao().getAll();
                    if (files == null || files.isEmpty()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new EventMessage<>("action.no.pdf.file.found", null));
                            }
                        });
                        return;
                    }

                    // Collect stored entries whose file no longer exists on disk
                    List<PdfFile> pdfFiles = new ArrayList<>();
                    for (PdfFile pdfFile : files) {
                        // Null entries are skipped so one empty element cannot stop the check of
                        // the rest.
                        if (pdfFile == null)
                            continue;
                        // An entry counts as missing only when File.exists() is false for its
                        // stored path, e.g. a file moved or deleted after it was scanned.
                        File pdf = new File(pdfFile.getFilePath());
                        if (!pdf.exists()) {
                            pdfFiles.add(pdfFile);
                        }
                    }

                    if (!pdfFiles.isEmpty()) {
                        // Deletion runs off this thread in an AsyncTask; nothing runs when every
                        // stored file still exists.
                        final PdfFile[] files1 = pdfFiles.toArray(new PdfFile[pdfFiles.size()]);
                        new RemoveMissingFilesTask().execute(files1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    class RemoveMissingFilesTask extends AsyncTask<PdfFile, Void, Integer> {

        @Override
        protected Integer doInBackground(PdfFile... pdfFiles) {
            return removeFiles(pdfFiles);
        }

        protected Integer removeFiles(PdfFile[] files) {
            return database.getPdfFileDao().delete(files);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onResult(result);
        }

        protected void onResult(Integer result) {
            super.onPostExecute(result);

            // result is the number of rows the DAO removed; zero, for instance when the rows were
            // already gone, posts nothing.
            if (result > 0)
                EventBus.getDefault().post(new EventMessage<>("action.file.found.updated", null));
        }
    }
}
