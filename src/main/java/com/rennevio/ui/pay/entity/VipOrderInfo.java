/*
 * Pairs a page of OrderHistory rows with the BasePageInfo for that page. Getters and setters only
 * store and return.
 */
package com.rennevio.ui.pay.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class VipOrderInfo {

    /**
     * Stored by reference and null until set.
     */
    private List<OrderHistory> orders;
    private BasePageInfo page_info;

    public List<OrderHistory> getOrders() {
        return orders;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public void setOrders(List<OrderHistory> orders) {
        this.orders = orders;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }
}
