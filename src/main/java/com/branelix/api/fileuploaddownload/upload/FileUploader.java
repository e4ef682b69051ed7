/*
 * Builds streaming multipart file parts and runs an upload pipeline whose results reach the caller
 * on the Android main thread. A custom RequestBody copies the file to the network sink in chunks
 * of at most 2048 bytes, reporting the bytes still to send to an optional ProgressCallback after
 * each chunk. The constructors chain, so each keeps the context plus either a BaseEntityListener
 * or a BaseEntityObserver, and optionally a progress callback. upload notifies the observer alone.
 */
package com.branelix.api.fileuploaddownload.upload;

import android.content.Context;

import base.callback.BaseEntityListener;
import base.callback.BaseEntityObserver;
import base.callback.ProgressCallback;
import com.branelix.base.BaseEntity;
import com.branelix.util.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class FileUploader {

    /**
     * Every part built by createFilePart uses this generic binary type, whatever the file holds.
     */
    public static final String OCTET_STREAM_TYPE = "application/octet-stream";
    private static final String AUDIO_TYPE = "audio";
    private Context context;

    private ProgressCallback progressListener;

    /**
     * callback comes from the BaseEntityListener constructors and altCallback from the
     * BaseEntityObserver ones; upload reports only to altCallback.
     */
    private BaseEntityListener callback;
    private BaseEntityObserver altCallback;

    public FileUploader(Context context) {
        this.context = context;
    }

    public FileUploader(Context context, BaseEntityListener callback) {
        this(context);
        this.callback = callback;
    }

    public FileUploader(Context context, ProgressCallback progressListener, BaseEntityListener callback) {
        this(context, callback);
        this.progressListener = progressListener;
    }

    public FileUploader(Context context, BaseEntityObserver altCallback) {
        this(context);
        this.altCallback = altCallback;
    }

    public FileUploader(Context context, ProgressCallback progressListener, final BaseEntityObserver altCallback) {
        this(context, altCallback);
        this.progressListener = progressListener;
    }

    /**
     * contentLength is file.length(), so the size is known before sending, and writeTo reopens the
     * file on each call, so the body can be written again.
     */
    private RequestBody createRequestBody(final MediaType mediaType, final File file, final ProgressCallback progressListener) {
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source in = null;
                try {
                    in = Okio.source(file);
                    Buffer buf = new Buffer();
                    Long sant = contentLength();
                    Long remaining = sant;
                    // Each pass moves up to 2048 bytes; for example, a 5000-byte file read as
                    // 2048, 2048 and 904 leaves remaining at 2952, then 904, then 0.
                    for (long readCount; (readCount = in.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        if (null != progressListener) {
                            // Arguments are evaluated left to right, so remaining is decremented
                            // before the == 0 test, and the done flag is true on the call for the
                            // last chunk.
                            progressListener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, unchecked ones too, is rethrown as IOException, the only
                    // checked type writeTo may throw.
                    throw new IOException(e);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        };
    }

    /**
     * The part is form data under key, with the file's own name as the filename.
     */
    private MultipartBody.Part createFilePart(String key, String filePath, ProgressCallback progressCallback) {
        File file = new File(filePath);
        MediaType mediaType = MediaType.parse(OCTET_STREAM_TYPE);
        RequestBody fileBody = createRequestBody(mediaType, file, progressCallback);
        return MultipartBody.Part.createFormData(key, file.getName(), fileBody);
    }

    public void upload(final File file) {
        Observable.just("")
                .subscribeOn(Schedulers.computation())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String givenUri) {
                        return file.getPath();
                    }
                }).subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<BaseEntity>>() {
                    @Override
                    public Observable<BaseEntity> call(String filePath) {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; neither callback hears of them.
                        LogUtils.e(e);
                    }

                    @Override
                    public void onNext(BaseEntity user) {
                        // Results are observed on the main thread; with no altCallback set, the
                        // entity is dropped.
                        if (null != altCallback) {
                            altCallback.onEntityUpdated(user);
                        }
                    }
                });
    }
}
