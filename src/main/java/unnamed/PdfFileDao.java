/*
 * Declares the stored PdfFile operations. DatabaseTest shows that a second insert with the same
 * key replaces the row, and that unknown rows count zero in update and delete.
 */
package unnamed;

import java.util.List;

/**
 * Data access for the PdfFile table; PdfFileDaoImpl runs it on the database.
 */
public interface PdfFileDao {
    void insert(PdfFile pdfFile);

    /** Returns the number of rows deleted. */
    int delete(PdfFile... pdfs);

    /** Returns the number of rows updated. */
    int update(PdfFile... pdfs);

    List<PdfFile> getAll();

    List<PdfFile> getByRecent(boolean isRecent);

    /** Returns null when no row has that key. */
    PdfFile findByPath(String filePath);
}
