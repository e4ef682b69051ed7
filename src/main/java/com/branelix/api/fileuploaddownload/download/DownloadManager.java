package com.branelix.api.fileuploaddownload.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs downloads: each task's url is fetched and written to its file, with its listener told on
 * the main thread. A task can be cancelled, and removed (cancelled and its file deleted).
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * silent is the caller's choice whether to tell the user; this manager shows nothing itself.
     */
    @SuppressWarnings("unchecked")
    public void start(final DownloadTask task, boolean silent) {
        if (task == null) return;
        final DownloadListener listener = task.getListener();
        if (listener != null) listener.onStart();
        task.call = client.newCall(new Request.Builder().url(task.getUrl()).build());
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.getFilePath())) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            final long soFar = read;
                            post(() -> {
                                if (listener != null) listener.onProgress(soFar, total);
                            });
                        }
                    }
                        post(() -> {
                        if (listener != null) {
                            listener.onSuccess(task);
                            listener.onComplete();
                            listener.onFinish();
                        }
                    });
                } catch (IOException e) {
                        post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            }
        });
    }

    public void cancel(DownloadTask task) {
        if (task == null) return;
        if (task.call != null) task.call.cancel();
    }

    public void remove(DownloadTask task) {
        if (task == null) return;
        cancel(task);
        new File(task.getFilePath()).delete();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
