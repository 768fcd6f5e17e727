/*
 * Lazily builds one Retrofit weather client that uses Gson and RxJava2 Observables.
 * createOkHttpClient, which RetrofitClientCustom also uses, can redirect every request to the
 * server named by SERVER_PROPERTY.
 */
package com.soldalix.jcweather.utils.retrofit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description: 天气接口的Retrofit客户端
 */
public class RetrofitClient {
    /**
     * 系统属性：设置后（如 http://127.0.0.1:8765/）所有请求改发到该服务器，未设置时使用代码中的地址
     */
    public static final String SERVER_PROPERTY = "jcweather.server";
    private static RetrofitClient instance;
    private ApiServer mApiServer;

    private RetrofitClient() {
        mApiServer = new Retrofit.Builder()
                .baseUrl("https://api.jisuapi.com/")
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * synchronized so that concurrent first calls build a single instance; the property is read
     * only at that moment, so setting it later has no effect.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiServer getApiServer() {
        return mApiServer;
    }

    static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value; only its scheme,
            // host and port are used, and its path is ignored.
            HttpUrl serverUrl = HttpUrl.get(server);
            // Rewrites each request's scheme, host and port but keeps its path and query: a
            // request for /a/b?c=1 goes to /a/b?c=1 on the configured server.
            builder.addInterceptor(chain -> {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return builder.build();
    }
}
