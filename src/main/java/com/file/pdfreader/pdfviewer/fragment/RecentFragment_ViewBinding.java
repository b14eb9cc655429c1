/*
 * Binds and clears the fragment's RecyclerView field. The constructor assigns mRecentRecyclerView
 * from source using R.id.recyclerview, and unbind nulls both its own target and that field,
 * throwing IllegalStateException if called a second time.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.R;

import unnamed.px;

public class RecentFragment_ViewBinding implements Unbinder {
  private RecentFragment target;

  public RecentFragment_ViewBinding(RecentFragment target, View source) {
    this.target = target;

    target.mRecentRecyclerView = px.a(source, R.id.recyclerview, "field 'mRecentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentRecyclerView = null;
  }
}
