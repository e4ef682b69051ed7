package com.branelix.base;

/**
 * Paging data of a list response. Pages count from 1; another page exists while current_page is
 * below total_pages.
 */
public class BasePageInfo {
    private Integer current_page;
    private Integer total_pages;
    private Integer total_count;
    private Integer total_practiced_count;
    private Integer next_page;

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(Integer total_pages) {
        this.total_pages = total_pages;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    public Integer getTotal_practiced_count() {
        return total_practiced_count;
    }

    public void setTotal_practiced_count(Integer total_practiced_count) {
        this.total_practiced_count = total_practiced_count;
    }

    public Integer getNext_page() {
        return next_page;
    }

    public void setNext_page(Integer next_page) {
        this.next_page = next_page;
    }
}
