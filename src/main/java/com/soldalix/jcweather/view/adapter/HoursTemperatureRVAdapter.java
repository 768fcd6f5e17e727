/*
 * RecyclerView adapter for the hourly forecast strip. Each HourlyBean row shows its time, a
 * weather icon chosen by CommonUtils.getTodayHoursWeatherType from the weather text, and the
 * temperature with a unit suffix.
 */
package com.soldalix.jcweather.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.UiUtils;

import java.util.List;

public class HoursTemperatureRVAdapter extends BaseQuickAdapter<WeatherContentBean.ResultBean.HourlyBean, BaseViewHolder> {
    public HoursTemperatureRVAdapter(@Nullable List<WeatherContentBean.ResultBean.HourlyBean> data) {
        super(R.layout.item_hours_temperature_weather_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherContentBean.ResultBean.HourlyBean item) {
        helper.setText(R.id.actv_item_temperature_weather_time, item.getTime());
        helper.setImageResource(R.id.iv_item_temperature_weather_icon, CommonUtils.getTodayHoursWeatherType(item.getWeather()));
        // Appends the Main_Label_TemperatureSampleUnit string to the raw value, so a temp of 23 is
        // shown as 23 immediately followed by that unit text.
        helper.setText(R.id.actv_item_temperature_weather_temperatureContent,item.getTemp() + UiUtils.getString(R.string.Main_Label_TemperatureSampleUnit));
    }
}
