/*
 * A single shared model that turns each call into an Observable from a Retrofit API service.
 * addadvice goes through RetrofitClientCustom and getWeather through RetrofitClient, so the two
 * calls use separate clients. Arguments are passed through unchanged and nothing is cached here.
 */
package com.soldalix.jcweather.mvp.model;

import com.soldalix.jcweather.bean.WeatherContentBean;
import com.soldalix.jcweather.data.BaseCallbackData;
import com.soldalix.jcweather.mvp.JCWeatherContract;
import com.soldalix.jcweather.utils.retrofit.RetrofitClient;
import com.soldalix.jcweather.utils.retrofit.RetrofitClientCustom;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description: 实现类
 */
public class JCWeatherModelImpl implements JCWeatherContract.Model{
    /**
     * The lock guards only the first creation of the instance.
     */
    private static Lock mLock = new ReentrantLock();
    private static JCWeatherModelImpl instance=null;

    private JCWeatherModelImpl(){

    }

    //双重检查加锁的单例
    public static JCWeatherModelImpl getInstance(){
        // The outer check skips locking once the instance exists. The inner check stops a second
        // thread, which also saw null, from creating another instance.
        if(instance==null){
            mLock.lock();
            if(instance==null){
                instance=new JCWeatherModelImpl();
            }
            mLock.unlock();
        }
        return instance;
    }

    @Override
    public Observable<BaseCallbackData> addadvice(String identity) {
        return RetrofitClientCustom.getInstance().getApiServer().addadvice(identity);
    }

    @Override
    public Observable<WeatherContentBean> getWeather(String content, Map<String,String> paramsMap) {
        return RetrofitClient.getInstance().getApiServer().getWeather(content,paramsMap);
    }
}
