/*
 * Shows the weather for one current city and keeps a drawer list of cities the user has added. On
 * start it restores the last located city and the saved city list from SharedPreferences, runs one
 * AMap location, turns the coordinates into a district name by reverse geocoding, and asks the
 * presenter for that city's weather. The presenter answers through statusChange, which fills the
 * header views and three RecyclerViews from the shared CommonUtils.curShowWeatherData. The city
 * being shown is held in the static CommonUtils.curCityName; switchCity, pull-to-refresh, the
 * drawer and the EventBus city handler all set it before a request is sent. The drawer cities live
 * in mCityData and are mirrored as JSON under "saveSelectedCity", while city.json from assets is
 * parsed off the main thread into CommonUtils.sCityDataBean.
 */
package com.soldalix.jcweather.view.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.base.BaseActivity;
import com.soldalix.jcweather.bean.CityDataBean;
import com.soldalix.jcweather.bean.OtherViewItemBean;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.mvp.IViewCallback;
import com.soldalix.jcweather.mvp.presenter.JCWeatherPresentImpl;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.LogUtil;
import com.soldalix.jcweather.utils.SharedPreferencesUtil;
import com.soldalix.jcweather.utils.UiUtils;
import com.soldalix.jcweather.utils.eventbus.EventMessage;
import com.soldalix.jcweather.utils.eventbus.GlobalEventBus;
import com.soldalix.jcweather.view.adapter.CityContentRVAdapter;
import com.soldalix.jcweather.view.adapter.FutureWeatherRVAdapter;
import com.soldalix.jcweather.view.adapter.HomeItemDecoration;
import com.soldalix.jcweather.view.adapter.HoursTemperatureRVAdapter;
import com.soldalix.jcweather.view.adapter.IndexOfLivingRVAdapter;
import com.soldalix.jcweather.view.adapter.OtherViewRVAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * setPresenter builds the JCWeatherPresentImpl that the request code calls as mPresenter. The
 * results come back through the IViewCallback methods statusChange, showNetworkError and isActive.
 */
