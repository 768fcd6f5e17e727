/*
 * Binds the living-index detail screen's five views into fields of an IndexOfLivingDetailActivity,
 * and clears them again. The constructor looks up each view by resource id under one root view and
 * throws if any is missing or has the wrong type. unbind nulls every field and may run only once
 * per binding.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalix.jcweather.R;

public class IndexOfLivingDetailActivity_ViewBinding implements Unbinder {
  private IndexOfLivingDetailActivity target;

  @UiThread
  public IndexOfLivingDetailActivity_ViewBinding(IndexOfLivingDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexOfLivingDetailActivity_ViewBinding(IndexOfLivingDetailActivity target, View source) {
    this.target = target;

    target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'backBtnIV'", ImageView.class);
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
    target.detailIconIV = Utils.findRequiredViewAsType(source, R.id.iv_index_living_detail_icon, "field 'detailIconIV'", ImageView.class);
    target.sampleContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_index_living_sampleContent, "field 'sampleContentACTV'", AppCompatTextView.class);
    target.detailContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_index_living_detailContent, "field 'detailContentACTV'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexOfLivingDetailActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled just below and
    // serves as the live-binding marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIV = null;
    target.titleACTV = null;
    target.detailIconIV = null;
    target.sampleContentACTV = null;
    target.detailContentACTV = null;
  }
}
