/*
 * Keeps the one PdfDatabase for the process, created in onCreate; getDatabase returns null if
 * called before that runs.
 */
package com.file.pdfreader.pdfviewer.common;

import com.file.pdfreader.pdfviewer.database.PdfDatabase;

import android.app.Application;

public class PdfReaderApplication extends Application {

  static PdfDatabase database;

  public static PdfDatabase getDatabase() {
    return database;
  }

  @Override public void onCreate() {
    super.onCreate();
    database = PdfDatabase.getInstance(getApplicationContext());
  }
}
