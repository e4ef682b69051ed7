/*
 * One page of RecordDetail entries with its paging info. RecordPresenter.loadRecords casts its
 * response data to this type and hands it to its view.
 */
package com.rennevio.ui.analysis.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class RecordList {
    private BasePageInfo page_info;
    private List<RecordDetail> records;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<RecordDetail> getRecords() {
        return records;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setRecords(List<RecordDetail> records) {
        this.records = records;
    }
}
