package com.rennevio.ui.pay.entity;

import java.util.List;

/**
 * One purchasable product (a VIP plan or a course's product). Prices are in hundredths of the
 * currency unit: price in the product's own currency, price_info.CNY in yuan fen for Alipay.
 */
public class Products {
    private int id;
    private String label;
    private String description;
    private String category;
    private int price;
    private String price_desc;
    private String currency;
    private String currency_symbol;
    private PriceInfo price_info;
    private Fulfillment fulfillment;
    private FormatFulfillment format_fulfillment;
    private List<String> tags;
    private boolean is_vip;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public int getPrice() {
        return price;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public Fulfillment getFulfillment() {
        return fulfillment;
    }

    public FormatFulfillment getFormat_fulfillment() {
        return format_fulfillment;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * The price in other currencies; CNY is what an Alipay order charges.
     */
    public static class PriceInfo {
        private int CNY;

        public int getCNY() {
            return CNY;
        }
    }

    /**
     * What buying grants: VIP days.
     */
    public static class Fulfillment {
        private int validity_days;

        public int getValidity_days() {
            return validity_days;
        }
    }

    /**
     * What buying a course product grants: days of each paid class.
     */
    public static class FormatFulfillment {
        private List<PaidClass> paid_class;

        public List<PaidClass> getPaid_class() {
            return paid_class;
        }
    }

    public static class PaidClass {
        private int paid_class_id;
        private int validity_days;

        public int getPaid_class_id() {
            return paid_class_id;
        }

        public int getValidity_days() {
            return validity_days;
        }
    }
}
