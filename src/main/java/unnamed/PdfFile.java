/*
 * Data model for one stored PDF: name, path, byte length, modification date, checksum string and a
 * recent flag, plus a composite key fileNamePath that the DAO uses to find, update and delete
 * rows. Equality and hashing use only path and name, and the display helpers format the date and
 * the byte length.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class PdfFile {
    /**
     * Built as fileName followed directly by filePath with no separator, e.g. "a.pdf" and
     * "/docs/a.pdf" give "a.pdf/docs/a.pdf".
     */
    private String fileNamePath;

    private String fileName;

    private String fileSize;

    private long fileLength;

    private Date fileDate;

    private String md5;

    private String filePath;

    private boolean recent = false;

    /**
     * Leaves every field at its default, including a null key; the DAO fills each one through the
     * setters.
     */
    public PdfFile() {
    }

    public PdfFile(String fileName, long fileLength, Date fileDate, String filePath) {
        this.fileName = fileName;
        this.fileLength = fileLength;
        this.fileDate = fileDate;
        this.filePath = filePath;

        this.fileNamePath = this.fileName + this.filePath;
    }

    public String getFileNamePath() {
        return fileNamePath;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileNamePath(String fileNamePath) {
        this.fileNamePath = fileNamePath;
    }

    public void setFileDate(Date fileDate) {
        this.fileDate = fileDate;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isRecent() {
        return recent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFilePath() {
        return filePath;
    }

    public Date getFileDate() {
        return fileDate;
    }

    public String getFormattedDate() {
        // Pattern is day/month/four-digit year; a new formatter is made per call, so none is
        // shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return sdf.format(this.fileDate);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PdfFile))
            return false;

        PdfFile pdfFile = (PdfFile) obj;
        return filePath.equals(pdfFile.filePath) &&
                fileName.equals(pdfFile.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath, fileName);
    }

    /**
     * Divides by 1024 up to three times while the value stays above 1024, keeping one decimal:
     * 1536 gives "1.5 KB", 3145728 gives 3072 and then "3.0 MB", and 500 gives "500.0 B". Exactly
     * 1024 is not above the threshold and stays "1024.0 B"; the decimal separator follows the
     * default locale.
     */
    public String getReadableSize() {
        String readableSize;
        float fileSize = fileLength;
        readableSize = fileSize + " B";
        if (fileSize > 1024F) {
            fileSize /= 1024F;
            readableSize = String.format(Locale.getDefault(), "%.1f KB", fileSize);
        }
        if (fileSize > 1024F) {
            fileSize /= 1024F;
            readableSize = String.format(Locale.getDefault(), "%.1f MB", fileSize);
        }
        if (fileSize > 1024F) {
            fileSize /= 1024F;
            readableSize = String.format(Locale.getDefault(), "%.1f GB", fileSize);
        }

        return readableSize;
    }
}
