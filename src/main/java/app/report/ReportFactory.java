package app.report;

import android.content.Context;

import app.report2.LogUploader;
import app.report2.TrackerClient;

public class ReportFactory {

    /**
     * 创建设备上报客户端。
     */
    public static ReportApi createReportClient(Context context, String deviceToken) {
        // A null context gives null instead of a client.
        if(context == null) {
            return null;
        }
        // This is the shared singleton, so deviceToken only matters on the first call.
        return ReportClient.getInstance(context, deviceToken);
    }

    /**
     * 创建上传器。
     */
    public static LogUploader createTracker(Context context, String deviceToken) {
        if(context == null) {
            return null;
        }
        return TrackerClient.create(context, deviceToken);
    }

    /**
     * 始终返回 null。
     */
    public static String currentSessionId() {
        return null;
    }

}
