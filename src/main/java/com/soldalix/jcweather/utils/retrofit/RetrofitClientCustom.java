/*
 * Builds one Retrofit client for the app's own server, with a converter that checks every reply's
 * code. Successful replies arrive as BaseCallbackData; a failed code ends the Observable with
 * ErrorCallBackException. It shares RetrofitClient.createOkHttpClient, so the server property
 * redirects it too.
 */
package com.soldalix.jcweather.utils.retrofit;

import com.google.gson.Gson;
import com.soldalix.jcweather.data.BaseCallbackData;
import com.soldalix.jcweather.utils.CommonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Description: 应用自己服务器的Retrofit客户端，回调码不是CommonUtils.CALLBACK_SUCCESS时抛出ErrorCallBackException
 */
public class RetrofitClientCustom {
    private static RetrofitClientCustom instance;
    private ApiServer mApiServer;

    private RetrofitClientCustom() {
        mApiServer = new Retrofit.Builder()
                .baseUrl("http://share.example/")
                .client(RetrofitClient.createOkHttpClient())
                .addConverterFactory(new CallbackConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * Lazy and synchronized like RetrofitClient, so it reads the server property once, at the
     * first call.
     */
    public static synchronized RetrofitClientCustom getInstance() {
        if (instance == null) {
            instance = new RetrofitClientCustom();
        }
        return instance;
    }

    public ApiServer getApiServer() {
        return mApiServer;
    }

    private static class CallbackConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Answers every response type with a BaseCallbackData and ignores the type that was
            // asked for.
            return body -> {
                // Reads the whole body into a string first, because the same text is both parsed
                // and kept in the exception.
                String json = body.string();
                BaseCallbackData data = gson.fromJson(json, BaseCallbackData.class);
                if (data.getCode() != CommonUtils.CALLBACK_SUCCESS) {
                    // As an IOException, this passes out of the converter and reaches the
                    // subscriber as an error.
                    throw new ErrorCallBackException(CommonUtils.REQUEST_ERROR_CALLBACK, json);
                }
                return data;
            };
        }
    }
}
