/*
 * Shows one department's waiting queue, starting with the list handed over in the launching Intent
 * and refreshing it from the server on pull. startWaitingQueueListActivity packs a
 * WaitingQueueDetailDT into the Intent. onCreate unpacks it and copies its waiting entries into
 * listQueue before the views are bound. The inner adapter reads listQueue for its count and rows,
 * and each refresh replaces that list with the entries from a new response.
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
import com.jalranix.foryou.data.WaitingQueueDetailDT;
import com.jalranix.foryou.ui.WaitingQueueItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.ArrayList;
import java.util.List;

public class WaitingQueueListActivity extends RootActivity {

    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private WaitingQueueDetailDT waitingQueueDetailDT;
    /**
     * Starts as an empty list so the adapter's count works when the Intent carries no data.
     */
    public List<WaitingQueueDetailDT.QueueDetailEntity> listQueue = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView, so listQueue already holds the data when the recycler is
        // first set up.
        waitingQueueDetailDT = BaseDT.readObjFromIntent(getIntent(), WaitingQueueDetailDT.class);
        if (waitingQueueDetailDT != null) {
            listQueue = waitingQueueDetailDT.getWaitting();
        }

        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "候诊队列");
        initRecyclerView();
        // This screen uses the same layout as the department list, but the add button has no role
        // here.
        addTv.setVisibility(View.GONE);
    }


    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Unlike the department list, no automatic refresh runs here; the first rows shown are the
        // ones from the Intent.
        materialRefresh.setMaterialRefreshListener(adapter);
    }

    public static void startWaitingQueueListActivity(Context context, WaitingQueueDetailDT waitingQueueDetailDT) {
        Intent intent = new Intent(context, WaitingQueueListActivity.class);
        BaseDT.addToIntentExtr(intent, waitingQueueDetailDT);
        context.startActivity(intent);
    }

    public class MyAdapter extends RecyclerHeaderAdapter {

        @Override
        public void loadPage(int pageIndex) {
            // Without at least one Row there is no department id to query, so the refresh is
            // finished and no request is sent.
            if (waitingQueueDetailDT == null || waitingQueueDetailDT.Row == null
                    || waitingQueueDetailDT.Row.isEmpty()) {
                if (MyAdapter.this.pageIndex == 1) {
                    materialRefresh.finishRefresh();
                } else {
                    materialRefresh.finishRefreshLoadMore();
                }
                return;
            }
            // The department id comes from the first Row of the Intent copy. Responses never
            // replace waitingQueueDetailDT, so every refresh queries that same department.
            new PageLoader(getActivity(), APIType.WaitQueueDetail,
                    APIManager.getDptWaitMap(getActivity(), waitingQueueDetailDT.Row.get(0).DepartmentId),
                    WaitingQueueDetailDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int type, BaseDT msgData) {
                            if (PageLoader.checkRespError(type, msgData, getActivity())) {
                                materialRefresh.setLoadMore(false);
                                // Replaces listQueue rather than adding to it, so each refresh
                                // shows only the latest queue.
                                listQueue = ((WaitingQueueDetailDT) msgData).getWaitting();
                                adapter.notifyDataSetChanged();
                                // An empty queue shows the error page with true, and a failed
                                // request shows it with false.
                                if (adapter.getItemCount() == 0) {
                                    materialRefresh.showErrorPage(null, true);
                                } else {
                                    materialRefresh.disMissErrorPage();
                                }
                            } else {
                                materialRefresh.showErrorPage(null, false);
                            }
                            // The adapter's pageIndex field decides which indicator to stop: 1
                            // ends the pull-down refresh, and any other value ends load-more.
                            if (MyAdapter.this.pageIndex == 1) {
                                materialRefresh.finishRefresh();
                            } else {
                                materialRefresh.finishRefreshLoadMore();
                            }
                        }
                    }).startBackgroundLoad();
        }


        @Override
        public int getItemCountC() {
            // Counts listQueue directly, so the list last returned by getWaitting, from the Intent
            // or from a response, sets the row count.
            return listQueue.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new WaitingQueueItem(getActivity(), null), null, null);
        }

        /**
         * Each holder wraps a WaitingQueueItem created in onCreateViewHolderC, so the cast holds,
         * and the listQueue entry at the same position fills it.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, final int position) {
            ((WaitingQueueItem) holder.itemView).refreshContent(listQueue.get(position));
        }
    }
}
