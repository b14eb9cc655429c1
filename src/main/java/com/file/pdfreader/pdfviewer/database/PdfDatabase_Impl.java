/*
 * Supplies the concrete PdfDatabase: createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the single PdfFile table, and passes it as the callback to
 * the SQLite open helper made by the configured factory. On each open the delegate stores the
 * handle, prepares the invalidation tracker and calls every registered callback; for a newly
 * created file it only calls the callbacks' onCreate. createInvalidationTracker watches PdfFile
 * alone, and getPdfFileDao creates one PdfFileDaoImpl per database object and reuses it.
 */
package com.file.pdfreader.pdfviewer.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.PdfFileDao;
import unnamed.PdfFileDaoImpl;

public class PdfDatabase_Impl extends PdfDatabase {
  /**
   * volatile so that a DAO assigned inside the lock in getPdfFileDao is seen fully built by
   * threads that read it without taking the lock.
   */
  private volatile PdfFileDao pdfFileDao;

  /**
   * The helper opens the file named in configuration.name; the two strings after the delegate are
   * the identity hash and legacy hash that RoomOpenHelper compares with room_master_table.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // dropAllTables drops PdfFile and createAllTables creates it, so any path through dropAllTables
    // loses every stored row.
    RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PdfFile`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns, nullability and primary key must match the map built in validateMigration, or
        // opening the database throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PdfFile` (`file_name_path` TEXT NOT NULL, `file_name` TEXT, `file_size` TEXT, `file_length` INTEGER NOT NULL, `file_date` INTEGER, `md5` TEXT, `file_path` TEXT, `isRecent` INTEGER NOT NULL, PRIMARY KEY(`file_name_path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, the same string passed to RoomOpenHelper below, which compares
        // it on later opens and fails when the stored value matches neither hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b1c8ffc1e668e62e60ae7bbd04ebebd0\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the mCallbacks listeners run, so they see this handle already stored.
        PdfDatabase_Impl.this.mDatabase = _db;
        // Prepares the invalidation tracker on this connection, so writes to PdfFile can be
        // observed from here on.
        PdfDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PdfDatabase_Impl.this.mCallbacks != null) {
          // Size is read once, so listeners added to mCallbacks during the loop are not called.
          for (int _i = 0, _size = PdfDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created database, letting each registered callback act on it.
        if (PdfDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPdfFile = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, declared type, not-null flag and position in the primary key; only
        // file_name_path is in the key, at position 1.
        _columnsPdfFile.put("file_name_path", new TableInfo.Column("file_name_path", "TEXT", true, 1));
        _columnsPdfFile.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsPdfFile.put("file_size", new TableInfo.Column("file_size", "TEXT", false, 0));
        _columnsPdfFile.put("file_length", new TableInfo.Column("file_length", "INTEGER", true, 0));
        _columnsPdfFile.put("file_date", new TableInfo.Column("file_date", "INTEGER", false, 0));
        _columnsPdfFile.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsPdfFile.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsPdfFile.put("isRecent", new TableInfo.Column("isRecent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfFile = new TableInfo("PdfFile", _columnsPdfFile, _foreignKeysPdfFile, _indicesPdfFile);
        // Reads the table as it exists on disk; a difference in name, columns, foreign keys or
        // indices makes equals fail and opening throw, with both descriptions in the message.
        final TableInfo _existingPdfFile = TableInfo.read(_db, "PdfFile");
        if (!_infoPdfFile.equals(_existingPdfFile)) {
          throw new IllegalStateException("Migration didn't properly handle PdfFile(com.file.pdfreader.pdfviewer.model.PdfFile).\n"
                  + " Expected:\n" + _infoPdfFile + "\n"
                  + " Found:\n" + _existingPdfFile);
        }
      }
    }, "b1c8ffc1e668e62e60ae7bbd04ebebd0", "21aaf45e9d69721301f77cca888ae7c6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(delegate)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only PdfFile is registered, so observers hear only of writes to that table.
    return new InvalidationTracker(this, "PdfFile");
  }

  @Override
  public PdfFileDao getPdfFileDao() {
    // The first check skips the lock once the DAO exists; the second, under the lock, keeps two
    // threads that both saw null from creating two instances.
    if (pdfFileDao != null) {
      return pdfFileDao;
    } else {
      synchronized(this) {
        if(pdfFileDao == null) {
          pdfFileDao = new PdfFileDaoImpl(this);
        }
        return pdfFileDao;
      }
    }
  }
}
