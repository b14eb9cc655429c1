/*
 * Binds and clears the three views of a LocalFragment: the constructor sets mLocalRecyclerView,
 * mEmptyLayout and mProgressBar to what px.a returns for their ids and classes, and unbind nulls
 * them along with the stored target. Since target is then null, calling unbind a second time
 * throws IllegalStateException.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.R;

import unnamed.px;

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    target.mLocalRecyclerView = px.a(source, R.id.local_fms_rv, "field 'mLocalRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = px.a(source, R.id.emptyLayout, "field 'mEmptyLayout'", TextView.class);
    target.mProgressBar = px.a(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalRecyclerView = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;
  }
}
