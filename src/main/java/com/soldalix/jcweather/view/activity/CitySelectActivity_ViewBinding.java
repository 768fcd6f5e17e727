/*
 * Looks up the search field, cancel button and result list of CitySelectActivity by id and assigns
 * them to its fields, clearing them on unbind. A missing id or a view of another type makes the
 * lookup throw, naming the field.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldalix.jcweather.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the decor view, so the lookup covers the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.searchContentET = Utils.findRequiredViewAsType(source, R.id.et_city_select_searchContent, "field 'searchContentET'", EditText.class);
    target.cancelBtnACTV = Utils.findRequiredViewAsType(source, R.id.actv_city_select_cancelBtn, "field 'cancelBtnACTV'", AppCompatTextView.class);
    target.resultContentRV = Utils.findRequiredViewAsType(source, R.id.rv_city_select_content, "field 'resultContentRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // Nulling target right after this check makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContentET = null;
    target.cancelBtnACTV = null;
    target.resultContentRV = null;
  }
}
