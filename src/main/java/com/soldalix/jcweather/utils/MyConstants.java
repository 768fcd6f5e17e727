/*
 * Sorts weather texts into two independent groups of arrays: one for the main-screen background
 * and one for the weather icon. A text can sit in one array of each group; for example, hail
 * counts as rain for the background but has its own icon array.
 */
package com.soldalix.jcweather.utils;

/**
 * <p class="note">天气接口返回的天气文本，按主界面背景与天气图标分类</p>
 */
public class MyConstants {
    // 主界面背景：晴、多云、阴、雨、雪
    public static final String[] MAIN_BG_ARRAY_FINE = {"晴"};
    public static final String[] MAIN_BG_ARRAY_CLOUDY = {"多云"};
    /**
     * Haze, fog and dust texts share this background, while the icon group splits them into the
     * sand storm and haze arrays.
     */
    public static final String[] MAIN_BG_ARRAY_CLOUDY_SKY = {"阴", "雾", "霾", "浮尘", "扬沙", "沙尘暴", "强沙尘暴"};
    public static final String[] MAIN_BG_ARRAY_RAIN = {"阵雨", "雷阵雨", "雷阵雨伴有冰雹", "冰雹", "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "冻雨",
            "小雨-中雨", "中雨-大雨", "大雨-暴雨", "暴雨-大暴雨", "大暴雨-特大暴雨"};
    public static final String[] MAIN_BG_ARRAY_SNOW = {"雨夹雪", "阵雪", "小雪", "中雪", "大雪", "暴雪", "小雪-中雪", "中雪-大雪", "大雪-暴雪"};

    // 天气图标：冰雹、多云、雷阵雨、晴、沙尘暴、雨、阴、雪、霾
    public static final String[] TODAY_WEATHER_ARRAY_HAIL = {"冰雹", "雷阵雨伴有冰雹"};
    public static final String[] TODAY_WEATHER_ARRAY_CLOUDY = {"多云"};
    public static final String[] TODAY_WEATHER_ARRAY_THUNDERSTORM = {"雷阵雨"};
    public static final String[] TODAY_WEATHER_ARRAY_FINE = {"晴"};
    public static final String[] TODAY_WEATHER_ARRAY_SAND_STORM = {"沙尘暴", "强沙尘暴", "浮尘", "扬沙"};
    public static final String[] TODAY_WEATHER_ARRAY_RAIN = {"阵雨", "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "冻雨",
            "小雨-中雨", "中雨-大雨", "大雨-暴雨", "暴雨-大暴雨", "大暴雨-特大暴雨"};
    /**
     * 晴间多云 appears only here and in no background array.
     */
    public static final String[] TODAY_WEATHER_ARRAY_CLOUDY_SKY = {"阴", "晴间多云"};
    public static final String[] TODAY_WEATHER_ARRAY_SNOW = {"雨夹雪", "阵雪", "小雪", "中雪", "大雪", "暴雪", "小雪-中雪", "中雪-大雪", "大雪-暴雪"};
    public static final String[] TODAY_WEATHER_ARRAY_GREASY = {"霾", "雾"};
}
