package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import q0.StringUtil;

/**
 * 静态数据上报任务（异步线程体）。
 */
public class ReportTask implements java.lang.Runnable {

    public final ReportClient             client;
    public final DataReportRequest request;

    public ReportTask(ReportClient client, DataReportRequest request) {
        // 持有 outer ReportClient 引用
        this.client = client;
        // 持有要上报的请求
        this.request = request;
    }

    /**
     * Every path ends with a non-null lastResult, which is what stops the polling loop in
     * reportData.
     */
    @Override
    public void run() {
        try {
            // 调用 outer 的 dataReportService 执行上报
            DataReportResult result = ReportClient.getDataReportService(this.client).reportData(this.request);
            // 写回 outer 的 lastResult
            ReportClient.setLastResult(result);
        } catch (Throwable e) {
            // 异常：写一个失败结果，使 reportData 的轮询结束
            ReportClient.setLastResult(new DataReportResult());
            // These lines read the static field back, so they change whichever result was stored
            // last.
            ReportClient.getLastResult().success = false;
            ReportClient.getLastResult().resultCode = "static data rpc upload error, " + StringUtil.formatThrowable(e);
            // 再格式化一次异常，结果未使用
            StringUtil.formatThrowable(e);
        }
    }
}
