/*
 * Builds one Retrofit lazily on the first getInstance call and hands out service proxies from it.
 * Responses are parsed with Gson, calls may return RxJava 2 types, and the OkHttp client runs
 * TokenInterceptor on each request.
 */
package com.study.adulttest.http;

import android.text.TextUtils;

import com.study.adulttest.MyApplication;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.MySharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, pointed at Constants.BASE_URL. Every request carries the saved
 * login token in the "token" header.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;

    private final Retrofit retrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling it first at the same time cannot build two clients.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Each call makes a new proxy, but all proxies share the one client and the one base URL.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Reads the token at send time, so a token saved after login is used by the next request.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Reads "token" from the "Shared" preferences on every request. This needs
            // MyApplication.getInstance() to be set, which happens in its onCreate.
            Object token = new MySharedPreferences(MyApplication.getInstance(), "Shared").getValue("token", "");
            // A null or empty token sends no header at all rather than an empty one.
            if (token != null && !TextUtils.isEmpty(token.toString())) {
                builder.header("token", token.toString());
            }
            return chain.proceed(builder.build());
        }
    }
}
