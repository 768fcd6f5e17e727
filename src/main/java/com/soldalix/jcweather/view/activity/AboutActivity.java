/*
 * Shows a plain about screen with a light status bar, a back button that closes the activity, a
 * title from string resources and a version line. It has no presenter, so setPresenter returns
 * null.
 */
package com.soldalix.jcweather.view.activity;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.statusbar.StatusBarUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.iv_back_btn)
    ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    AppCompatTextView titleACTV;
    @BindView(R.id.actv_about_version)
    AppCompatTextView versionContentACTV;


    @Override
    protected BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, R.color.white);
        backBtnIV.setOnClickListener(v -> finish());
        titleACTV.setText(UiUtils.getString(R.string.Self_Label_About));
        // The shown text is a fixed prefix joined to the value of CommonUtils.getVersionCode, so
        // whatever that method returns appears here as it is.
        String versionName = "版本" + CommonUtils.getVersionCode(this);
        versionContentACTV.setText(versionName);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }
}
