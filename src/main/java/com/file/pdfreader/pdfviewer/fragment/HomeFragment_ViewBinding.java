/*
 * Binds and clears the pager of a HomeFragment: the constructor sets mViewPager to what px.a
 * returns for the view_pager id, and unbind nulls it and the stored target, so a second unbind
 * throws.
 */
package com.file.pdfreader.pdfviewer.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.file.pdfreader.pdfviewer.R;

import unnamed.px;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mViewPager = px.a(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
