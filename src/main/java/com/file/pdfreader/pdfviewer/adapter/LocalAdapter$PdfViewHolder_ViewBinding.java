/*
 * Connects LocalAdapter.PdfViewHolder to the widgets of its PDF row. The constructor fills the
 * four widget fields from the row view, and unbind, which is allowed once, sets them back to null.
 */
package com.file.pdfreader.pdfviewer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.R;

import unnamed.px;

public class LocalAdapter$PdfViewHolder_ViewBinding implements Unbinder {
  private LocalAdapter.PdfViewHolder target;

  public LocalAdapter$PdfViewHolder_ViewBinding(LocalAdapter.PdfViewHolder target, View view) {
    this.target = target;

    target.viewTitle = px.a(view, R.id.viewTitle, "field 'viewTitle'", TextView.class);
    target.viewDate = px.a(view, R.id.viewDate, "field 'viewDate'", TextView.class);
    // Unlike the other three calls, this one passes no widget class, which matches viewMenu's
    // plain View type.
    target.viewMenu = px.a(view, R.id.viewMenu, "field 'viewMenu'");
    target.viewCover = px.a(view, R.id.viewCover, "field 'viewCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalAdapter.PdfViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws above.
    this.target = null;

    target.viewTitle = null;
    target.viewDate = null;
    target.viewMenu = null;
    target.viewCover = null;
  }
}
