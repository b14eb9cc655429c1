/*
 * Builds the Room database stored in pdfDatabase.db on first request and returns that same object
 * afterwards; callers reach the PdfFile table through getPdfFileDao.
 */
package com.file.pdfreader.pdfviewer.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import unnamed.PdfFileDao;

public abstract class PdfDatabase extends RoomDatabase {

  private static volatile PdfDatabase instance;

  public abstract PdfFileDao getPdfFileDao();

  /**
   * synchronized so concurrent first calls build it only once; later calls ignore the context they
   * pass.
   */
  public static synchronized PdfDatabase getInstance(Context context) {
    if (instance == null) {
      instance = buildDatabase(context);
    }
    return instance;
  }

  private static PdfDatabase buildDatabase(Context context) {
    return Room.databaseBuilder(context, PdfDatabase.class, "pdfDatabase.db")
            .build();
  }
}
