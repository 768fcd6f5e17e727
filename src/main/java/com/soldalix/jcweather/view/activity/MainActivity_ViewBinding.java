/*
 * Wires the main weather screen's twenty-five views into package-visible fields of a MainActivity.
 * These cover the drawer, the swipe-refresh content area, the top bar, the current-conditions
 * text, the two air-quality panels, the hourly, living-index and forecast lists, and the left
 * slide menu. The constructor resolves each view by resource id beneath one root and throws at
 * once if any is absent or not of the declared class, so a layout edit must keep every id here.
 * unbind sets the fields back to null so the activity no longer holds its view tree, and it may
 * run only once.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalix.jcweather.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to detect a repeated
   * call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity's decor view, so it is valid only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which Utils puts in the exception message
    // when the id is missing or the class does not match. The order of lookups carries no
    // dependency, since each call only reads the source tree.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_main_content, "field 'contentLayout'", CoordinatorLayout.class);
    target.contentSPLLayout = Utils.findRequiredViewAsType(source, R.id.srl_main_content, "field 'contentSPLLayout'", SwipeRefreshLayout.class);
    target.slideViewToggleBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_main_topBar_menuBtn, "field 'slideViewToggleBtnIV'", ImageView.class);
    target.shareBtnIV = Utils.findRequiredViewAsType(source, R.id.iv_main_topBar_shareBtn, "field 'shareBtnIV'", ImageView.class);
    target.titleACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_topBar_locationContent, "field 'titleACTV'", AppCompatTextView.class);
    target.temperatureContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_temperatureContent, "field 'temperatureContentACTV'", AppCompatTextView.class);
    target.airQualityContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_air_quality_content, "field 'airQualityContentACTV'", AppCompatTextView.class);
    target.weatherContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_weatherContent, "field 'weatherContentACTV'", AppCompatTextView.class);
    target.windPowerContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_windPowerContent, "field 'windPowerContentACTV'", AppCompatTextView.class);
    // Air quality lives in two separate ConstraintLayouts, one in the upper section and one in the
    // bottom section, each required under its own id.
    target.airQualitySampleLayout = Utils.findRequiredViewAsType(source, R.id.cl_air_quality_simpleLayout, "field 'airQualitySampleLayout'", ConstraintLayout.class);
    target.airQualityBottomLayout = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_airQuality, "field 'airQualityBottomLayout'", ConstraintLayout.class);
    target.airPressureContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_airPressureContent, "field 'airPressureContentACTV'", AppCompatTextView.class);
    target.humidityContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_humidityContent, "field 'humidityContentACTV'", AppCompatTextView.class);
    target.updateTimeContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_updateTimeContent, "field 'updateTimeContentACTV'", AppCompatTextView.class);
    // Binding only fetches the RecyclerViews; nothing here sets an adapter or layout manager on
    // them.
    target.todayTemperatureContentRV = Utils.findRequiredViewAsType(source, R.id.rv_main_24hourTemperature_Content, "field 'todayTemperatureContentRV'", RecyclerView.class);
    target.indexOfLivingContentRV = Utils.findRequiredViewAsType(source, R.id.rv_main_bottom_indexOfLiving, "field 'indexOfLivingContentRV'", RecyclerView.class);
    target.weekTimeContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_weekContent, "field 'weekTimeContentACTV'", AppCompatTextView.class);
    target.airQualityLevelContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_bottom_airQualityContent, "field 'airQualityLevelContentACTV'", AppCompatTextView.class);
    target.airQualityDetailContentACTV = Utils.findRequiredViewAsType(source, R.id.actv_main_bottom_airQualityDes, "field 'airQualityDetailContentACTV'", AppCompatTextView.class);
    target.futureWeatherContentRV = Utils.findRequiredViewAsType(source, R.id.rv_main_bottom_futureContent, "field 'futureWeatherContentRV'", RecyclerView.class);
    // From here on the views sit in the left slide menu, so the drawer's layout must contain them
    // even while the drawer is closed.
    target.curCityNameACTV = Utils.findRequiredViewAsType(source, R.id.actv_left_slide_curLocationCity, "field 'curCityNameACTV'", AppCompatTextView.class);
    target.cityContentRV = Utils.findRequiredViewAsType(source, R.id.rv_left_slide_cityContent, "field 'cityContentRV'", RecyclerView.class);
    target.otherViewItemRV = Utils.findRequiredViewAsType(source, R.id.rv_left_slide_customItem, "field 'otherViewItemRV'", RecyclerView.class);
    // cityFootView is looked up as a LinearLayout, so declaring that id as another view type in
    // the layout would make this lookup throw at runtime.
    target.cityFootView = Utils.findRequiredViewAsType(source, R.id.ll_left_slide_addCity, "field 'cityFootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Copies target into a local first, so the field can be cleared before the views are nulled
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added above without a matching
    // line here would keep its view reachable after unbind.
    target.mDrawerLayout = null;
    target.contentLayout = null;
    target.contentSPLLayout = null;
    target.slideViewToggleBtnIV = null;
    target.shareBtnIV = null;
    target.titleACTV = null;
    target.temperatureContentACTV = null;
    target.airQualityContentACTV = null;
    target.weatherContentACTV = null;
    target.windPowerContentACTV = null;
    target.airQualitySampleLayout = null;
    target.airQualityBottomLayout = null;
    target.airPressureContentACTV = null;
    target.humidityContentACTV = null;
    target.updateTimeContentACTV = null;
    target.todayTemperatureContentRV = null;
    target.indexOfLivingContentRV = null;
    target.weekTimeContentACTV = null;
    target.airQualityLevelContentACTV = null;
    target.airQualityDetailContentACTV = null;
    target.futureWeatherContentRV = null;
    target.curCityNameACTV = null;
    target.cityContentRV = null;
    target.otherViewItemRV = null;
    target.cityFootView = null;
  }
}
