package com.branelix.api.fileuploaddownload.download;

/**
 * Callbacks of one download, all on the main thread: onStart, onProgress as bytes arrive, then
 * either onSuccess, onComplete and onFinish, or onError.
 */
public abstract class DownloadListener<T> {
    public void onStart() {
    }

    public void onProgress(long read, long total) {
    }

    public void onNext(Object o) {
    }

    public void onSuccess(T task) {
    }

    public void onComplete() {
    }

    public void onFinish() {
    }

    public void onError(Throwable t) {
    }
}
