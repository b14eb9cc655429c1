// Stand-in for a file picker library's activity: lists the folders and matching files of external
// storage; picking a file returns RESULT_OK with its absolute path in "result_file_path".
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {
  public static final String EXTRA_FILTER = "filter";
  public static final String RESULT_FILE_PATH = "result_file_path";

  private final File root = Environment.getExternalStorageDirectory();
  private final List<File> entries = new ArrayList<>();
  private Pattern filter;
  private ArrayAdapter<String> adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    filter = Pattern.compile(getIntent().getStringExtra(EXTRA_FILTER));
    ListView list = new ListView(this);
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    list.setAdapter(adapter);
    list.setOnItemClickListener((parent, view, position, id) -> {
      File file = entries.get(position);
      if (file.isDirectory()) {
        // Back is not overridden, so it leaves the picker instead of going up to the parent folder
        // as the library's picker does.
        show(file);
      } else {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getAbsolutePath()));
        finish();
      }
    });
    setContentView(list);
    show(root);
  }

  private void show(File dir) {
    setTitle(dir.getAbsolutePath());
    File[] files = dir.listFiles();
    if (files == null) files = new File[0];
    List<File> dirs = new ArrayList<>();
    List<File> matches = new ArrayList<>();
    for (File file : files) {
      if (file.isDirectory()) dirs.add(file);
      else if (filter.matcher(file.getName()).matches()) matches.add(file);
    }
    Comparator<File> byName = (x, y) -> x.getName().compareToIgnoreCase(y.getName());
    dirs.sort(byName);
    matches.sort(byName);
    entries.clear();
    entries.addAll(dirs);
    entries.addAll(matches);
    adapter.clear();
    for (File file : entries) adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
  }
}
