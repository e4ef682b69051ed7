package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import q0.StringUtil;

/**
 * 数据上报客户端（异步 + 阻塞轮询语义）。
 *
 * 双 RPC 服务：
 *   - dataReportService：执行数据上报（结果写入 lastResult）
 *   - bugTrackService：执行日志采集上传
 *
 * reportData 的同步化策略：
 *   reportData 启动一个子线程跑 ReportTask → 调用线程通过轮询 lastResult 不为 null
 *   来同步等待 RPC 完成。最多等待 300000ms（5 分钟），每 50ms 检查一次。
 *
 *   调用线程会被 sleep loop 阻塞。
 */
public class ReportClient implements ReportApi {
    // ----- 单例 -----
    public static ReportClient instance = null;

    // ----- 后端访问 -----
    public w                        rpcProxy       = null; // RPC 代理
    public BugTrackMessageService bugTrackService = null; // 日志采集 RPC
    public DataReportService dataReportService = null; // 数据上报 RPC

    /**
     * 同步轮询模型的中转点：ReportTask 跑完后写到这里，调用线程轮询这个 field。
     */
    public static volatile DataReportResult lastResult = null;

    /** reportData 共用 lastResult，调用之间通过此锁串行执行 */
    private static final Object REPORT_LOCK = new Object();

    // ------------------------------------------------------------------
    // 构造
    // ------------------------------------------------------------------

    /**
     * 构造：用 token 构建 aa 后取出两个 RPC service。
     */
    public ReportClient(Context context, String token) {
        rpcProxy = null;
        bugTrackService = null;
        dataReportService = null;
        // The token is put into the configuration before either service is built, so both services
        // share it.
        aa configuration = new aa();
        configuration.a(token);
        rpcProxy = new h(context);
        this.bugTrackService = rpcProxy.a(BugTrackMessageService.class, configuration);
        dataReportService = rpcProxy.a(DataReportService.class, configuration);
    }

    // ----- Accessors for inner Runnables -----

    /** ReportTask 内部通过此方法拿到 dataReportService 执行上报 */
    public static DataReportService getDataReportService(ReportClient client) {
        return client.dataReportService;
    }
    /** ReportTask 完成后通过此方法写回 lastResult */
    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }
    /** 读取 lastResult */
    public static DataReportResult getLastResult() {
        return lastResult;
    }

    // ------------------------------------------------------------------
    // 工厂
    // ------------------------------------------------------------------

    /**
     * 同步获取单例。返回 ReportClient 实例。
     */
    public static synchronized ReportClient getInstance(Context context, String token) {
        // Only the first call's context and token are used; later calls get the same instance
        // whatever token they pass.
        if (instance == null){
            instance = new ReportClient(context, token);
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // ReportApi 实现
    // ------------------------------------------------------------------

    /**
     * 同步上报数据。
     *
     * 启动子线程跑 ReportTask，调用线程轮询 lastResult 不为 null 跳出（最多 300000ms）。
     *
     * @param dataReportRequest 上报请求 vo
     * @return 服务端响应
     */
    @Override
    public DataReportResult reportData(DataReportRequest dataReportRequest) throws InterruptedException {
        // A null request returns null without starting a thread.
        if (dataReportRequest == null) {
            return null;
        }

        // With no dataReportService, no task runs and the previous lastResult, possibly null, is
        // returned unchanged.
        synchronized (REPORT_LOCK) {
            if (dataReportService != null) {
                // 重置 lastResult，让轮询 loop 一定能看到 task 写入
                lastResult = null;
                // lastResult is one static field shared by every call and instance, so reportData
                // calls hold REPORT_LOCK and run one at a time.
                new Thread(new ReportTask(this, dataReportRequest)).start();
                // 轮询 lastResult 为 null 继续 sleep（50ms 间隔，最多 300000ms = 5 分钟）
                for (int elapsed = 300000; lastResult == null && elapsed >= 0; elapsed -= 50) {
                    // The loop sleeps up to 6001 times (300000 down to 0 in steps of 50), about 300 s;
                    // on timeout the method returns null.
                    Thread.sleep(50L);
                }
            }
            return lastResult;
        }
    }

    /**
     * 同步采集并上传日志。
     *
     * @param content 日志文本
     * @return 服务端是否接受
     */
    @Override
    public boolean logCollect(String content) throws JSONException {
        // 空内容直接拒绝，不上传
        if (StringUtil.isEmpty(content)) {
            // Null or empty content returns false and makes no call.
            return false;
        }
        // bugTrackService 为 null 时不上传
        BugTrackMessageService trackService = bugTrackService;
        if (trackService != null) {
            String response = null;
            // Any Throwable from the call is treated as no response, which ends in false.
            try {
                response = trackService.logCollect(StringUtil.encode(content));
            } catch (Throwable t) {
                // 保持 response = null
            }
            // The response must be JSON with a Boolean "success"; a missing key throws
            // JSONException, a non-Boolean value ClassCastException.
            if (!StringUtil.isEmpty(response)) {
                // JSONObject 取 "success" 字段
                return (Boolean) new JSONObject(response).get("success");
            }
        }
        return false;
    }
}
