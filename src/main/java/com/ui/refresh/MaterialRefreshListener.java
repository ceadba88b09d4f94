/*
 * Listener receiving the layout for refresh and load-more, plus finish.
 */
package com.ui.refresh;

public interface MaterialRefreshListener {
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);

    void onFinish();
}
