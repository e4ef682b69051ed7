package com.branelix.util.alyoss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Result of an upload. On failure both failed methods are called: the one with the request and
 * the SDK's exceptions first, then the plain one.
 */
public interface AliyunListener {
    void success();

    void failed();

    void failed(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
