package app.view.pay;

/**
 * Reports a payment outcome with a message and a hasReportRequest flag.
 */
public interface PayResultView {
    void onResult(boolean success, String msg, boolean hasReportRequest);
}
