package com.branelix.api.fileuploaddownload.download;

import okhttp3.Call;

/**
 * One file to fetch: the url and the local path it is written to.
 */
public class DownloadTask {
    private final String filePath;
    private final String url;
    private final DownloadListener listener;
    Call call;

    public DownloadTask(String filePath, String url, DownloadListener listener) {
        this.filePath = filePath;
        this.url = url;
        this.listener = listener;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public DownloadListener getListener() {
        return listener;
    }
}
