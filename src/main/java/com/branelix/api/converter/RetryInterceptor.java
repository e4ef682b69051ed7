/*
 * OkHttp interceptor that sends the same request again while the response is not successful, up to
 * maxRetries extra times, and returns the last response it got.
 */
package com.branelix.api.converter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;//最大重试次数
    private int retryCount = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //request
        Request request = chain.request();
        // This local counter starts at zero on each intercept call, so the attempt count of one
        // call never carries over to another.
        int retryCount = 0;
        //originalResponse
        System.out.println("retryNum=" + retryCount);
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            System.out.println("retryNum=" + retryCount);
            // Each failed response is closed before the next attempt so its resources are
            // released; with maxRetries 2 and a server that always answers 500, proceed runs 3
            // times and the third response is returned.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
