package com.rennevio.utils.aws.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for one upload. failed may receive null, and success receives the uploaded object key.
 */
public interface AwsUpLoadListener {
    /**
     * 上传失败
     *
     * @param e
     */
    void failed(@Nullable Exception e);

    /**
     * 上传进度条进度
     *
     * @param currentSize
     * @param totalSize
     */
    void progress(long currentSize, long totalSize);

    /**
     * 上传成功返回key
     */
    void success(@NotNull String key);

    /**
     * aws初始化失败
     */
    void initFailed();
}
