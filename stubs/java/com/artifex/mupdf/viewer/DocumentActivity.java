// Stand-in for the MuPDF viewer's DocumentActivity: no renderer, it only shows which document it
// was asked to open (the intent's data Uri).
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class DocumentActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri uri = getIntent().getData();
    setTitle(uri.getLastPathSegment());
    TextView text = new TextView(this);
    text.setText(uri.getPath());
    setContentView(text);
  }
}
