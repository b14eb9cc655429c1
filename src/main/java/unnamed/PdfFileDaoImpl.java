/*
 * Room-style data access for the PdfFile table: three prepared-statement adapters bind a PdfFile's
 * fields to insert, delete and update SQL, and the write methods wrap them in a transaction, while
 * the three queries map cursor rows back into PdfFile objects column by column. Rows are
 * identified by file_name_path, the composite name-plus-path key of PdfFile. Each query releases
 * its cursor and statement in a finally block, and each write rolls back if its adapter throws.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class PdfFileDaoImpl implements PdfFileDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PdfFile> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<PdfFile> deleteAdapter;

    /**
     * Same adapter type as deleteAdapter; the two differ only in their SQL and binding.
     */
    private final EntityDeletionOrUpdateAdapter<PdfFile> updateAdapter;

    public PdfFileDaoImpl(RoomDatabase database) {
        this.database = database;
        // Insert adapter whose SQL lists eight columns and eight placeholders in the same order,
        // so bind() must fill indexes 1 to 8 in that order.
        this.insertAdapter = new EntityInsertionAdapter<PdfFile>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a uniqueness conflict makes SQLite delete the conflicting row
                // and insert this one, so re-saving an entry overwrites it instead of throwing.
                return "INSERT OR REPLACE INTO `PdfFile`(`file_name_path`,`file_name`,`file_size`,`file_length`,`file_date`,`md5`,`file_path`,`isRecent`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PdfFile value) {
                // Placeholders are 1-based; each nullable string binds SQL NULL rather than
                // passing null to bindString.
                if (value.getFileNamePath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileNamePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                // The file_size column stores the text from getReadableSize(), computed from
                // fileLength rather than the fileSize field; e.g. a length of 1536 stores "1.5 KB"
                // in a locale that uses a dot.
                if (value.getReadableSize() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getReadableSize());
                }
                // A primitive long, so it needs no null branch; an unset length is 0.
                stmt.bindLong(4, value.getFileLength());
                // The date goes through DateConverter as a Long timestamp; a null result is stored
                // as SQL NULL.
                final Long tmp = DateConverter.toTimestamp(value.getFileDate());
                if (tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, tmp);
                }
                if (value.getMd5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMd5());
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilePath());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and the queries read
                // it back with != 0.
                final int _tmp = value.isRecent() ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Deletes match only on file_name_path; the object's other fields are ignored, so an
        // object with a stale key, or a null key (since "= NULL" is never true), deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PdfFile>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PdfFile` WHERE `file_name_path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PdfFile value) {
                if (value.getFileNamePath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileNamePath());
                }
            }
        };
        // Update adapter with nine placeholders: the eight SET values followed by the WHERE key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PdfFile>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its own
                // changes; the exception then skips setTransactionSuccessful in update(), so the
                // whole transaction rolls back.
                return "UPDATE OR ABORT `PdfFile` SET `file_name_path` = ?,`file_name` = ?,`file_size` = ?,`file_length` = ?,`file_date` = ?,`md5` = ?,`file_path` = ?,`isRecent` = ? WHERE `file_name_path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PdfFile value) {
                if (value.getFileNamePath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileNamePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                if (value.getReadableSize() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getReadableSize());
                }
                stmt.bindLong(4, value.getFileLength());
                final Long tmp = DateConverter.toTimestamp(value.getFileDate());
                if (tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, tmp);
                }
                if (value.getMd5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMd5());
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilePath());
                }
                final int _tmp = value.isRecent() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The WHERE key comes from the same object as the SET key, so an update finds the
                // row by its current key and cannot move a row to a new key; renames go through
                // delete plus insert instead.
                if (value.getFileNamePath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFileNamePath());
                }
            }
        };
    }

    @Override
    public void insert(final PdfFile pdfFile) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(pdfFile);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int delete(final PdfFile... pdfs) {
        this.database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the delete once per element and sums the changed-row counts;
            // e.g. three objects of which one has no row give 2, and an empty array gives 0.
            _total += this.deleteAdapter.handleMultiple(pdfs);
            // All deletions commit together; an exception part-way through rolls back the earlier
            // ones too.
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final PdfFile... pdfs) {
        this.database.beginTransaction();
        try {
            int _total = 0;
            // Same counting as delete: the sum of rows each UPDATE changed, so an object whose key
            // is absent adds 0.
            _total += this.updateAdapter.handleMultiple(pdfs);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PdfFile> getAll() {
        final String _sql = "SELECT * FROM PdfFile";
        // acquire takes a pooled query object sized for 0 bind arguments; it must be released,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are resolved once by name before the loop; getColumnIndexOrThrow
            // throws if a column is absent, so a renamed column fails here rather than mid-row.
            final int _cursorIndexOfFileNamePath = _cursor.getColumnIndexOrThrow("file_name_path");
            final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
            final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
            final int _cursorIndexOfFileLength = _cursor.getColumnIndexOrThrow("file_length");
            final int _cursorIndexOfFileDate = _cursor.getColumnIndexOrThrow("file_date");
            final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfIsRecent = _cursor.getColumnIndexOrThrow("isRecent");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<PdfFile> _result = new ArrayList<PdfFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PdfFile _item;
                // Each row is built through the no-argument constructor and setters, so
                // fileNamePath is the stored value and is not recomputed from name and path.
                _item = new PdfFile();
                final String _tmpFileNamePath;
                _tmpFileNamePath = _cursor.getString(_cursorIndexOfFileNamePath);
                _item.setFileNamePath(_tmpFileNamePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFileSize;
                _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                // Restores the stored readable-size text into the fileSize field;
                // getReadableSize() still recomputes from fileLength.
                _item.setFileSize(_tmpFileSize);
                final long _tmpFileLength;
                _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
                _item.setFileLength(_tmpFileLength);
                final Long _tmp;
                // Cursor.getLong has no way to report NULL, so the null check keeps a missing date
                // as null instead of a number.
                if (_cursor.isNull(_cursorIndexOfFileDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfFileDate);
                }
                // DateConverter turns the Long back into a Date; null is passed in when the column
                // was NULL.
                _item.setFileDate(DateConverter.fromTimestamp(_tmp));
                final String _tmpMd5;
                _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                _item.setMd5(_tmpMd5);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final boolean _tmpIsRecent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
                // Any nonzero integer reads as true.
                _tmpIsRecent = _tmp_1 != 0;
                _item.setRecent(_tmpIsRecent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the statement to the pool happen even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as getAll, filtered on the stored flag: true binds 1 and false binds 0, so
     * only rows holding exactly that value match.
     */
    @Override
    public List<PdfFile> getByRecent(final boolean isRecent) {
        final String _sql = "SELECT * FROM PdfFile WHERE isRecent=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isRecent ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfFileNamePath = _cursor.getColumnIndexOrThrow("file_name_path");
            final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
            final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
            final int _cursorIndexOfFileLength = _cursor.getColumnIndexOrThrow("file_length");
            final int _cursorIndexOfFileDate = _cursor.getColumnIndexOrThrow("file_date");
            final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfIsRecent = _cursor.getColumnIndexOrThrow("isRecent");
            final List<PdfFile> _result = new ArrayList<PdfFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PdfFile _item;
                _item = new PdfFile();
                final String _tmpFileNamePath;
                _tmpFileNamePath = _cursor.getString(_cursorIndexOfFileNamePath);
                _item.setFileNamePath(_tmpFileNamePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFileSize;
                _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final long _tmpFileLength;
                _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
                _item.setFileLength(_tmpFileLength);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFileDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfFileDate);
                }
                _item.setFileDate(DateConverter.fromTimestamp(_tmp_1));
                final String _tmpMd5;
                _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                _item.setMd5(_tmpMd5);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final boolean _tmpIsRecent;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRecent);
                _tmpIsRecent = _tmp_2 != 0;
                _item.setRecent(_tmpIsRecent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The argument is compared with file_name_path, not file_path, so callers must pass the
     * name-plus-path key, as SaveFileTask does with getFileNamePath().
     */
    @Override
    public PdfFile findByPath(final String filePath) {
        final String _sql = "SELECT * FROM PdfFile WHERE file_name_path=?";
        // Sized for one bind argument, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filePath == null) {
            // A null argument binds NULL, and in SQL "= NULL" is never true, so the method then
            // returns null.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filePath);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfFileNamePath = _cursor.getColumnIndexOrThrow("file_name_path");
            final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
            final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
            final int _cursorIndexOfFileLength = _cursor.getColumnIndexOrThrow("file_length");
            final int _cursorIndexOfFileDate = _cursor.getColumnIndexOrThrow("file_date");
            final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfIsRecent = _cursor.getColumnIndexOrThrow("isRecent");
            final PdfFile _result;
            // Only the first matching row is read; no match gives null, so callers must check for
            // it.
            if (_cursor.moveToFirst()) {
                _result = new PdfFile();
                final String _tmpFileNamePath;
                _tmpFileNamePath = _cursor.getString(_cursorIndexOfFileNamePath);
                _result.setFileNamePath(_tmpFileNamePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _result.setFileName(_tmpFileName);
                final String _tmpFileSize;
                _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                _result.setFileSize(_tmpFileSize);
                final long _tmpFileLength;
                _tmpFileLength = _cursor.getLong(_cursorIndexOfFileLength);
                _result.setFileLength(_tmpFileLength);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfFileDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfFileDate);
                }
                _result.setFileDate(DateConverter.fromTimestamp(_tmp));
                final String _tmpMd5;
                _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                _result.setMd5(_tmpMd5);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _result.setFilePath(_tmpFilePath);
                final boolean _tmpIsRecent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
                _tmpIsRecent = _tmp_1 != 0;
                _result.setRecent(_tmpIsRecent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
