package com.rennevio.ui.pay.entity;

/**
 * One line item of an order, sent as JSON in the order's line_items.
 */
public class OrderParam {
    private int id;
    private String label;
    private int price;
    private String category;

    public OrderParam(int id, String label, int price) {
        this.id = id;
        this.label = label;
        this.price = price;
    }

    public OrderParam(int id, String label, int price, String category) {
        this(id, label, price);
        this.category = category;
    }
}
