/*
 * Checks what MainActivity shows for a city's weather and how pull-to-refresh behaves. The city
 * comes either from the located device, which wins and is saved as lastLocation, or from a
 * lastLocation stored before start. The reply fills the views and CommonUtils.curShowWeatherData
 * later, so every assertion on the reply waits first. A city unknown to the service stands for a
 * failed request: the progress dialog hides and the network-error string is toasted.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.SharedPreferencesUtil;
import com.soldalix.jcweather.utils.UiUtils;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityWeatherTest extends AppTestBase {

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * Reads back which drawable resource the background was created from, through the Robolectric
     * shadow, so it can be compared with an R.drawable id.
     */
    private int background(MainActivity main) {
        return shadowOf(main.contentLayout.getBackground()).getCreatedFromResId();
    }

    /** What a pull on the layout does: it starts refreshing and tells the listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) alone does not call the refresh listener. The private mListener
        // field is therefore read by reflection and invoked, as a user's pull would do. If that
        // field is renamed in the library, getDeclaredField throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void theLocatedDistrictIsShownSavedAndItsWeatherFillsTheScreen() {
        locateDeviceAt("海淀区");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.temperatureContentACTV.length() > 0);
        assertEquals("海淀区", text(main.titleACTV));
        assertEquals("海淀区", text(main.curCityNameACTV));
        assertEquals("海淀区", SharedPreferencesUtil.getString(app, "lastLocation"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3℃", text(main.temperatureContentACTV));
        assertEquals("优", text(main.airQualityContentACTV));
        // The excellent grade 优 and its level 一级 are both drawn in the same green.
        assertEquals(Color.parseColor("#00e400"), main.airQualityContentACTV.getCurrentTextColor());
        assertEquals("晴", text(main.weatherContentACTV));
        assertEquals("西北风: 3级", text(main.windPowerContentACTV));
        assertEquals("气压: 1028Pa", text(main.airPressureContentACTV));
        assertEquals("湿度: 24%", text(main.humidityContentACTV));
        assertEquals("更新时间: 2026-12-18 12:55:00", text(main.updateTimeContentACTV));
        assertEquals("星期五 今天", text(main.weekTimeContentACTV));
        assertEquals("一级", text(main.airQualityLevelContentACTV));
        assertEquals(Color.parseColor("#00e400"), main.airQualityLevelContentACTV.getCurrentTextColor());
        assertEquals("空气质量令人满意，基本无空气污染", text(main.airQualityDetailContentACTV));
        assertEquals("3°", rowTexts(main.todayTemperatureContentRV, R.id.actv_item_temperature_weather_temperatureContent).get(0));
        // Seven living-index rows are expected from this reply.
        assertEquals(7, main.indexOfLivingContentRV.getAdapter().getItemCount());
        assertEquals("2026-12-18", rowTexts(main.futureWeatherContentRV, R.id.actv_item_future_weather_dayContent).get(0));
    }

    @Test
    public void reopeningShowsAndRequestsTheLastCityWithTheBackgroundOfItsWeather() {
        SharedPreferencesUtil.putString(app, "lastLocation", "上海");
        MainActivity main = start(MainActivity.class);
        // Checked right after start, with no wait: the saved city is shown before any reply
        // arrives.
        assertEquals("上海", text(main.titleACTV));
        assertEquals("上海", text(main.curCityNameACTV));
        waitFor(() -> main.weatherContentACTV.length() > 0);
        assertEquals("小雨", text(main.weatherContentACTV));
        // The background depends on the real time of the run: the rain picture by day and the
        // night picture otherwise. The expected id is therefore computed with the same isDayTime
        // rule.
        int expected = CommonUtils.isDayTime(new Date()) ? R.drawable.ic_main_weather_bg_rain : R.drawable.ic_main_weather_bg_night;
        assertEquals(expected, background(main));
    }

    @Test
    public void aDeviceLocatedInAnotherDistrictThanLastTimeShowsTheNewOne() {
        SharedPreferencesUtil.putString(app, "lastLocation", "上海");
        locateDeviceAt("海淀区");
        MainActivity main = start(MainActivity.class);
        // Both conditions are awaited together, because the saved 上海 is shown first and only the
        // located district's reply replaces it.
        waitFor(() -> "海淀区".equals(text(main.titleACTV)) && "晴".equals(text(main.weatherContentACTV)));
        assertEquals("海淀区", text(main.curCityNameACTV));
        assertEquals("海淀区", SharedPreferencesUtil.getString(app, "lastLocation"));
    }

    @Test
    public void aCityTheServiceDoesNotKnowHidesTheProgressAndToastsTheNetworkError() {
        locateDeviceAt("火星区");
        MainActivity main = start(MainActivity.class);
        String error = UiUtils.getString(R.string.Network_requestException);
        waitFor(() -> error.equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No weather was ever filled in, so the temperature stays empty.
        assertEquals("", text(main.temperatureContentACTV));
    }

    @Test
    public void pullingToRefreshRequestsTheCityAgainAndStopsRefreshing() throws Exception {
        SharedPreferencesUtil.putString(app, "lastLocation", "北京");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> CommonUtils.curShowWeatherData != null);
        // Keeps the shown instance. The wait below compares references, so it passes only when a
        // new reply object replaces this one, even if the data are equal.
        WeatherContentBean shown = CommonUtils.curShowWeatherData;
        pull(main.contentSPLLayout);
        waitFor(() -> CommonUtils.curShowWeatherData != shown);
        assertFalse(main.contentSPLLayout.isRefreshing());
        assertEquals("多云", text(main.weatherContentACTV));
    }

    @Test
    public void aRefreshThatFailsStopsRefreshing() throws Exception {
        SharedPreferencesUtil.putString(app, "lastLocation", "火星区");
        MainActivity main = start(MainActivity.class);
        String error = UiUtils.getString(R.string.Network_requestException);
        waitFor(() -> error.equals(latestToast()));
        // Clears the toast raised at startup, so the next wait can only pass on a toast raised by
        // the refresh.
        ShadowToast.reset();
        pull(main.contentSPLLayout);
        waitFor(() -> error.equals(latestToast()));
        assertFalse(main.contentSPLLayout.isRefreshing());
    }

    @Test
    public void pullingWithNoCityYetToastsIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        pull(main.contentSPLLayout);
        assertEquals("未获取到城市信息", latestToast());
        // With no city known, the refresh only shows a toast, and the layout is left in its
        // refreshing state.
        assertTrue(main.contentSPLLayout.isRefreshing());
    }
}
