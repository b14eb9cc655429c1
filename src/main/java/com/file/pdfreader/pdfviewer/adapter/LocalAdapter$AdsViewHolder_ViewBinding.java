/*
 * Connects LocalAdapter.AdsViewHolder to the widgets of its ad row. The constructor fills all
 * eight widget fields from the row view, and unbind sets them back to null. The binding keeps the
 * holder in target until unbind runs, and unbind may run only once.
 */
package com.file.pdfreader.pdfviewer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.file.pdfreader.pdfviewer.R;

import unnamed.px;

public class LocalAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private LocalAdapter.AdsViewHolder target;

  public LocalAdapter$AdsViewHolder_ViewBinding(LocalAdapter.AdsViewHolder target, View view) {
    this.target = target;

    // Each call passes the row view, the field's resource id, a label naming the field and the
    // widget class expected for it.
    target.nativeAdIcon = px.a(view, R.id.nativeAdIcon, "field 'nativeAdIcon'", AdIconView.class);
    target.nativeAdTitle = px.a(view, R.id.nativeAdTitle, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdMedia = px.a(view, R.id.nativeAdMedia, "field 'nativeAdMedia'", MediaView.class);
    target.nativeAdSocialContext = px.a(view, R.id.nativeAdSocialContext, "field 'nativeAdSocialContext'", TextView.class);
    target.nativeAdBody = px.a(view, R.id.nativeAdBody, "field 'nativeAdBody'", TextView.class);
    target.sponsoredLabel = px.a(view, R.id.sponsored_label, "field 'sponsoredLabel'", TextView.class);
    target.nativeAdCallToAction = px.a(view, R.id.nativeAdCallToAction, "field 'nativeAdCallToAction'", Button.class);
    target.adChoicesContainer = px.a(view, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalAdapter.AdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws above instead of clearing a
    // holder twice.
    this.target = null;

    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.nativeAdMedia = null;
    target.nativeAdSocialContext = null;
    target.nativeAdBody = null;
    target.sponsoredLabel = null;
    target.nativeAdCallToAction = null;
    target.adChoicesContainer = null;
  }
}
