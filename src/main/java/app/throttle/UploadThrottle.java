package app.throttle;

import android.content.Context;
import android.os.SystemClock;

import d0.UploadScheduler;

import l0.PreferenceStore;

import n0.Logger;

/**
 * 上传调度节流：距离上一次触发 UploadScheduler 未满 600 秒时不再调度。
 *
 * 时间源：SystemClock.elapsedRealtime() — 自开机的单调时钟（ms），不受系统时间调整影响，
 *         适合做"时间间隔"判断。
 *
 * 任何异常都不向上抛，记录日志后返回 false。
 */
public class UploadThrottle {

    /** 节流窗口：600 秒 = 10 分钟 */
    private static final long THROTTLE_INTERVAL_SEC = 600;

    /** 上次触发时刻（秒，elapsedRealtime/1000） */
    public static long lastUploadTime;

    /**
     * 注入日志输出回调。
     */
    public static void setLogSink(LogSink sink) {
        Logger.setSink(sink);
    }

    /**
     * 触发上传：节流控制 + 调用 UploadScheduler。
     *
     * @return true = 实际触发了上传；false = 节流拒绝 / 异常
     */
    public static boolean upload(Context ctx) {
        try {
            PreferenceStore.getInstance().init(ctx);

            // 节流：未满窗口直接拒绝
            long now = SystemClock.elapsedRealtime() / 1000;
            // lastUploadTime starts at 0, so calls in the first 600 s after boot are rejected too.
            // Example: now = 900, last = 400 gives 500 < 600, rejected.
            if (now - lastUploadTime < THROTTLE_INTERVAL_SEC) {
                return false;
            }
            // The window starts before scheduling, so a schedule call that throws still blocks
            // retries for 600 s.
            lastUploadTime = now;
            UploadScheduler.schedule(ctx);
            return true;
        } catch (Exception ex) {
            Logger.log(ex);
            return false;
        }
    }

    /**
     * 日志输出回调接口。
     */
    public interface LogSink {
        /** 记录一行日志 */
        void accept(String message);
    }
}
