package com.file.pdfreader.pdfviewer.database;

import android.content.Context;

import unnamed.PdfFileDao;
import unnamed.ak;
import unnamed.al;

public abstract class PdfDatabase extends al {

  private static volatile PdfDatabase instance;

  public abstract PdfFileDao getPdfFileDao();

  /**
   * Synchronized so concurrent first calls build one instance; later calls return it and ignore
   * the context passed.
   */
  public static synchronized PdfDatabase getInstance(Context context) {
    if (instance == null) {
      instance = buildDatabase(context);
    }
    return instance;
  }

  private static PdfDatabase buildDatabase(Context context) {
    return (PdfDatabase) ak.a(context, PdfDatabase.class, "pdfDatabase.db")
            .a();
  }
}
