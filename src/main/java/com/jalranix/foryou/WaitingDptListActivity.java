/*
 * Lists WaitingDptListDT rows fetched from the server in one request keyed by user and hospital.
 * initAfterViews connects the recycler to an inner adapter that also acts as the refresh listener,
 * then starts an automatic refresh. Each load runs a PageLoader in the background. Its callback
 * stores the response in waitingDptListDT, which the adapter's count and bind methods read. The
 * add button opens the remaining-numbers screen.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.WaitingDptListDT;
import com.jalranix.foryou.ui.WaitingDptItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class WaitingDptListActivity extends RootActivity {

    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The latest response; null until the first successful load, and replaced whole by each later
     * one.
     */
    private WaitingDptListDT waitingDptListDT;
    private MyAdapter adapter;


    /**
     * ButterKnife attaches this as the add_tv click handler in the binder it generates.
     */
    @OnClick(R.id.add_tv)
    void add_tv() {
        WaitingRemainActivity.startRemainActivity(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "科室列表");
        initRecyclerView();
        // The shared list layout's add button is relabelled here, whereas WaitingQueueListActivity
        // hides it.
        addTv.setText("当日剩余号数");
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Registering the adapter as the refresh listener sends refresh events to the object that
        // owns pageIndex and loadPage.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    public static void startWaitingDptListActivity(Context context) {
        Intent intent = new Intent(context, WaitingDptListActivity.class);
        context.startActivity(intent);
    }

    public class MyAdapter extends RecyclerHeaderAdapter {

        @Override
        public void loadPage(int pageIndex) {
            // The request has no page parameter, so every call asks for the same full list, and
            // the callback replaces the data rather than adding to it.
            new PageLoader(getActivity(), APIType.WaitDptQueue,
                    APIManager.getUidAndHospitalMap(getActivity()),
                    WaitingDptListDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int type, BaseDT msgData) {
                            if (PageLoader.checkRespError(type, msgData, getActivity())) {
                                WaitingDptListActivity.this.waitingDptListDT = (WaitingDptListDT) msgData;
                                // After a successful response, load-more is turned off, which
                                // leaves a single page.
                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                // An empty but successful response shows the error page with true;
                                // a failed response, below, uses false.
                                if (adapter.getItemCount() == 0) {
                                    materialRefresh.showErrorPage(null, true);
                                } else {
                                    materialRefresh.disMissErrorPage();
                                }
                            } else {
                                materialRefresh.showErrorPage(null, false);
                            }
                            // Reads the adapter's pageIndex field, not the parameter: 1 means a
                            // top refresh is finished, and any other value means a load-more is
                            // finished.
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
            // Returns zero before the first response or when the response has no Row list, so the
            // recycler shows nothing instead of throwing.
            if (waitingDptListDT != null && waitingDptListDT.Row != null) {

                return waitingDptListDT.Row.size();
            }
            return 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new WaitingDptItem(getActivity(), null), null, null);
        }

        /**
         * Every holder wraps a WaitingDptItem built in onCreateViewHolderC, so the cast holds, and
         * the row at the same position fills it.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, final int position) {
            ((WaitingDptItem) holder.itemView).refreshContent(waitingDptListDT.Row.get(position));
        }
    }
}
