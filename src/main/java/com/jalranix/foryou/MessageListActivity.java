/*
 * Lists report entries, each shown as a name and a print time, in a pull-to-refresh RecyclerView.
 * If the Intent carries a ReportListDT it is shown at once; otherwise an automatic refresh is
 * started. The inner adapter serves both as the RecyclerView adapter and as the refresh listener.
 * Its loadPage sends a background request keyed on the default member's medical card, and a
 * successful response replaces the activity's reportListDT. Item count and binding both read that
 * shared field, so each refresh replaces the list instead of appending to it.
 */
package com.jalranix.foryou;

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
import com.jalranix.foryou.data.ReportListDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.MessageItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class MessageListActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;

    private MyAdapter adapter;
    /**
     * Shared by the activity and the adapter. Both refreshUI and loadPage swap it out, and
     * getItemCountC and onBindViewHolderC read it.
     */
    private ReportListDT reportListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Optional: when present it supplies the first screenful without a network call.
        reportListDT = BaseDT.readObjFromIntent(getIntent(), ReportListDT.class);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "消息中心");
        initRecyclerView();
        // The add button in the shared list layout has no use on this screen and is hidden.
        addTv.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The adapter receives the refresh layout's pull and load-more events.
        materialRefresh.setMaterialRefreshListener(adapter);

        // Preloaded data is drawn directly; otherwise autoRefresh triggers a load, so the screen
        // is never left empty without an attempt.
        if (reportListDT != null)
            adapter.refreshUI(reportListDT);
        else
            materialRefresh.autoRefresh();
    }


    public class MyAdapter extends RecyclerHeaderAdapter
            implements RecyclerHeaderAdapter.OnItemClickListener {

        /**
         * Displays data handed in rather than fetched. pageIndex is forced to 1, so the
         * finishRefresh branch below is always the one taken.
         */
        private void refreshUI(ReportListDT reportListDT) {
            this.pageIndex = 1;
            MessageListActivity.this.reportListDT = reportListDT;
            // Load-more is switched off, since the whole list arrives in one response.
            materialRefresh.setLoadMore(false);
            adapter.notifyDataSetChanged();
            int dataCount = adapter.getItemCount();
            if (pageIndex == 1)
                materialRefresh.finishRefresh();
            else
                materialRefresh.finishRefreshLoadMore();
        }

        @Override
        public void loadPage(final int pageId) {
            new PageLoader(getActivity(), APIType.ReportList,
                    APIManager.getCardTypeMap(getActivity(),
                            UserInfo.getDefMemberMedCard(MessageListActivity.this.getActivity())),
                    ReportListDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int result, BaseDT respDT) {
                            // When the check passes, the response is taken as a ReportListDT. On
                            // failure the previous data stays on screen.
                            if (PageLoader.checkRespError(result, respDT, getActivity())) {
                                ReportListDT resp = (ReportListDT) respDT;
                                //==>>联网成功
                                pageIndex = pageId;
                                MessageListActivity.this.reportListDT = resp;

                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                int dataCount = adapter.getItemCount();
                            }
                            // Runs on success and on failure alike, so the refresh or load-more
                            // indicator always stops.
                            if (pageIndex == 1)
                                materialRefresh.finishRefresh();
                            else
                                materialRefresh.finishRefreshLoadMore();
                        }
                    }).startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // Returns 0 while nothing is loaded, or when the response had no list.
            return reportListDT != null && reportListDT.resultlist != null
                    ? reportListDT.resultlist.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // Every row uses a fresh MessageItem, and there is only one view type.
            MessageItem baseListItem = new MessageItem(getActivity(), null);
            return new RecyclerViewHolder(baseListItem, this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // The position is used directly as the list index. This relies on getItemCountC having
            // sized the list from the same reportListDT.
            ReportListDT.ReportEntity entity = reportListDT.resultlist.get(position);
            ((MessageItem) holder.itemView).refreshContent(entity.name, entity.printtime);
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter parent, RecyclerViewHolder viewHolder, int position) {
        }
    }
}
