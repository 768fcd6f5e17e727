/*
 * RecyclerView adapter for the daily forecast list. Each DailyBean row shows the date, the weekday
 * and the sunrise and sunset times, then a day half and a night half, each with a weather icon, a
 * temperature and wind. Icons come from CommonUtils.getTodayHoursWeatherType, the same mapping the
 * hourly adapter uses.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.utils.CommonUtils;

import java.util.List;

public class FutureWeatherRVAdapter extends BaseQuickAdapter<WeatherContentBean.ResultBean.DailyBean, BaseViewHolder> {
    public FutureWeatherRVAdapter(@Nullable List<WeatherContentBean.ResultBean.DailyBean> data) {
        super(R.layout.item_future_weather_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherContentBean.ResultBean.DailyBean item) {
        helper.setText(R.id.actv_item_future_weather_dayContent, item.getDate());
        helper.setText(R.id.actv_item_future_weather_weekContent, item.getWeek());
        // Joined as sunrise/sunset; for example, 06:10 and 18:45 give "06:10/18:45".
        helper.setText(R.id.actv_item_future_weather_timeRangeContent, item.getSunrise() + "/" + item.getSunset());

        helper.setImageResource(R.id.iv_item_future_dayTime_weather, CommonUtils.getTodayHoursWeatherType(item.getDay().getWeather()));
        // The day half shows the high temperature, while the night half below shows the low.
        helper.setText(R.id.actv_item_future_weather_dayTime_temperature, item.getDay().getTemphigh());
        // Direction and power are concatenated with no separator between them.
        helper.setText(R.id.actv_item_future_weather_dayTime_windPower, item.getDay().getWinddirect() + item.getDay().getWindpower());

        helper.setImageResource(R.id.iv_item_future_night_weather, CommonUtils.getTodayHoursWeatherType(item.getNight().getWeather()));
        helper.setText(R.id.actv_item_future_weather_night_temperature, item.getNight().getTemplow());
        helper.setText(R.id.actv_item_future_weather_night_windPower, item.getNight().getWinddirect() + item.getNight().getWindpower());
    }
}
