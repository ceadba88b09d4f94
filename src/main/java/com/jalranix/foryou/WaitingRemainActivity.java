/*
 * Shows a pull-to-refresh list built from the WaitRemainList API response for the current user and
 * hospital. initAfterViews sets up the toolbar, then the list, then the hidden header button.
 * initRecyclerView registers the adapter as the refresh listener and requests a refresh. The
 * adapter's loadPage callback stores the response in remainListDT, which getItemCountC and
 * onBindViewHolderC both read, and then redraws the list. After each successful response load-more
 * is switched off, so the list is handled as a single page.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.WaitingRemainListDT;
import com.jalranix.foryou.ui.WaitingRemainItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class WaitingRemainActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyAdapter adapter;
    /**
     * Latest successful response; null until the first load succeeds, and a failed load leaves the
     * previous value in place.
     */
    private WaitingRemainListDT remainListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the content view and fails if the views are not there yet.
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    /**
     * addTv is hidden, but its text and a click listener that opens the department waiting list
     * are still set, so making it visible is enough to enable it.
     */
    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "当日剩余号数");
        initRecyclerView();
        materialRefresh.setBackgroundResource(R.color.grey100);
        addTv.setVisibility(View.GONE);
        addTv.setText("科室候诊");
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitingDptListActivity.startWaitingDptListActivity(getActivity());
            }
        });
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on each notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The listener is attached before autoRefresh is requested, so the refresh request has a
        // listener to deliver to.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    /*===================================================
     * MaterialRefreshListener 加载
     * ================================================*/
    public class MyAdapter extends RecyclerHeaderAdapter {
        @Override
        public void loadPage(final int pageId) {
            // The request parameters are only the user and hospital map, so pageId is not sent and
            // every call fetches the same list.
            new PageLoader(getActivity(), APIType.WaitRemainList,
                    APIManager.getUidAndHospitalMap(getActivity()), WaitingRemainListDT.class)
                    .setCallBack(new LoaderListener() {

                        @Override
                        public void networkCallback(int code, BaseDT dt) {
                            // On success the new response replaces remainListDT and an empty
                            // result shows the error page with true; on failure the old data stays
                            // and the error page gets false.
                            if (PageLoader.checkRespError(code, dt, getActivity())) {
                                remainListDT = (WaitingRemainListDT) dt;

                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                if (adapter.getItemCount() == 0) {
                                    materialRefresh.showErrorPage(null, true);
                                } else
                                    materialRefresh.disMissErrorPage();
                            } else
                                materialRefresh.showErrorPage(null, false);

                            // Closes the pull-to-refresh indicator when pageIndex is 1 and the
                            // load-more indicator otherwise, after success and failure alike.
                            if (pageIndex == 1)
                                materialRefresh.finishRefresh();
                            else
                                materialRefresh.finishRefreshLoadMore();
                        }
                    }).startBackgroundLoad();

        }

        @Override
        public int getItemCountC() {
            // Zero when nothing has loaded yet or the response has no infoList, so the bind method
            // is never asked for a row that does not exist.
            return remainListDT != null && remainListDT.infoList != null ? remainListDT.infoList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // Each row is a new WaitingRemainItem used directly as the holder's itemView, with
            // null for the other two constructor arguments.
            return new RecyclerViewHolder(new WaitingRemainItem(getActivity(), null), null, null);
        }

        /**
         * The cast holds because onCreateViewHolderC makes every itemView a WaitingRemainItem;
         * position indexes infoList directly.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((WaitingRemainItem) holder.itemView).refreshContent(remainListDT.infoList.get(position));
        }
    }

    /**
     * Needs no extras, so any Context can open this screen.
     */
    public static void startRemainActivity(Context activity) {
        activity.startActivity(new Intent(activity, WaitingRemainActivity.class));
    }
}
