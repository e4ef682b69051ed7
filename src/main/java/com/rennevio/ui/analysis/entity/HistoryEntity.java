/*
 * Pairs paging info with a list of HistoryList rows to form one page of history.
 * HistoryPresenter.loadHistoryList casts its response data to this type and hands it to its view.
 */
package com.rennevio.ui.analysis.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class HistoryEntity {
    private BasePageInfo page_info;
    private List<HistoryList> records;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<HistoryList> getRecords() {
        return records;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setRecords(List<HistoryList> records) {
        this.records = records;
    }
}
