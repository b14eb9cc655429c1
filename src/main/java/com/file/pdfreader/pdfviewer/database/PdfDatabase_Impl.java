package com.file.pdfreader.pdfviewer.database;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.PdfFileDao;
import unnamed.PdfFileDaoImpl;
import unnamed.ag;
import unnamed.aj;
import unnamed.an;
import unnamed.ar;
import unnamed.w;
import unnamed.x;

public class PdfDatabase_Impl extends PdfDatabase {
  private volatile PdfFileDao pdfFileDao;

  @Override
  protected x b(ag configuration) {
    // a() drops PdfFile and b() creates it, so any path through a() loses every stored row.
    an delegate = new an(configuration, new an.a(1) {
      @Override
      public void a(w _db) {
        _db.c("DROP TABLE IF EXISTS `PdfFile`");
      }

      @Override
      public void b(w _db) {
        // Columns, nullability and primary key must match the map built in e(), or opening the
        // database throws.
        _db.c("CREATE TABLE IF NOT EXISTS `PdfFile` (`file_name_path` TEXT NOT NULL, `file_name` TEXT, `file_size` TEXT, `file_length` INTEGER NOT NULL, `file_date` INTEGER, `md5` TEXT, `file_path` TEXT, `isRecent` INTEGER NOT NULL, PRIMARY KEY(`file_name_path`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed as the first hash to the delegate below; edit both
        // together.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b1c8ffc1e668e62e60ae7bbd04ebebd0\")");
      }

      @Override
      public void c(w _db) {
        // Assigned before the c_2 listeners run, so they see this handle already stored.
        PdfDatabase_Impl.this.a_3 = _db;
        PdfDatabase_Impl.this.a(_db);
        if (PdfDatabase_Impl.this.c_2 != null) {
          // Size is read once, so listeners added to c_2 during the loop are not called.
          for (int _i = 0, _size = PdfDatabase_Impl.this.c_2.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.c_2.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(w _db) {
        if (PdfDatabase_Impl.this.c_2 != null) {
          for (int _i = 0, _size = PdfDatabase_Impl.this.c_2.size(); _i < _size; _i++) {
            PdfDatabase_Impl.this.c_2.get(_i).a(_db);
          }
        }
      }

      @Override
      protected void e(w _db) {
        // Capacity 8 matches the eight PdfFile columns put below.
        final HashMap<String, ar.a> _columnsPdfFile = new HashMap<String, ar.a>(8);
        // Only file_name_path has a primary-key position (1); every other column uses 0.
        _columnsPdfFile.put("file_name_path", new ar.a("file_name_path", "TEXT", true, 1));
        _columnsPdfFile.put("file_name", new ar.a("file_name", "TEXT", false, 0));
        _columnsPdfFile.put("file_size", new ar.a("file_size", "TEXT", false, 0));
        _columnsPdfFile.put("file_length", new ar.a("file_length", "INTEGER", true, 0));
        _columnsPdfFile.put("file_date", new ar.a("file_date", "INTEGER", false, 0));
        _columnsPdfFile.put("md5", new ar.a("md5", "TEXT", false, 0));
        _columnsPdfFile.put("file_path", new ar.a("file_path", "TEXT", false, 0));
        _columnsPdfFile.put("isRecent", new ar.a("isRecent", "INTEGER", true, 0));
        final HashSet<ar.b> _foreignKeysPdfFile = new HashSet<ar.b>(0);
        final HashSet<ar.d> _indicesPdfFile = new HashSet<ar.d>(0);
        final ar _infoPdfFile = new ar("PdfFile", _columnsPdfFile, _foreignKeysPdfFile, _indicesPdfFile);
        final ar _existingPdfFile = ar.a(_db, "PdfFile");
        // Any difference in columns, foreign keys or indices from the opened database throws,
        // printing both shapes.
        if (!_infoPdfFile.equals(_existingPdfFile)) {
          throw new IllegalStateException("Migration didn't properly handle PdfFile(com.file.pdfreader.pdfviewer.model.PdfFile).\n"
                  + " Expected:\n" + _infoPdfFile + "\n"
                  + " Found:\n" + _existingPdfFile);
        }
      }
    }, "b1c8ffc1e668e62e60ae7bbd04ebebd0", "21aaf45e9d69721301f77cca888ae7c6");
    final x.b _sqliteConfig = x.b.a(configuration.b)
        .a(configuration.c)
        .a(delegate)
        .a();
    final x _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected aj c() {
    return new aj(this, "PdfFile");
  }

  @Override
  public PdfFileDao getPdfFileDao() {
    // The volatile field lets this unsynchronized read see a fully built DAO; the synchronized
    // re-check builds it at most once.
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
