/*
 * Finds PDF files on external storage and keeps the database in step: each file whose name ends in
 * ".pdf", ignoring case, becomes a PdfFile saved by its own SaveFileTask, which keeps a stored
 * recent flag and then posts "action.file.found.updated". scanDirectories checks only the top
 * level of the given folders and also returns the matches, while scanStorage walks one storage
 * root recursively. renameFile renames on disk first and then swaps the database row through
 * ReplaceFileTask.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import com.file.pdfreader.pdfviewer.common.PdfReaderApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class PdfFileUtils {
    private static String[] storageDirs = new String[]{
            Environment.getExternalStorageDirectory().getPath()
    };

    public static ArrayList<PdfFile> scanDirectories(String[] directories) {
        ArrayList<PdfFile> pdfFiles = new ArrayList<>();

        for (String dir : directories) {
            // listFiles() returns null for a path that is not a readable directory, so such paths
            // are skipped along with empty folders.
            File[] files = new File(dir).listFiles();
            if (files == null || files.length <= 0)
                continue;
            for (File file : files) {
                String fileName = file.getName();
                if (!fileName.toLowerCase().endsWith(".pdf")) {
                    continue;
                }

                PdfFile pdfFile = new PdfFile(fileName, file.length(), new Date(file.lastModified()), file.getAbsolutePath());
                pdfFiles.add(pdfFile);
                // The entry is returned at once, but its row is written later in the background.
                new SaveFileTask().execute(pdfFile);
            }
        }

        return pdfFiles;
    }

    public static void scanStorage() {
        // Tries three roots in order and uses the first that exists; if none does, the recursive
        // scan gets no listing and returns at once.
        File selectedDir = new File("/storage/emulated/0");

        if (!selectedDir.exists()) {
            selectedDir = new File("/storage/sdcard0");
        }

        if (!selectedDir.exists()) {
            selectedDir = new File("/storage/sdcard1");
        }

        scanRecursively(selectedDir);
    }

    public static void renameFile(Context context, PdfFile pdfFile, String newName) {
        // Adds ".pdf" only when missing, checked case-sensitively: "report" becomes "report.pdf",
        // while "report.PDF" becomes "report.PDF.pdf".
        String name = newName.endsWith(".pdf") ? newName : (newName + ".pdf");
        File oldFile = new File(pdfFile.getFilePath());
        File newFile = new File(oldFile.getParent() + "/" + name);
        // An existing target stops here with a toast and no change to disk or database.
        if (newFile.exists()) {
            Toast.makeText(context, "file already exists with this name", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (oldFile.renameTo(newFile)) {
                Toast.makeText(context, "file renamed successfully", Toast.LENGTH_SHORT).show();

                // The new entry is read from the renamed file and keeps the old recent flag; its
                // key differs from the old one because the name and path changed.
                PdfFile newPdfFile = new PdfFile(newFile.getName(), newFile.length(), new Date(newFile.lastModified()), newFile.getAbsolutePath());
                newPdfFile.setRecent(pdfFile.isRecent());
                new ReplaceFileTask().execute(pdfFile, newPdfFile);
                return;
            } else {
                Toast.makeText(context, "file rename failed", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    private static void scanRecursively(File directory) {
        File[] files = directory.listFiles();

        if (files == null || files.length <= 0)
            return;

        for (File file : files) {
            if (file.isDirectory()) {
                scanRecursively(file);
                continue;
            }


            String fileName = file.getName();
            if (!fileName.toLowerCase().endsWith(".pdf")) {
                continue;
            }

            PdfFile pdfFile = new PdfFile(fileName, file.length(), new Date(file.lastModified()), file.getAbsolutePath());
            new SaveFileTask().execute(pdfFile);
        }
    }

    static class SaveFileTask extends AsyncTask<PdfFile, Void, Void> {

        protected Void saveFile(PdfFile pdfFiles[]) {
            PdfFileDao pdfFileDao = PdfReaderApplication.getDatabase().getPdfFileDao();
            // Keep the "recent" flag of an already stored entry
            PdfFile res = pdfFileDao.findByPath(pdfFiles[0].getFileNamePath());
            if (res != null) {
                pdfFiles[0].setRecent(res.isRecent());
            }
            // insert is INSERT OR REPLACE, so a re-scanned file overwrites its row with the fresh
            // length and date while the flag copied above survives.
            pdfFileDao.insert(pdfFiles[0]);

            EventBus.getDefault().post(new EventMessage<>("action.file.found.updated", null));

            return null;
        }

        @Override
        protected Void doInBackground(PdfFile... pdfFiles) {
            return saveFile(pdfFiles);
        }
    }

    static class ReplaceFileTask extends AsyncTask<PdfFile, Void, Void> {

        protected Void replaceFile(PdfFile pdfFiles[]) {
            PdfFileDao pdfFileDao = PdfReaderApplication.getDatabase().getPdfFileDao();
            // Expects exactly two arguments, old then new: the old row is removed by its key
            // before the new one is inserted, and the event carries the old entry.
            pdfFileDao.delete(pdfFiles[0]);
            pdfFileDao.insert(pdfFiles[1]);

            EventBus.getDefault().post(new EventMessage<>("action.file.found.updated", pdfFiles[0]));

            return null;
        }

        @Override
        protected Void doInBackground(PdfFile... pdfFiles) {
            return replaceFile(pdfFiles);
        }
    }
}
