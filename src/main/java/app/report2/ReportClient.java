/*
 * Hands out one shared uploader that forwards to a ReportApi built by ReportFactory. report
 * converts ReportData to a DataReportRequest, sends it, and converts the reply into a
 * ReportResponse; logCollect passes the phone straight through.
 */
package app.report2;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import app.report.ReportApi;
import app.report.ReportFactory;
import reportdata.ReportConverter;
import reportdata.ReportData;
import reportdata.ReportResponse;

/**
 * 日志上传类
 *
 */
public class ReportClient implements LogUploader {

  public static LogUploader instance;

  public static ReportApi delegate;

  /**
   * 创建日志上传实例
   */
  public static LogUploader create(Context context, String sessionId) {
    if (context == null) {
      return null;
    }

    // Only the first call with a non-null context builds delegate and instance; later calls return
    // the same object and ignore their context and sessionId.
    if (instance == null) {
      delegate = ReportFactory.createReportClient(context, sessionId);
      instance = new ReportClient();
    }

    return instance;
  }

  /**
   * 上报
   */
  @Override
  public ReportResponse report(ReportData data) throws InterruptedException {
    DataReportRequest request = ReportConverter.toRequest(data);
    // 转换结果
    return ReportConverter.toResponse(delegate.send(request));
  }

  @Override
  public boolean logCollect(String phone) throws JSONException {
    return delegate.logCollect(phone);
  }
}
