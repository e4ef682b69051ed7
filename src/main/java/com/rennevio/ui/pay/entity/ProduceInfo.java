/*
 * Wraps a list of Products with paging data and a flag named display_free_vip. Getters and setters
 * only store and return.
 */
package com.rennevio.ui.pay.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class ProduceInfo {
    private BasePageInfo page_info;
    /**
     * Stored by reference; may be null if never set.
     */
    private List<Products> products;
    /**
     * A primitive boolean, so it is false unless set.
     */
    private boolean display_free_vip;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<Products> getProducts() {
        return products;
    }

    public boolean isDisplay_free_vip() {
        return display_free_vip;
    }

    public void setDisplay_free_vip(boolean display_free_vip) {
        this.display_free_vip = display_free_vip;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }
}
