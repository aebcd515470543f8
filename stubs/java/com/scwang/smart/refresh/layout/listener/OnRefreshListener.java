// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served 2.0.x/2.1.0 builds are made on the old android.support classes, which this AndroidX build lacks.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
