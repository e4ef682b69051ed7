package com.branelix.util.alyoss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.branelix.api.ApiEndpoints;
import com.rennevio.ui.application.ApeApplication;

import java.io.IOException;

/**
 * Uploads files to an Aliyun OSS bucket (the endpoint and bucket come from the server's app
 * settings, the host setting ApiEndpoints.ossEndpointOverride may stand in for the endpoint) and
 * fetches objects. The access key pair is the one the app setup's sum_hash gives
 * (HomePresenter keeps it in ApeApplication.userToken and userId).
 */
public class AliyuOssUtils {
    private final String endPoint;
    private final String bucketName;
    private final OSS oss;
    private AliyunListener listener;
    private OSSAsyncTask<?> task;

    public AliyuOssUtils(Context context, String endPoint, String bucketName) {
        this(context, endPoint, bucketName, 2);
    }

    /**
     * maxErrorRetry: how often a failed request is retried before failing.
     */
    public AliyuOssUtils(Context context, String endPoint, String bucketName, int maxErrorRetry) {
        this.endPoint = endPoint;
        this.bucketName = bucketName;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(maxErrorRetry);
        oss = new OSSClient(context.getApplicationContext(), TextUtils.isEmpty(ApiEndpoints.ossEndpointOverride) ? endPoint : ApiEndpoints.ossEndpointOverride,
                new OSSPlainTextAKSKCredentialProvider(ApeApplication.userToken, ApeApplication.userId), conf);
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setListener(AliyunListener listener) {
        this.listener = listener;
    }

    /**
     * Uploads the file at path under the object key, reporting to the listener set before.
     */
    public void upData(String objectKey, String path) {
        upData(objectKey, path, listener);
    }

    public void upData(String objectKey, String path, AliyunListener listener) {
        put(new PutObjectRequest(bucketName, objectKey, path), listener);
    }

    /**
     * Uploads with progress. partSize is the server's suggested piece size for uploads sent in
     * parts; this uploader sends each file in one request.
     */
    public void upLoadFile(String objectKey, String path, long partSize, final AliyunProcessListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, path);
        request.setProgressCallback((req, currentSize, totalSize) -> {
            if (listener != null) listener.getProcess(currentSize, totalSize);
        });
        put(request, listener);
    }

    private void put(PutObjectRequest request, final AliyunListener listener) {
        task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null) listener.success();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    listener.failed(request, clientException, serviceException);
                    listener.failed();
                }
            }
        });
    }

    /**
     * Fetches an object and discards it, so that it is ready in the storage's cache.
     */
    public void getObject(String objectKey) {
        oss.asyncGetObject(new GetObjectRequest(bucketName, objectKey), new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                try {
                    result.getObjectContent().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }

    /**
     * Cancels the upload in progress, if any.
     */
    public void cancle() {
        if (task != null && !task.isCompleted()) task.cancel();
    }
}
