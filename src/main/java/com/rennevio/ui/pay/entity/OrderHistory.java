/*
 * Describes one order-history row: product name, status, expiry date text, currency symbol and
 * total amount. Fields are only stored and returned.
 */
package com.rennevio.ui.pay.entity;

public class OrderHistory {
    /**
     * Matches the status only by exact string, so a comparison with getStatus() must use this
     * lowercase text.
     */
    public static final String EXPIRED = "expired";

    private String currency_symbol;
    /**
     * Kept as a String; no date parsing happens here.
     */
    private String expiry_date;
    private String product_name;
    private String status;
    /**
     * A boxed Integer, unlike the int fields of the other entities, so it may be null and needs a
     * check before unboxing.
     */
    private Integer total_amount;

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotal_amount() {
        return total_amount;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_amount(Integer total_amount) {
        this.total_amount = total_amount;
    }
}
