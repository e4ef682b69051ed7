// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): the v1
// names, handed on to the served SmartRefreshLayout 2 (io.github.scwang90 refresh-layout-kernel).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
