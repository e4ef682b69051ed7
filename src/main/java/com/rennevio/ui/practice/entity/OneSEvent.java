package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * 标签一个或者全选刷新事件
 **/
public final class OneSEvent implements Serializable {

    public OneSEvent() {
    }
}
