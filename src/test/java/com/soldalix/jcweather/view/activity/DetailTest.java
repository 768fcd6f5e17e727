/*
 * Checks the two detail screens reached from MainActivity: the air-quality detail, opened from
 * either air-quality panel, and a living-index detail, opened from its list. Both show data from
 * the weather MainActivity currently displays. startMainShowing therefore saves a city as
 * lastLocation and waits for weather text before any tap, because before that the panels open
 * nothing.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.SharedPreferencesUtil;

import java.util.Arrays;

import org.junit.Test;

public class DetailTest extends AppTestBase {

    private MainActivity startMainShowing(String city) {
        // Must be stored before start, because MainActivity reads it while starting.
        SharedPreferencesUtil.putString(app, "lastLocation", city);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.weatherContentACTV.length() > 0);
        return main;
    }

    @Test
    public void theAirQualityPanelsOpenNothingBeforeWeatherIsShown() {
        MainActivity main = start(MainActivity.class);
        // Both panels are tapped while no weather is shown, and neither may start an activity.
        click(main, R.id.cl_air_quality_simpleLayout);
        click(main, R.id.cl_main_bottom_airQuality);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void eitherAirQualityPanelOpensTheDetailWithItsShareButtonAndBack() {
        MainActivity main = startMainShowing("北京");
        click(main, R.id.cl_air_quality_simpleLayout);
        // The first panel's launch is checked only for its type; the second panel's launch is
        // inspected in full.
        startNext(main, AirQualityDetailActivity.class);
        click(main, R.id.cl_main_bottom_airQuality);
        AirQualityDetailActivity detail = startNext(main, AirQualityDetailActivity.class);
        // The title is the city name followed by 空气质量 (air quality).
        assertEquals("北京空气质量", detail.titleACTV.getText().toString());
        assertEquals("78分", detail.aqiGradeContentACTV.getText().toString());
        assertEquals("良", detail.sampleContentACTV.getText().toString());
        assertEquals("空气质量可接受，某些污染物可能对极少数异常敏感人群健康有较弱影响", detail.detailContentACTV.getText().toString());
        // Pollutant rows come in this fixed order, and the first row, sulfur dioxide, shows 9.
        assertEquals(Arrays.asList("二氧化硫", "二氧化氮", "一氧化碳", "臭氧", "PM10", "PM2.5"),
                rowTexts(detail.airDetailContentRV, R.id.actv_item_air_quality_detail_name_cn));
        assertEquals("9", rowTexts(detail.airDetailContentRV, R.id.actv_item_air_quality_detail_value).get(0));
        detail.shareBtnRL.performClick();
        startNext(detail, ShareActivity.class);
        click(detail, R.id.iv_back_btn);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aLivingIndexItemOpensItsDetail() {
        MainActivity main = startMainShowing("北京");
        // Row 0 is the air-conditioner index. The big icon checked below is the one RulesTest
        // expects getIndexOfLivingBigIconId to return for that name.
        clickRow(main.indexOfLivingContentRV, 0, 0);
        IndexOfLivingDetailActivity detail = startNext(main, IndexOfLivingDetailActivity.class);
        assertEquals("北京今天空调指数", detail.titleACTV.getText().toString());
        assertEquals(R.drawable.ic_index_of_living_air_conditioner_big, shadowOf(detail.detailIconIV.getDrawable()).getCreatedFromResId());
        assertEquals("开启制暖空调", detail.sampleContentACTV.getText().toString());
        assertEquals("天气寒冷，建议开启制暖空调调节室内温度。", detail.detailContentACTV.getText().toString());
    }
}
