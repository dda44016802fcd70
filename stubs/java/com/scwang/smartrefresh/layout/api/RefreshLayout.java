// Working replacement of SmartRefreshLayout's RefreshLayout interface, as this app calls it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
