package com.rennevio.ui.pay.entity;

/**
 * A created order. payment.alipay is the order string Alipay's PayTask pays.
 */
public class OrderInfo {
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public static class Payment {
        private String alipay;

        public String getAlipay() {
            return alipay;
        }
    }
}
