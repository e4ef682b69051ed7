/*
 * Groups two address lists: history holds AddressExam entries and list holds AddressContry
 * entries. Both stay null until their setters run.
 */
package com.rennevio.ui.analysis.entity;

import java.util.List;

public class AddressMain {
    private List<AddressExam> history;
    private List<AddressContry> list;

    public List<AddressExam> getHistory() {
        return history;
    }

    public List<AddressContry> getList() {
        return list;
    }

    public void setHistory(List<AddressExam> history) {
        this.history = history;
    }

    public void setList(List<AddressContry> list) {
        this.list = list;
    }
}