public class MainActivity extends BaseActivity<JCWeatherPresentImpl> implements IViewCallback {
    // 用于记录双击返回退出Activity
    private long firstPressedTime;
    // 控制左滑动画入口按钮
    @BindView(R.id.iv_main_topBar_menuBtn)
    ImageView slideViewToggleBtnIV;
    // 分享入口按钮
    @BindView(R.id.iv_main_topBar_shareBtn)
    ImageView shareBtnIV;
    // 控制刷新当前城市的天气数据
    @BindView(R.id.srl_main_content)
    SwipeRefreshLayout contentSPLLayout;
    // 标题
    @BindView(R.id.actv_main_topBar_locationContent)
    AppCompatTextView titleACTV;
    // 空气质量布局
    @BindView(R.id.cl_air_quality_simpleLayout)
    ConstraintLayout airQualitySampleLayout;
    // 主界面
    @BindView(R.id.cl_main_content)
    CoordinatorLayout contentLayout;
    @BindView(R.id.actv_main_temperatureContent)
    AppCompatTextView temperatureContentACTV;
    @BindView(R.id.actv_main_air_quality_content)
    AppCompatTextView airQualityContentACTV;
    @BindView(R.id.actv_main_weatherContent)
    AppCompatTextView weatherContentACTV;
    @BindView(R.id.actv_main_windPowerContent)
    AppCompatTextView windPowerContentACTV;
    @BindView(R.id.actv_main_airPressureContent)
    AppCompatTextView airPressureContentACTV;
    @BindView(R.id.actv_main_humidityContent)
    AppCompatTextView humidityContentACTV;
    @BindView(R.id.actv_main_updateTimeContent)
    AppCompatTextView updateTimeContentACTV;
    @BindView(R.id.actv_main_weekContent)
    AppCompatTextView weekTimeContentACTV;
    @BindView(R.id.rv_main_24hourTemperature_Content)
    RecyclerView todayTemperatureContentRV;
    @BindView(R.id.cl_main_bottom_airQuality)
    ConstraintLayout airQualityBottomLayout;
    @BindView(R.id.rv_main_bottom_indexOfLiving)
    RecyclerView indexOfLivingContentRV;
    @BindView(R.id.rv_main_bottom_futureContent)
    RecyclerView futureWeatherContentRV;
    @BindView(R.id.actv_main_bottom_airQualityContent)
    AppCompatTextView airQualityLevelContentACTV;
    @BindView(R.id.actv_main_bottom_airQualityDes)
    AppCompatTextView airQualityDetailContentACTV;
    // DrawerLayout
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.actv_left_slide_curLocationCity)
    AppCompatTextView curCityNameACTV;
    @BindView(R.id.rv_left_slide_cityContent)
    RecyclerView cityContentRV;
    @BindView(R.id.ll_left_slide_addCity)
    LinearLayout cityFootView;
    @BindView(R.id.rv_left_slide_customItem)
    RecyclerView otherViewItemRV;
    // 位置
    private LatLng llStart;
    // 高德地图的定位、地址转换的变量
    private AMapLocationClient mLocationClient;
    private GeocodeSearch mGeoCoderSearch;
    /**
     * Stays true until the first accepted location result arrives. The listener clears it before
     * stopping location, so later callbacks never start a second reverse geocode.
     */
    private boolean isFirstLocation = true;
    /**
     * Lets a location result pass the acceptance check even with a non-zero error code. It is
     * cleared together with isFirstLocation.
     */
    private boolean isManualRequest = false;
    // 高德地图的地址转换接口
    private GeocodeSearch.OnGeocodeSearchListener geoCodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Only result code 1000 counts as success. Any other code, a null result, or a missing
            // formatted address all end in the same toast, and the title keeps showing its
            // previous text.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                    // The null check is on the formatted address, but only the district string is
                    // handed on. That string becomes the city name sent in the weather query and
                    // is stored as "lastLocation".
                    String districtStr = result.getRegeocodeAddress().getDistrict();
                    // 保存上次定位的地址以及更新本次定位的地址
                    locationSucHandler(districtStr);
                } else {
                    showToast("没有找到检索结果"); // 没有找到地址
                }
            } else {
                showToast("没有找到检索结果");
            }
        }
    };
    // 未来24小时的天气数据
    private HoursTemperatureRVAdapter mHoursTemperatureRVAdapter;
    /**
     * These three lists are created once and given to their adapters in initView. updateView
     * clears and refills the same instances, so the adapters see the new rows after
     * notifyDataSetChanged. Replacing a list object would detach it from its adapter.
     */
    private List<WeatherContentBean.ResultBean.HourlyBean> mHourlyBeans = new ArrayList<>();
    // 生活指数数据
    private IndexOfLivingRVAdapter mIndexOfLivingRVAdapter;
    private List<WeatherContentBean.ResultBean.IndexBean> mIndexBeans = new ArrayList<>();
    // 未来七天的天气数据
    private FutureWeatherRVAdapter mFutureWeatherRVAdapter;
    private List<WeatherContentBean.ResultBean.DailyBean> mDailyBeans = new ArrayList<>();
    // 已添加的城市数据
    private List<CityDataBean.ResultBean> mCityData = new ArrayList<>();
    // 已添加城市的列表适配器
    private CityContentRVAdapter mCityContentRVAdapter;
    // 设置数据
    private List<OtherViewItemBean> mOtherViewItemBeans = new ArrayList<>();
    private OtherViewRVAdapter mOtherViewRVAdapter;
    // 高德定位回调：首次定位成功后停止定位并进行逆地址解析
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            String positionFailStr;
            // A null location is treated as a failure: the title shows the position-failed text. A
            // location whose extras bundle is null is handled the same way.
            if (amapLocation != null) {
                LogUtil.i("mAMapLocationListener onLocationChanged() 定位成功， lat: " + amapLocation.getLatitude() + " lon: " + amapLocation.getLongitude());
                Bundle locBundle = amapLocation.getExtras();
                if (locBundle != null) {
                    // errorCode, errorInfo and locationType are read from the extras. Only
                    // errorCode affects the decision below; the other two are only logged.
                    int code = locBundle.getInt("errorCode");
                    String message = locBundle.getString("errorInfo");
                    int locationType = locBundle.getInt("locationType");
                    LogUtil.i("mAMapLocationListener onLocationChanged() 定位信息， code: " + code + " errorInfo: " + message + " locationType: " + locationType);
                    // && binds tighter than ||, so this reads (code == 0 && isFirstLocation) ||
                    // isManualRequest. For example, code 0 on the first callback passes, while a
                    // non-zero code passes only when isManualRequest is true.
                    boolean flag = code == 0 && isFirstLocation || isManualRequest;
                    if (flag) {
                        llStart = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // 通过LatLng对象转化为地址字符串
                        if (isFirstLocation) {
                            isFirstLocation = false;
                            isManualRequest = false;
                            // Location is stopped before the reverse geocode is issued, so
                            // repeated callbacks cannot queue more geocode requests.
                            // getCurCenterAddress reads the llStart value set just above.
                            mLocationClient.stopLocation();
                            // 通过逆地址解析，获取当前的地址信息
                            getCurCenterAddress();
                        }
                    }
                } else {
                    LogUtil.i("mAMapLocationListener onLocationChanged() 定位信息， bundle is null ");
                    positionFailStr = UiUtils.getString(R.string.Main_Msg_PositionFail);
                    titleACTV.setText(positionFailStr);
                }
            } else {
                LogUtil.i("mAMapLocationListener onLocationChanged() 定位失败");
                positionFailStr = UiUtils.getString(R.string.Main_Msg_PositionFail);
                titleACTV.setText(positionFailStr);
            }
        }
    };
    // 用于订阅城市对象
    private Disposable disposable;

    @Override
    protected int setLayoutId() {
        // BaseActivity inflates this layout; the @BindView fields refer to views inside it.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The title and the drawer header both show the "positioning" text until a city is known.
        // The drawer header click handler compares its text against this same string to refuse a
        // switch.
        String titleStr = UiUtils.getString(R.string.Main_Msg_Positioning);
        titleACTV.setText(titleStr);
        curCityNameACTV.setText(titleStr);
        // 从SharedPreference中获得上次定位的位置
        String cityStr = SharedPreferencesUtil.getString(this, "lastLocation");
        // With a saved last location, a weather request is sent at once, before the new location
        // result arrives. If that result gives the same district, locationSucHandler skips a
        // second request.
        if (cityStr != null && !cityStr.isEmpty()) {
            CommonUtils.curCityName = cityStr;
            curCityNameACTV.setText(cityStr);
            switchCity(cityStr);
        }
        // 判断一天的时间位于何时，以便切换不同的背景图 getMainBgType
        Date date = new Date();
        // Here the background depends only on the time of day. After a response, updateView may
        // replace it with a weather-specific image during the day.
        boolean isDayTime = CommonUtils.isDayTime(date);
        if (isDayTime) {
            contentLayout.setBackgroundResource(R.drawable.ic_main_weather_bg_fine);
        } else {
            contentLayout.setBackgroundResource(R.drawable.ic_main_weather_bg_night);
        }
        // 控制左滑的DrawerView不能出现
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 高德定位
        initAMap();
        // 24小时天气数据
        mHoursTemperatureRVAdapter = new HoursTemperatureRVAdapter(mHourlyBeans);
        // Hourly forecast items scroll horizontally in one row.
        todayTemperatureContentRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        todayTemperatureContentRV.setAdapter(mHoursTemperatureRVAdapter);
        // 生活指数
        mIndexOfLivingRVAdapter = new IndexOfLivingRVAdapter(mIndexBeans);
        // Living-index items are laid out in a grid with four columns.
        indexOfLivingContentRV.setLayoutManager(new GridLayoutManager(this, 4));
        indexOfLivingContentRV.addItemDecoration(new HomeItemDecoration(R.color.white));
        indexOfLivingContentRV.setAdapter(mIndexOfLivingRVAdapter);
        // 未来七天的天气
        mFutureWeatherRVAdapter = new FutureWeatherRVAdapter(mDailyBeans);
        futureWeatherContentRV.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_white_parting_line));
        futureWeatherContentRV.addItemDecoration(dividerItemDecoration);
        futureWeatherContentRV.setAdapter(mFutureWeatherRVAdapter);
        // 初始化DrawerView的数据
        // 城市数据
        mOtherViewItemBeans.addAll(getOtherViewItemData());
        // The adapter is created over the still-empty mCityData. getSelectedCityData fills that
        // list at the end of initView.
        mCityContentRVAdapter = new CityContentRVAdapter(mCityData);
        cityContentRV.setLayoutManager(new LinearLayoutManager(this));
        cityContentRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cityContentRV.setAdapter(mCityContentRVAdapter);
        // 其他数据
        mOtherViewRVAdapter = new OtherViewRVAdapter(mOtherViewItemBeans);
        otherViewItemRV.setLayoutManager(new LinearLayoutManager(this));
        otherViewItemRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        otherViewItemRV.setAdapter(mOtherViewRVAdapter);
        // 加载城市信息数据对象
        getCityData();
        // 绑定监听事件
        initListener();
        // This must run after mCityContentRVAdapter exists, because it notifies that adapter.
        // initListener also needs every adapter built before it attaches click listeners.
        getSelectedCityData();
    }

    /**
     * 获得已选择的城市
     */
    private void getSelectedCityData() {
        // The stored value is the JSON array written by saveJsonToSP. Gson needs the TypeToken to
        // produce List<ResultBean> instead of generic maps. Clearing first keeps a reload from
        // duplicating rows.
        String cityBean = SharedPreferencesUtil.getString(this, "saveSelectedCity");
        if (cityBean != null && !cityBean.isEmpty()) {
            List<CityDataBean.ResultBean> list = new Gson().fromJson(cityBean, new TypeToken<List<CityDataBean.ResultBean>>() {
            }.getType());
            mCityData.clear();
            mCityData.addAll(list);
            mCityContentRVAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        // 左滑树状菜单
        slideViewToggleBtnIV.setOnClickListener(v -> {
            // LOCK_MODE_LOCKED_CLOSED only stops the user from opening the drawer by gesture.
            // Opening it from code still works, so this button is the only way in.
            if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // 分享入口
        shareBtnIV.setOnClickListener(v -> openActivity(ShareActivity.class));
        // 下拉刷新数据
        contentSPLLayout.setProgressBackgroundColorSchemeResource(R.color.transparent);
        contentSPLLayout.setColorSchemeResources(R.color.white);
        // Pull-to-refresh reloads the current city through switchCity. The spinner is stopped in
        // statusChange on success, or in showNetworkError.
        contentSPLLayout.setOnRefreshListener(() -> {
            if (!CommonUtils.curCityName.isEmpty()) {
                switchCity(CommonUtils.curCityName);
            } else {
                showToast("未获取到城市信息");
            }
        });
        // 空气质量详情
        airQualitySampleLayout.setOnClickListener(v -> {
            // The air quality detail screen opens only once CommonUtils.curShowWeatherData has
            // been set by a weather response. Taps before that do nothing.
            if (CommonUtils.curShowWeatherData != null) {
                openActivity(AirQualityDetailActivity.class);
            }
        });
        airQualityBottomLayout.setOnClickListener(v -> {
            if (CommonUtils.curShowWeatherData != null) {
                openActivity(AirQualityDetailActivity.class);
            }
        });
        // 生活指数详情
        mIndexOfLivingRVAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, IndexOfLivingDetailActivity.class);
            Bundle bundle = new Bundle();
            // The tapped index bean is passed as a Serializable extra under "sendIndexOfLiving".
            // The position indexes mIndexBeans, the same list the adapter displays.
            bundle.putSerializable("sendIndexOfLiving", mIndexBeans.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // DrawerView 事件
        curCityNameACTV.setOnClickListener(v -> {
            String positioningStr = UiUtils.getString(R.string.Main_Msg_Positioning);
            // The header still shows the positioning placeholder until a location or a saved city
            // replaces it. Tapping it in that state only shows a tip and leaves the drawer open.
            if (!curCityNameACTV.getText().toString().equals(positioningStr)) {
                closeDrawerLayout();
                switchCity(curCityNameACTV.getText().toString());
            } else {
                String tipText = UiUtils.getString(R.string.Main_Msg_NoLocationTip);
                showToast(tipText);
            }
        });
        mCityContentRVAdapter.setOnItemClickListener((adapter, view, position) -> {
            closeDrawerLayout();
            // The drawer closes before the request starts. The tapped row's city name becomes the
            // current city.
            switchCity(mCityData.get(position).getCity());
        });
        cityFootView.setOnClickListener(v -> {
            closeDrawerLayout();
            openActivity(CitySelectActivity.class);
        });
        // A click on any child view of a city row deletes that row. The adapter decides which
        // child views report clicks.
        mCityContentRVAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteSelectedCity(position));
        mOtherViewRVAdapter.setOnItemClickListener((adapter, view, position) -> {
            OtherViewItemBean bean = mOtherViewItemBeans.get(position);
            String suggestion = UiUtils.getString(R.string.Self_Label_Suggestion);
            String about = UiUtils.getString(R.string.Self_Label_About);
            // Items are matched by their displayed text against the same strings
            // getOtherViewItemData set. An item with any other text does nothing.
            if (bean.getContent().equals(suggestion)) {
                openActivity(SuggestionActivity.class);
            } else if (bean.getContent().equals(about)) {
                openActivity(AboutActivity.class);
            }
        });
    }

    private void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * 删除城市
     */
    private void deleteSelectedCity(int position) {
        // The city is removed, the list is saved, and then the view is refreshed, so the stored
        // JSON always matches the list after removal. Deleting the city on screen does not change
        // curCityName or the weather shown.
        mCityData.remove(position);
        saveJsonToSP();
        mCityContentRVAdapter.notifyDataSetChanged();
    }

    /**
     * 把城市数据转化成字符串保存起来
     */
    private void saveJsonToSP() {
        // The whole list is serialized and overwrites the previous value. This key is the only
        // persisted copy of the added cities.
        String string = new Gson().toJson(mCityData);
        SharedPreferencesUtil.putString(this, "saveSelectedCity", string);
    }

    /**
     * 获得其他视图数据
     */
    private List<OtherViewItemBean> getOtherViewItemData() {
        // The order of adds sets the drawer order: suggestion first, then about.
        List<OtherViewItemBean> tempData = new ArrayList<>();

        OtherViewItemBean suggestion = new OtherViewItemBean();
        suggestion.setImgResId(R.drawable.ic_left_slide_suggestion);
        String suggestionStr = UiUtils.getString(R.string.Self_Label_Suggestion);
        suggestion.setContent(suggestionStr);
        tempData.add(suggestion);

        OtherViewItemBean about = new OtherViewItemBean();
        about.setImgResId(R.drawable.ic_left_slide_about);
        String aboutStr = UiUtils.getString(R.string.Self_Label_About);
        about.setContent(aboutStr);
        tempData.add(about);

        return tempData;
    }

    /**
     * 初始化高德定位与逆地址解析，并开始定位
     */
    private void initAMap() {
        // Both clients take this activity as their Context. The geocode listener is attached
        // before startLocation, because a location result can call getCurCenterAddress.
        mLocationClient = new AMapLocationClient(this);
        mGeoCoderSearch = new GeocodeSearch(this);
        mGeoCoderSearch.setOnGeocodeSearchListener(geoCodeListener);
        mLocationClient.setLocationListener(mAMapLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One-shot, high-accuracy mode is requested, with an interval of 2000 and location caching
        // also set. The listener additionally stops location after the first accepted result.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected JCWeatherPresentImpl setPresenter() {
        return new JCWeatherPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is destroyed and the city.json subscription is disposed, so no parse
        // result is delivered to an activity that has finished.
        isFirstLocation = true;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public boolean isActive() {
        // The view reports itself active until finish() has been called.
        return !isFinishing();
    }

    @Override
    public void showNetworkError(String errorMessage) {
        // Both progress indicators are cleared, because either one may be showing depending on
        // whether the request came from pull-to-refresh.
        showCenterProgressDialog(false);
        contentSPLLayout.setRefreshing(false);
        showToast(errorMessage);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // firstPressedTime starts at 0, so the first press always shows the toast and records
            // the time. For example, a second press 1500 ms later exits, while a press 2500 ms
            // later shows the toast again and restarts the window.
            if (System.currentTimeMillis() - firstPressedTime < 2000) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, UiUtils.getString(R.string.ExitTip), Toast.LENGTH_SHORT).show();
                firstPressedTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 通过逆地址解析，获取当前的地址信息
     */
    private void getCurCenterAddress() {
        LatLonPoint latLonPoint = new LatLonPoint(llStart.latitude, llStart.longitude);
        // The query searches around the coordinates of the latest accepted result, with radius
        // 100.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, "");
        // The call is asynchronous; the answer arrives in geoCodeListener.onRegeocodeSearched.
        mGeoCoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 保存上次定位的地址以及更新本次定位的地址
     */
    private void locationSucHandler(String districtStr) {
        LogUtil.i("locationSucHandler() districtStr = " + districtStr);
        String lastLocationStr = SharedPreferencesUtil.getString(this, "lastLocation");
        // Three cases are handled. With no current city, the district is saved and requested. With
        // a current city, it is saved and requested only if it differs from the stored
        // "lastLocation": stored "A" and located "B" sends a request, while located "A" does
        // nothing.
        if (CommonUtils.curCityName == null || CommonUtils.curCityName.isEmpty()) {
            saveLocationAndRequestWeather(districtStr);
        } else if (lastLocationStr == null || lastLocationStr.isEmpty() || !districtStr.equals(lastLocationStr)) {
            saveLocationAndRequestWeather(districtStr);
        } else {
            LogUtil.i("locationSucHandler() 上次定位地址与这次定位地址相同");
        }
    }

    /**
     * 保存上次定位的地址，并请求网络以获取地址的天气数据
     */
    private void saveLocationAndRequestWeather(String curLocationStr) {
        // 保存到文件中
        SharedPreferencesUtil.putString(this, "lastLocation", curLocationStr);
        // 更新本页面的数据
        CommonUtils.curCityName = curLocationStr;
        // Unlike switchCity, this also updates the drawer header, so the header tracks the located
        // city and not cities picked from the list.
        titleACTV.setText(curLocationStr);
        curCityNameACTV.setText(curLocationStr);
        sendGetWeatherCmd();
    }

    /**
     * 发送请求城市天气的网络请求，一般情况是当前定位的城市或者选择的城市
     */
    private void sendGetWeatherCmd() {
        LogUtil.i("sendGetWeatherCmd()");
        // The city name is read from the static field, which callers set just before calling this.
        // An empty name produces only a tip.
        if (!CommonUtils.curCityName.isEmpty()) {
            sendGetWeatherCmd(CommonUtils.curCityName);
        } else {
            String tipStr = UiUtils.getString(R.string.Main_Msg_NoLocationTip);
            showToast(tipStr);
        }
    }

    /**
     * 请求城市的天气信息
     */
    private void sendGetWeatherCmd(String cityStr) {
        LogUtil.i("sendGetWeatherCmd() cityStr = " + cityStr);
        Map<String, String> map = new HashMap<>();
        // The query parameters are the app key and the city name.
        map.put("appkey", "YOUR_APP_KEY");
        map.put("city", cityStr);
        // The center dialog appears only when the request did not come from pull-to-refresh, so
        // only one indicator shows at a time.
        if (contentSPLLayout == null || !contentSPLLayout.isRefreshing()) {
            showCenterProgressDialog(true);
        }
        mPresenter.getWeather("https://api.jisuapi.com/weather/query", map);
    }

    @Override
    public void statusChange(int status, String iName, final Object object) {
        // Callbacks for any other interface name are ignored here.
        if (CommonUtils.interfaceNameIsSame("queryWeather", iName)) {
            showCenterProgressDialog(false);
            // On a non-success status only the dialog is hidden. The refresh spinner and the old
            // data stay as they were.
            if (status == CommonUtils.CALLBACK_SUCCESS) {
                if (contentSPLLayout != null) {
                    if (contentSPLLayout.isRefreshing()) {
                        contentSPLLayout.setRefreshing(false);
                    }
                }
                // updateView reads everything from CommonUtils.curShowWeatherData, not from the
                // object parameter.
                updateView();
            }
        }
    }

    // 切换城市
    private void switchCity(String cityStr) {
        // The static city is set before sendGetWeatherCmd reads it. "lastLocation" is not written,
        // so the next location result is still compared against the last located city.
        CommonUtils.curCityName = cityStr;
        titleACTV.setText(cityStr);
        sendGetWeatherCmd();
    }

    /**
     * 刷新数据显示
     */
    private void updateView() {
        // 切换背景
        int resultId = CommonUtils.getMainBgType(CommonUtils.curShowWeatherData.getResult().getWeather());
        // getMainBgType returns -1 when it has no image for the weather text, and the background
        // is then left as it was. At night the night image is used whatever the weather.
        if (resultId != -1) {
            Date date = new Date();
            boolean isDayTime = CommonUtils.isDayTime(date);
            if (isDayTime) {
                contentLayout.setBackgroundResource(resultId);
            } else {
                contentLayout.setBackgroundResource(R.drawable.ic_main_weather_bg_night);
            }
        }
        String temperatureStr = CommonUtils.curShowWeatherData.getResult().getTemp() + UiUtils.getString(R.string.Main_Label_TemperatureUnit);
        temperatureContentACTV.setText(temperatureStr);
        // The same color string colors both air quality labels. It must be a value
        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException.
        String colorStr = CommonUtils.curShowWeatherData.getResult().getAqi().getAqiinfo().getColor();
        String airQuality = CommonUtils.curShowWeatherData.getResult().getAqi().getQuality();
        airQualityContentACTV.setText(airQuality);
        airQualityContentACTV.setTextColor(Color.parseColor(colorStr));
        String weatherStr = CommonUtils.curShowWeatherData.getResult().getWeather();
        weatherContentACTV.setText(weatherStr);
        String windPowerStr = CommonUtils.curShowWeatherData.getResult().getWinddirect() + ": " + CommonUtils.curShowWeatherData.getResult().getWindpower();
        windPowerContentACTV.setText(windPowerStr);
        // The unit suffixes "Pa" and "%" are appended as literal text to the raw values.
        String airPressureStr = UiUtils.getString(R.string.Main_Label_Pressure) + CommonUtils.curShowWeatherData.getResult().getPressure() + "Pa";
        airPressureContentACTV.setText(airPressureStr);
        String humidityStr = UiUtils.getString(R.string.Main_Label_Humidity) + CommonUtils.curShowWeatherData.getResult().getHumidity() + "%";
        humidityContentACTV.setText(humidityStr);
        String timeStr = UiUtils.getString(R.string.Main_Label_UpdateTime) + CommonUtils.curShowWeatherData.getResult().getUpdatetime();
        updateTimeContentACTV.setText(timeStr);
        String weekStr = CommonUtils.curShowWeatherData.getResult().getWeek() + " 今天";
        weekTimeContentACTV.setText(weekStr);
        // 24小时天气数据更新
        mHourlyBeans.clear();
        // The hourly, index and daily lists are refilled in place, which keeps the references
        // their adapters hold.
        mHourlyBeans.addAll(CommonUtils.curShowWeatherData.getResult().getHourly());
        mHoursTemperatureRVAdapter.notifyDataSetChanged();
        // 生活指数数据更新
        mIndexBeans.clear();
        mIndexBeans.addAll(CommonUtils.curShowWeatherData.getResult().getIndex());
        mIndexOfLivingRVAdapter.notifyDataSetChanged();
        // 未来天气数据更新
        mDailyBeans.clear();
        mDailyBeans.addAll(CommonUtils.curShowWeatherData.getResult().getDaily());
        mFutureWeatherRVAdapter.notifyDataSetChanged();
        // 更新空气质量数据
        String qualityLevel = CommonUtils.curShowWeatherData.getResult().getAqi().getAqiinfo().getLevel();
        airQualityLevelContentACTV.setText(qualityLevel);
        airQualityLevelContentACTV.setTextColor(Color.parseColor(colorStr));
        String qualityDes = CommonUtils.curShowWeatherData.getResult().getAqi().getAqiinfo().getAffect();
        airQualityDetailContentACTV.setText(qualityDes);
    }

    /**
     * 获得城市信息
     */
    private void getCityData() {
        // The asset is read and parsed on the IO scheduler, and the result is delivered on the
        // main thread. The Disposable is kept so onDestroy can cancel it.
        disposable = Flowable.just("city.json")
                .map(s -> {
                    Gson gson = new Gson();
                    String json = getCityJsonByJsonFile(s);
                    return gson.fromJson(json, CityDataBean.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sCityDataBean -> {
                    LogUtil.i("accept()");
                    CommonUtils.sCityDataBean = sCityDataBean;
                    // The bean is stored before EventMessage 102 is posted, so subscribers
                    // receiving the message find CommonUtils.sCityDataBean already set.
                    GlobalEventBus.getBus().post(new EventMessage(102));
                });
    }

    public String getCityJsonByJsonFile(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = this.getAssets();
        // try-with-resources closes the reader. Lines are joined without separators, which does
        // not matter for JSON. On IOException the text read so far is returned, possibly empty.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
                LogUtil.i(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCityHandler(CityDataBean.ResultBean bean) {
        addSelectedCity(bean);
        // 立即更新城市的天气数据
        switchCity(bean.getCity());
    }

    // 添加城市
    private void addSelectedCity(CityDataBean.ResultBean bean) {
        boolean flag = false;
        for (int i = 0; i < mCityData.size(); i++) {
            CityDataBean.ResultBean resultBean = mCityData.get(i);
            // Duplicates are detected by city id, and the loop stops at the first match. A
            // duplicate is neither added nor saved again, but selectCityHandler still switches to
            // it.
            if (resultBean.getCityid() == bean.getCityid()) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            mCityData.add(bean);
            // 保存到SharedPreference中去
            saveJsonToSP();
            mCityContentRVAdapter.notifyDataSetChanged();
        }
    }
}
