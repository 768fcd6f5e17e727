/*
 * Shows one living index entry passed in by the caller. init reads it from the intent extras.
 * initView fills the title, a large icon chosen by the index name, the short value and the detail
 * text. Without the extra, the views keep their layout content.
 */
package com.soldalix.jcweather.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.statusbar.StatusBarUtil;

public class IndexOfLivingDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back_btn)
    ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    AppCompatTextView titleACTV;
    @BindView(R.id.iv_index_living_detail_icon)
    ImageView detailIconIV;
    @BindView(R.id.actv_index_living_sampleContent)
    AppCompatTextView sampleContentACTV;
    @BindView(R.id.actv_index_living_detailContent)
    AppCompatTextView detailContentACTV;
    private WeatherContentBean.ResultBean.IndexBean  showData;

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The sender must put the bean as a Serializable under this exact key. Any other key
            // leaves showData null.
            showData = (WeatherContentBean.ResultBean.IndexBean) bundle.getSerializable("sendIndexOfLiving");
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, R.color.white);
        backBtnIV.setOnClickListener(v -> finish());
        if (showData != null) {
            // The title joins the current city name, a fixed word and the index name with no
            // separators.
            String cnName = CommonUtils.curCityName + "今天" + showData.getIname();
            titleACTV.setText(cnName);
            // The icon is looked up by the index name, so the name string decides which drawable
            // appears.
            detailIconIV.setImageResource(CommonUtils.getIndexOfLivingBigIconId(showData.getIname()));
            sampleContentACTV.setText(showData.getIvalue());
            detailContentACTV.setText(showData.getDetail());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_index_living_detail;
    }

    @Override
    protected BasePresenter setPresenter() {
        return null;
    }
}
