// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): the v1
// names, handed on to the served SmartRefreshLayout 2 (io.github.scwang90 refresh-layout-kernel).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
