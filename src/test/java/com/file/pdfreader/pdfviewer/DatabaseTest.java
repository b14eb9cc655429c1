/*
 * Exercises the PdfFile table through its DAO: schema checking of an existing file, undoing a
 * failed batch write, round trips of each DAO call, and PdfFile's key equality and size text. dao
 * fetches the DAO from the database singleton on every call, so after clearSingletons the next
 * call opens the file afresh.
 */
package com.file.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import com.file.pdfreader.pdfviewer.database.PdfDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.PdfFile;
import unnamed.PdfFileDao;

public class DatabaseTest extends Host {
    private static PdfFileDao dao() {
        return PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).getPdfFileDao();
    }

    private static PdfFile file(String name) {
        // Length 1, no date and a path under /s/, so a.pdf gets the key a.pdf/s/a.pdf, which is
        // the name followed by the path.
        return new PdfFile(name, 1, null, "/s/" + name);
    }

    @Test
    public void refusesPdfFileTableOfAnotherShape() throws Exception {
        // The singleton is dropped and the file deleted first, so the database is reopened from
        // the hand-made file below.
        clearSingletons();
        RuntimeEnvironment.getApplication().deleteDatabase("pdfDatabase.db");
        File path = RuntimeEnvironment.getApplication().getDatabasePath("pdfDatabase.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE PdfFile (file_name_path TEXT PRIMARY KEY, file_name TEXT)");
        // room_master_table with a stored hash and version 1 make the file pass as an existing
        // database, so Room goes on to check PdfFile, whose two columns don't match, and throws.
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table VALUES (42, 'b1c8ffc1e668e62e60ae7bbd04ebebd0')");
        db.setVersion(1);
        db.close();
        try {
            dao();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle PdfFile"));
        }
    }

    @Test
    public void failedWriteIsRolledBackAndRowsOutlastRebuild() throws Exception {
        PdfFile a = file("a.pdf");
        dao().insert(a);
        a.setRecent(true);
        try {
            // a comes before the null in the same call; reopening the database still shows a as
            // not recent, so nothing of that call stayed written.
            dao().update(a, null);
            fail();
        } catch (NullPointerException expected) {
        }
        clearSingletons();
        assertFalse(dao().findByPath(a.getFileNamePath()).isRecent());
    }

    @Test
    public void daoRoundTrips() {
        PdfFile a = file("a.pdf"), b = file("b.pdf"), unknown = file("x.pdf");
        b.setFileDate(new Date(5));
        dao().insert(a);
        dao().insert(b);
        a.setRecent(true);
        a.setFileLength(7);
        // Inserting the same key again replaces the row, so there are still two rows and a now has
        // length 7.
        dao().insert(a);
        assertEquals(2, dao().getAll().size());
        PdfFile got = dao().findByPath(a.getFileNamePath());
        assertEquals(7, got.getFileLength());
        assertNull(got.getFileDate());
        assertEquals(new Date(5), dao().findByPath(b.getFileNamePath()).getFileDate());
        assertNull(dao().findByPath(unknown.getFileNamePath()));
        assertEquals(Arrays.asList(a), dao().getByRecent(true));
        assertEquals(Arrays.asList(b), dao().getByRecent(false));
        b.setRecent(true);
        // unknown has no row, so only b counts; update and delete return how many rows they
        // changed.
        assertEquals(1, dao().update(b, unknown));
        assertEquals(0, dao().update(unknown));
        assertEquals(2, dao().getByRecent(true).size());
        assertEquals(1, dao().delete(a, unknown));
        assertEquals(Arrays.asList(b), dao().getAll());
    }

    @Test
    public void pdfFileKeyEqualityAndReadableSize() {
        PdfFile a = new PdfFile("a.pdf", 1024, null, "/s/a.pdf"), same = file("a.pdf");
        assertEquals("a.pdf/s/a.pdf", a.getFileNamePath());
        same.setFileNamePath("other");
        same.setRecent(true);
        // Equality and hash follow name and path only, ignoring the lengths 1024 and 1, the
        // changed key and the recent flag.
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, new PdfFile("b.pdf", 1024, null, "/s/a.pdf"));
        assertNotEquals(a, new PdfFile("a.pdf", 1024, null, "/t/a.pdf"));
        Locale locale = Locale.getDefault();
        // The US locale fixes the decimal point, and the old default is restored in finally so
        // later tests don't see the change.
        Locale.setDefault(Locale.US);
        try {
            // 1024 bytes stays in B as 1024.0, 1536 / 1024 gives 1.5 KB, and 3145728 / 1024 / 1024
            // gives 3.0 MB.
            assertEquals("1024.0 B", a.getReadableSize());
            a.setFileLength(1536);
            assertEquals("1.5 KB", a.getReadableSize());
            a.setFileLength(3145728);
            assertEquals("3.0 MB", a.getReadableSize());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
