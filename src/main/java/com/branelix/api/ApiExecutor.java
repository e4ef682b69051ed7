package com.branelix.api;

import com.branelix.api.converter.GsonConverterFactory;
import com.branelix.api.converter.LoggingInterceptor;
import com.branelix.api.converter.ResponseProcessor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit instances the services are created from (one OkHttp client, RxJava call
 * adapter, the app's Gson converter) and runs their calls: the request on the io scheduler, the
 * result delivered on the main thread.
 */
public class ApiExecutor {
    private static final int TIMEOUT_SECONDS = 30;
    private static volatile ApiExecutor instance;
    private final OkHttpClient client;

    private ApiExecutor() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (ApiEndpoints.devMode) {
            builder.addInterceptor(new LoggingInterceptor());
        }
        client = builder.build();
    }

    public static ApiExecutor getInstance() {
        if (instance == null) {
            synchronized (ApiExecutor.class) {
                if (instance == null) {
                    instance = new ApiExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * A null processor leaves the converter to decode encoded payloads itself.
     */
    public Retrofit getRetrofit(ResponseProcessor processor, boolean isShowDebugModule) {
        return build(ApiEndpoints.getApiUrl(isShowDebugModule), GsonConverterFactory.createWithProcessor(processor));
    }

    /**
     * Tracking events all go to one host, the international API host (or the override).
     */
    public Retrofit getRetrofitTrack() {
        return build(ApiEndpoints.getApiUrl(true), GsonConverterFactory.createDefault());
    }

    private Retrofit build(String baseUrl, GsonConverterFactory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
