/*
 * Downloads an update APK into the app's external "downLoads" directory through the shared
 * DownloadManager, showing a SoftUpdateDialog with progress. download builds a task with
 * createDownloadTask and hands it to DownloadManager.start. The dialog and its builder live in
 * fields so the listener callbacks can show it, update its text and dismiss it. compareVersionCode
 * compares the installed version code with a number given as a string, and isValidApk checks
 * whether a file parses as an APK.
 */
package com.branelix.api.fileuploaddownload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.branelix.api.ApiEndpoints;
import com.branelix.api.fileuploaddownload.download.DownloadListener;
import com.branelix.api.fileuploaddownload.download.DownloadManager;
import com.branelix.api.fileuploaddownload.download.DownloadTask;
import com.branelix.util.NumberUtilsV2;
import com.branelix.weight.SoftUpdateDialog;

import java.io.File;

public class DownloadManagerHelper {
    private static final String TAG = "c";
    private SoftUpdateDialog.SoftUpdateDialogBuilder progressView;
    private SoftUpdateDialog loadingDialog;
    private boolean downloading = false;

    /**
     * Returns -1 when the installed versionCode is at least the cloud value and 1 otherwise;
     * installed 12 with cloud "15" gives 1, and a non-numeric cloud string makes Integer.valueOf
     * throw NumberFormatException.
     */
    private int compareVersionCode(Context context,String cloudVersionCode){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
             pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(pi.versionCode >= Integer.valueOf(cloudVersionCode)){
            return -1;
        }
        return 1;
    }

    private DownloadTask createDownloadTask(final Context context , String url) {
        // Null means no task was created; the same holds when a valid APK already exists below.
        if (TextUtils.isEmpty(url)) return null;
        progressView = new SoftUpdateDialog.SoftUpdateDialogBuilder();
        loadingDialog = progressView.setContext(context).create();

        // The file name is everything after the last '/', so ".../app-1.2.apk" gives
        // "app-1.2.apk", and a URL with no '/' is used whole.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        final File file = new File(ApiEndpoints.getExternalFilePath(context,"downLoads",fileName));
        // An existing file that parses as an APK counts as already downloaded; an existing file
        // that fails the check is handed to a new task.
        if (file.exists()) {
            if(isValidApk(context,file.getAbsolutePath())){
                return null;
            }
        }
        return new DownloadTask(ApiEndpoints.getOrCreateExternalFile(context, "downLoads",fileName), url, new DownloadListener<DownloadTask>() {
            @Override
            public void onFinish() {

            }


            @Override
            public void onStart() {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onProgress(long read, long count) {
                if(progressView!=null) {
                    // Shows bytes divided by 1024*1024 with scale 1 from NumberUtilsV2.div; read
                    // 5,242,880 of count 10,485,760 is 5 MB of 10 MB.
                    progressView.setLoadingText(NumberUtilsV2.div(read, (1024.0 * 1024), 1) + "M/" + NumberUtilsV2.div(count, (1024.0 * 1024), 1) + "M");
                }
            }

            @Override
            public void onSuccess(DownloadTask downloadTask) {
                progressView.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Returns true only when PackageManager can parse the archive and report a non-empty package
     * name; an unparsable file or any exception gives false.
     */
    public static Boolean isValidApk(Context context, String apkfilePath) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkfilePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                packageName = appInfo.packageName; //获得应用程序的包名

            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    public void download(Context context,final String url, final boolean silentDownload){

        DownloadManager.getInstance().start(createDownloadTask(context,url), silentDownload);
    }
}
