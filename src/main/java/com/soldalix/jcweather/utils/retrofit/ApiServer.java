/*
 * Retrofit interface shared by both clients; the base URL and converter that apply come from
 * whichever Retrofit instance creates it.
 */
package com.soldalix.jcweather.utils.retrofit;

import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.data.BaseCallbackData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Description: 网络接口：天气查询（RetrofitClient）与意见反馈（RetrofitClientCustom）
 */
public interface ApiServer {
    /**
     * url may be absolute or relative to the base URL; each params entry becomes a query
     * parameter.
     */
    @GET
    Observable<WeatherContentBean> getWeather(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sent as a form-encoded POST to addadvice under the base URL, with a single content field.
     */
    @FormUrlEncoded
    @POST("addadvice")
    Observable<BaseCallbackData> addadvice(@Field("content") String content);
}
