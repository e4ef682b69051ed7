/*
 * Saves the file behind a URL to device storage through DownloadManager, by one of two paths.
 * Above API 28, or for any type other than TYPE_IMAGE, createDownloadTaskForType writes a
 * timestamped file under the app's external DCIM or "downLoads" path. For images on API 28 or
 * lower, SD-card permission is requested first and createDownloadTask writes into the shared DCIM
 * folder. When the context is an Activity, both paths show a success toast on the UI thread. Both
 * return null instead of a task for an empty URL, an existing target, or a name that cannot be
 * URL-decoded.
 */
package com.branelix.api.fileuploaddownload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.branelix.R;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.fileuploaddownload.download.DownloadListener;
import com.branelix.api.fileuploaddownload.download.DownloadManager;
import com.branelix.api.fileuploaddownload.download.DownloadTask;
import com.branelix.util.FileUtils;
import com.branelix.util.ToastUtils;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class FileDownloader {
    public static final String TYPE_IMAGE = "TYPE_IMAGE";
    /**
     * Plain concatenation, so dir must end with '/'; both values from getDcimDirectory do.
     */
    private String joinPath(String dir, String name) {
        return dir + name;
    }

    /**
     * Applied after URL decoding: "a%2Fb.jpg" decodes to "a/b.jpg" and this keeps "b.jpg", so the
     * name cannot add subdirectories.
     */
    private static String lastPathSegment(String name) {
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Creates the directory if needed, then an empty file at dir+name if none exists, and returns
     * the path either way; a failed createNewFile is only printed.
     */
    public static String ensureFilePath(String dir, String name) {
         File file = new File(dir);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
        String filePath = dir+name;
        File temp = new File(filePath);
        if (!temp.exists() || !temp.isDirectory()) {
            try {
                temp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    private String getDcimDirectory() {
        // The BRAND comparison is exact and case-sensitive; only that value selects DCIM/Camera,
        // and every other brand gets the DCIM root.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            Log.v("qwe" , "002");
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
    }

    private DownloadTask createDownloadTask(final Context context, String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            fileName = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
            String filePath = joinPath(getDcimDirectory(), fileName);
            File file = new File(filePath);
            // An existing file is never overwritten: the user gets a toast and no task is created.
            if (file.exists()) {
                ToastUtils.getInstance(context).shortToast(R.string.tv_file_exit);
                return null;
            }
            // ensureFilePath creates the empty target file before the download starts.
            return new DownloadTask(ensureFilePath(getDcimDirectory(),fileName), url, new DownloadListener<DownloadTask>() {
                @Override
                public void onFinish() {

                }


                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(long read, long count) {

                }

                @Override
                public void onSuccess(DownloadTask downloadTask) {
                    // The toast is posted through runOnUiThread, so it runs on the main thread
                    // whichever thread calls onSuccess; non-Activity contexts get no toast.
                    if(context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.getInstance(context).shortToast(R.string.tv_save_success);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private DownloadTask createDownloadTaskForType(final Context context, final String type,String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            fileName = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
            // Prefixing the current time in milliseconds keeps repeated downloads of one URL
            // apart; at time 123, "cat.jpg" becomes "123_cat.jpg".
            String fileWithTime = System.currentTimeMillis()+"_"+fileName;
            final File file = new File(ApiEndpoints.getExternalFilePath(context,type.equals(TYPE_IMAGE) ? Environment.DIRECTORY_DCIM:"downLoads",fileWithTime));
            if (file.exists()) {
                // Only the image type tells the user about an existing file; other types return
                // null silently.
                if(type.equals(TYPE_IMAGE)) {
                    ToastUtils.getInstance(context).shortToast(R.string.tv_file_exit);
                }
                return null;
            }
            return new DownloadTask(ApiEndpoints.getOrCreateExternalFile(context,type.equals(TYPE_IMAGE) ? Environment.DIRECTORY_DCIM:"downLoads",fileWithTime), url, new DownloadListener<DownloadTask>() {
                @Override
                public void onFinish() {
                    // For images, the finished file is decoded into a Bitmap and passed to
                    // FileUtils.saveImageToGallery2; try-with-resources closes the stream, and an
                    // IOException is only printed.
                    if(type.equals(TYPE_IMAGE)) {
                        try (FileInputStream in = new FileInputStream(file)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            FileUtils.saveImageToGallery2(context, bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(long read, long count) {

                }

                @Override
                public void onSuccess(DownloadTask downloadTask) {
                    if(context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.getInstance(context).shortToast(R.string.tv_save_success);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void download(final Context context,String type, final String url, final boolean silentDownload){
        // Only images on API 28 or lower take the permission route below; every other case starts
        // the timestamped download directly.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.P || !TYPE_IMAGE.equals(type)){
            DownloadManager.getInstance().start(createDownloadTaskForType(context,type, url), silentDownload);
            return;
        }
        if(TYPE_IMAGE.equals(type)){
            TedPermissionUtils.checkSDCardRW(context, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    DownloadManager.getInstance().start(createDownloadTask(context, url), silentDownload);
                }

                // On denial nothing is started and the user is not told.
                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                }
            });
        }
    }

}
