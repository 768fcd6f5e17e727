/*
 * Shows air quality details for the current city. init takes the AQI part of the weather data held
 * in CommonUtils. initView then fills the title, score, quality text and effect text from it, adds
 * a share button in code, and lists six pollutant readings in a three-column grid. When the AQI
 * part is null, the text views keep their layout content and the grid gets an empty list. Tapping
 * share opens ShareActivity.
 */
package com.soldalix.jcweather.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.bean.AirQualityDetailBean;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.mvp.BasePresenter;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.statusbar.StatusBarUtil;
import com.soldalix.jcweather.view.adapter.AirDetailRVAdapter;
import com.soldalix.jcweather.view.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AirQualityDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back_btn)
    ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    AppCompatTextView titleACTV;
    @BindView(R.id.rl_right_btn)
    RelativeLayout shareBtnRL;
    @BindView(R.id.actv_air_quality_detail_grade)
    AppCompatTextView aqiGradeContentACTV;
    @BindView(R.id.actv_air_quality_detail_sampleContent)
    AppCompatTextView sampleContentACTV;
    @BindView(R.id.actv_air_quality_detail_detailContent)
    AppCompatTextView detailContentACTV;
    @BindView(R.id.rv_air_quality_detail_content)
    RecyclerView airDetailContentRV;
    /**
     * Read once in init. When it is null, initView skips the title, score, quality and effect
     * texts and does not fill the grid.
     */
    private WeatherContentBean.ResultBean.AqiBean showData;
    /**
     * airItemNames and airItemCNNames are parallel arrays. Index i of each names the same
     * pollutant, and getAirQualityDetailBeans relies on that pairing.
     */
    private String[] airItemNames = {"so2", "no2", "co", "o3", "pm10", "pm2.5"};
    private String[] airItemCNNames = {"二氧化硫", "二氧化氮", "一氧化碳", "臭氧", "PM10", "PM2.5"};
    /**
     * Backing list for mAirDetailRVAdapter. It is filled before the adapter is built and is not
     * changed afterwards.
     */
    private List<AirQualityDetailBean> mAirQualityDetailBeans = new ArrayList<>();
    private AirDetailRVAdapter mAirDetailRVAdapter;

    @Override
    protected BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init() {
        showData = CommonUtils.curShowWeatherData.getResult().getAqi();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, R.color.white);
        backBtnIV.setOnClickListener(v -> finish());
        if (showData != null) {
            String cnName = CommonUtils.curCityName + UiUtils.getString(R.string.main_label_air_quality);
            titleACTV.setText(cnName);
            // The score is the aqi value with a fixed suffix appended as plain text.
            String grade = showData.getAqi() + "分";
            aqiGradeContentACTV.setText(grade);
            sampleContentACTV.setText(showData.getQuality());
            detailContentACTV.setText(showData.getAqiinfo().getAffect());
        }

        // The share button is built in code. A 40 dp square with 10 dp of padding on each side
        // leaves 20 dp for the drawable. The slot is then made visible and given the click action.
        ImageView shareIV = new ImageView(this);
        shareIV.setImageResource(R.drawable.ic_share_gray);
        RelativeLayout.LayoutParams shareBtnLp = new RelativeLayout.LayoutParams(UiUtils.dip2px(40), UiUtils.dip2px(40));
        shareIV.setLayoutParams(shareBtnLp);
        shareIV.setPadding(UiUtils.dip2px(10), UiUtils.dip2px(10), UiUtils.dip2px(10), UiUtils.dip2px(10));
        shareBtnRL.addView(shareIV);
        shareBtnRL.setVisibility(View.VISIBLE);
        shareBtnRL.setOnClickListener(v -> openActivity(ShareActivity.class));
        if (showData != null) {
            mAirQualityDetailBeans.addAll(getAirQualityDetailBeans());
        }
        mAirDetailRVAdapter = new AirDetailRVAdapter(mAirQualityDetailBeans);
        // Three columns for the six items give two full rows.
        airDetailContentRV.setLayoutManager(new GridLayoutManager(this, 3));
        airDetailContentRV.addItemDecoration(new SpaceItemDecoration(20, 3));
        airDetailContentRV.setAdapter(mAirDetailRVAdapter);
    }

    /**
     * Builds one bean per pollutant in the fixed order of airItemNames. Each bean takes the name
     * pair at the same index and the matching reading from showData. Callers must check showData
     * for null first, as initView does.
     */
    private List<AirQualityDetailBean> getAirQualityDetailBeans() {
        List<AirQualityDetailBean> resultList = new ArrayList<>();
        AirQualityDetailBean item_0 = new AirQualityDetailBean();
        item_0.setName(airItemNames[0]);
        item_0.setCnName(airItemCNNames[0]);
        item_0.setValue(showData.getIso2());
        resultList.add(item_0);

        AirQualityDetailBean item_1 = new AirQualityDetailBean();
        item_1.setName(airItemNames[1]);
        item_1.setCnName(airItemCNNames[1]);
        item_1.setValue(showData.getIno2());
        resultList.add(item_1);

        AirQualityDetailBean item_2 = new AirQualityDetailBean();
        item_2.setName(airItemNames[2]);
        item_2.setCnName(airItemCNNames[2]);
        item_2.setValue(showData.getIco());
        resultList.add(item_2);

        AirQualityDetailBean item_3 = new AirQualityDetailBean();
        item_3.setName(airItemNames[3]);
        item_3.setCnName(airItemCNNames[3]);
        item_3.setValue(showData.getIo38());
        resultList.add(item_3);

        AirQualityDetailBean item_4 = new AirQualityDetailBean();
        item_4.setName(airItemNames[4]);
        item_4.setCnName(airItemCNNames[4]);
        item_4.setValue(showData.getIpm10());
        resultList.add(item_4);

        AirQualityDetailBean item_5 = new AirQualityDetailBean();
        item_5.setName(airItemNames[5]);
        item_5.setCnName(airItemCNNames[5]);
        item_5.setValue(showData.getIpm2_5());
        resultList.add(item_5);
        return resultList;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_air_quality_detail;
    }
}
