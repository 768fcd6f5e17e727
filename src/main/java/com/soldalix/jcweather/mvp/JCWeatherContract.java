/*
 * Groups the weather feature's interfaces. Model returns Observables for submitting advice and for
 * weather queries. Presenter exposes the same two actions as void calls and adds the BasePresenter
 * lifecycle.
 */
package com.soldalix.jcweather.mvp;

import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.data.BaseCallbackData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Description: 契约类
 */
public class JCWeatherContract {

    public interface Model{
        Observable<BaseCallbackData> addadvice(String identity);
        Observable<WeatherContentBean> getWeather(String content, Map<String,String> paramsMap);
    }

    public interface Presenter extends BasePresenter {
        void addadvice(String identity);
        void getWeather(String content, Map<String,String> paramsMap);
    }
}
