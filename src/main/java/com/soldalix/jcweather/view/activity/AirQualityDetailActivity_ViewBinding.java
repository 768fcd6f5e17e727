/*
 * Binds the seven view fields of AirQualityDetailActivity by id, including the share slot and the
 * grid, and nulls them on unbind. Each lookup throws if the id is absent or the view has another
 * type, with the field name in the message. Layout ids and field types must therefore stay in step
 * with this class.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalix.jcweather.R;

public class AirQualityDetailActivity_ViewBinding implements Unbinder {
  private AirQualityDetailActivity target;

  @UiThread
  public AirQualityDetailActivity_ViewBinding(AirQualityDetailActivity target) {
    // Searches from the window's decor view, so the whole activity window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirQualityDetailActivity_ViewBinding(AirQualityDetailActivity target, View source) {
    this.target = target;

    target.backBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'backBtnIV'", ImageView.class);
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_title_content, "field 'titleACTV'", AppCompatTextView.class);
    target.shareBtnRL = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'shareBtnRL'", RelativeLayout.class);
    target.aqiGradeContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_air_quality_detail_grade, "field 'aqiGradeContentACTV'", AppCompatTextView.class);
    target.sampleContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_air_quality_detail_sampleContent, "field 'sampleContentACTV'", AppCompatTextView.class);
    target.detailContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_air_quality_detail_detailContent, "field 'detailContentACTV'", AppCompatTextView.class);
    target.airDetailContentRV = Utils.findRequiredViewAsType(source, R.id.rv_air_quality_detail_content, "field 'airDetailContentRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirQualityDetailActivity target = this.target;
    // target also serves as the bound flag. It is cleared before the fields, so a repeated unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to these views once unbinding is done.
    target.backBtnIV = null;
    target.titleACTV = null;
    target.shareBtnRL = null;
    target.aqiGradeContentACTV = null;
    target.sampleContentACTV = null;
    target.detailContentACTV = null;
    target.airDetailContentRV = null;
  }
}
