/*
 * Checks the lookup and formatting rules in CommonUtils and JsonUtil without starting any
 * activity. Most cases are tables: parallel arrays of inputs and expected drawable ids are walked
 * index by index, and the input text is passed as the assertion message so a failure names its
 * case. The remaining tests cover the day-time window, case-insensitive interface-name matching,
 * JSON pretty-printing and unicode unescaping.
 */
package com.soldalix.jcweather.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldalix.jcweather.R;

import java.util.Calendar;

import org.junit.Test;

/** The rules the screens rest on: weather text to background and icon, living-index icons, day time, JSON helpers. */
public class RulesTest {

    @Test
    public void eachWeatherTextPicksItsBackgroundAndUnknownTextTheFineOne() {
        // The last text has no mapping among the others and is expected to fall back to the fine
        // background. 多云 (cloudy) and 阴 (overcast) expect two different backgrounds.
        String[] texts = {"晴", "多云", "阴", "中雨", "大雪", "龙卷风"};
        // Parallel to texts: entry i is the background expected for texts[i], so both arrays must
        // keep the same length and order.
        int[] backgrounds = {R.drawable.ic_main_weather_bg_fine, R.drawable.ic_main_weather_bg_cloudy, R.drawable.ic_main_weather_bg_cloudy_sky,
                R.drawable.ic_main_weather_bg_rain, R.drawable.ic_main_weather_bg_snow, R.drawable.ic_main_weather_bg_fine};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], backgrounds[i], CommonUtils.getMainBgType(texts[i]));
        }
    }

    @Test
    public void eachWeatherTextPicksItsIconAndUnknownTextTheFineOne() {
        // 阴 (overcast) expects the cloudy-sky icon rather than the cloudy one. The last text falls
        // back to the fine icon, as it does for the background lookup.
        String[] texts = {"冰雹", "多云", "雷阵雨", "晴", "沙尘暴", "小雨", "阴", "小雪", "霾", "龙卷风"};
        int[] icons = {R.drawable.ic_weather_type_hail, R.drawable.ic_weather_type_cloudy, R.drawable.ic_weather_type_thunderstorm,
                R.drawable.ic_weather_type_fine, R.drawable.ic_weather_type_sand_storm, R.drawable.ic_weather_type_rain,
                R.drawable.ic_weather_type_cloudy_sky, R.drawable.ic_weather_type_snow, R.drawable.ic_weather_type_greasy, R.drawable.ic_weather_type_fine};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], icons[i], CommonUtils.getTodayHoursWeatherType(texts[i]));
        }
    }

    @Test
    public void eachLivingIndexNamePicksItsSmallAndBigIconAndOthersTheGarbOnes() {
        // The last two names both expect the garb icons in both sizes. 穿衣指数 (dressing) maps to
        // them directly, and the fishing index, which has no icon of its own here, falls back to
        // them.
        String[] names = {"空调指数", "运动指数", "紫外线指数", "感冒指数", "洗车指数", "空气污染扩散指数", "穿衣指数", "钓鱼指数"};
        int[] small = {R.drawable.ic_index_of_living_air_conditioner_small, R.drawable.ic_index_of_living_exercise_small,
                R.drawable.ic_index_of_living_ultraviolet_ray_small, R.drawable.ic_index_of_living_cold_small, R.drawable.ic_index_of_living_car_wash_small,
                R.drawable.ic_index_of_living_air_pollution_small, R.drawable.ic_index_of_living_garb_small, R.drawable.ic_index_of_living_garb_small};
        int[] big = {R.drawable.ic_index_of_living_air_conditioner_big, R.drawable.ic_index_of_living_exercise_big,
                R.drawable.ic_index_of_living_ultraviolet_ray_big, R.drawable.ic_index_of_living_cold_big, R.drawable.ic_index_of_living_car_wash_big,
                R.drawable.ic_index_of_living_air_pollution_big, R.drawable.ic_index_of_living_garb_big, R.drawable.ic_index_of_living_garb_big};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], small[i], CommonUtils.getIndexOfLivingSmallIconId(names[i]));
            assertEquals(names[i], big[i], CommonUtils.getIndexOfLivingBigIconId(names[i]));
        }
    }

    @Test
    public void dayTimeRunsFromEightToBeforeSix() {
        Calendar calendar = Calendar.getInstance();
        // Each pair sits on one side of an edge: 7:59 and 18:00 fall outside, 8:00 and 17:59
        // inside. Day time therefore runs from 8:00 inclusive to 18:00 exclusive.
        int[][] times = {{7, 59}, {8, 0}, {17, 59}, {18, 0}};
        boolean[] day = {false, true, true, false};
        for (int i = 0; i < times.length; i++) {
            // Only the hour and minute vary, so the result cannot depend on the day the test runs.
            calendar.set(2026, Calendar.DECEMBER, 18, times[i][0], times[i][1]);
            assertEquals(times[i][0] + ":" + times[i][1], day[i], CommonUtils.isDayTime(calendar.getTime()));
        }
    }

    @Test
    public void interfaceNamesMatchIgnoringCaseAndNeverWhenMissing() {
        assertTrue(CommonUtils.interfaceNameIsSame("addAdvice", "ADDADVICE"));
        assertFalse(CommonUtils.interfaceNameIsSame("queryWeather", "addAdvice"));
        assertFalse(CommonUtils.interfaceNameIsSame("queryWeather", null));
        // Two empty strings do not match, so an empty name counts as missing, just as null does.
        assertFalse(CommonUtils.interfaceNameIsSame("", ""));
    }

    @Test
    public void formatJsonIndentsEachLevelAndKeepsEscapedCommasOnTheLine() {
        // Worked example: each { or [ ends its line and indents what follows by one more tab. Each
        // comma ends the line at the current depth, and each } or ] goes on its own line one tab
        // shallower. The comma in x\,y follows a backslash, so it stays inline.
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t],\n\t\"b\":\"x\\,y\"\n}", JsonUtil.formatJson("{\"a\":[1,2],\"b\":\"x\\,y\"}"));
        // Null input yields an empty string rather than an exception.
        assertEquals("", JsonUtil.formatJson(null));
    }

    @Test
    public void decodeUnicodeTurnsEscapesIntoCharacters() {
        // Besides the backslash-u escapes, the backslash-t and backslash-n escapes become a real
        // tab and newline, and plain text such as ok passes through unchanged.
        assertEquals("天气\tok\n", JsonUtil.decodeUnicode("\\u5929\\u6C14\\tok\\n"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void decodeUnicodeRejectsAMalformedEscape() {
        // G is not a hex digit, so the four characters after backslash-u do not form a code, and
        // decoding throws IllegalArgumentException.
        JsonUtil.decodeUnicode("\\u12G4");
    }
}
