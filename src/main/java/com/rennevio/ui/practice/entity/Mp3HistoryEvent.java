/*
 * Serializable value object made of a boolean flag and two integers. The one-argument constructor
 * sets only the flag, and the three-argument constructor sets all three.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class Mp3HistoryEvent implements Serializable {

    private boolean refreshOrHide;//用作问题播放时的控制
    private int num;//进入当前题目的数量
    private int status;//只是记录是 答案

    /**
     * num and status stay at 0, which cannot be told apart from an explicit 0 passed to the
     * three-argument constructor.
     */
    public Mp3HistoryEvent(boolean refreshOrHide) {
        this.refreshOrHide = refreshOrHide;
    }


    public Mp3HistoryEvent(boolean refreshOrHide, int num, int status) {
        this.refreshOrHide = refreshOrHide;
        this.num = num;
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRefreshOrHide() {
        return refreshOrHide;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRefreshOrHide(boolean refreshOrHide) {
        this.refreshOrHide = refreshOrHide;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
