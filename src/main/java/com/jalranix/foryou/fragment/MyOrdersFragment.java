/*
 * Shows the user's appointment orders in a pull-to-refresh list, either current or past depending
 * on a flag fixed at creation. After view binding, initRecyclerView installs MyAdapter, adds a
 * notice header for current orders and starts a refresh. The adapter's loadPage picks the current
 * or history query. Its callback stores the parsed AppointOrderListDT, which the adapter's count
 * and bind methods read. Empty or failed responses switch the refresh layout to an error page; a
 * successful response with data dismisses it.
 */
package com.jalranix.foryou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.AppointDptListActivity;
import com.jalranix.foryou.AppointTimeListActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointOrderListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.AppointMyOrderItem;
import com.jalranix.foryou.ui.NoticeItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class MyOrdersFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    /**
     * Read once in onCreate from the arguments; it selects the query, the empty-page text and
     * whether a notice header is added, and is passed to every row.
     */
    private boolean isHistory;
    /**
     * Null until the first successful load and replaced on each later one; shared by the adapter's
     * count, bind and load code.
     */
    private AppointOrderListDT appointOrderListDT;

    /**
     * Storing the flag in arguments lets it survive fragment recreation, which a constructor field
     * would not.
     */
    public static MyOrdersFragment newInstance(boolean isHistory) {
        Bundle args = new Bundle();
        MyOrdersFragment fragment = new MyOrdersFragment();
        args.putBoolean("isHistory", isHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments Bundle leaves isHistory false, so current orders load.
        Bundle args = getArguments();
        if (args != null) {
            isHistory = args.getBoolean("isHistory");
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    @Override
    public boolean updatePage(){
        // Returns false while the views are unbound, as the layout field is null then; otherwise
        // it starts a refresh.
        if (materialRefresh == null) {
            return false;
        }
        materialRefresh.autoRefresh();
        return true;
    }

    @Override
    public void initAfterViews() {
        initRecyclerView();
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // Created first because the header and the refresh listener below both need it.
        adapter = new MyAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The notice header appears only for current orders; AppTipInfoDT.refreshAppointNotify
        // fills its text view.
        if (!isHistory) {
            NoticeItem noticeItem = NoticeItem.getNoticeItem(getActivity());
            AppTipInfoDT.refreshAppointNotify(getActivity(), noticeItem.conTv);
            noticeItem.setTextGravity(Gravity.LEFT);
            adapter.addHeaderView(noticeItem);
        }
        recyclerView.setAdapter(adapter);
        // The listener is set before autoRefresh so the first refresh reaches MyAdapter.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
        materialRefresh.setBackgroundResource(R.color.grey100);
    }

    /**
     * 适配器
     */
    public class MyAdapter extends RecyclerHeaderAdapter
            implements RecyclerHeaderAdapter.OnItemClickListener {

        public MyAdapter() {
        }

        @Override
        public int getItemCountC() {
            // Only data rows from numList are counted, not the header; with no data loaded yet, or
            // a null numList, this is 0.
            return appointOrderListDT != null && appointOrderListDT.numList != null ? appointOrderListDT.numList.size() : 0;
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder vh, int adapterPosition) {
        }

        /**
         * All rows share the AppointMyOrderItem view type.
         */
        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new AppointMyOrderItem(getActivity(), null), this, null);
        }

        /**
         * Safe only while getItemCountC is above zero, which requires both appointOrderListDT and
         * numList to be set.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((AppointMyOrderItem) holder.itemView).refreshContent(appointOrderListDT.numList.get(position), materialRefresh, isHistory);
        }

        /**
         * Both queries send the same user and hospital map; pageId is used only to choose which
         * indicator to finish.
         */
        @Override
        public void loadPage(int pageId) {
            if (isHistory) {
                loadHistoryOrder(pageId);
            } else {
                loadCurOrder(pageId);
            }
        }

        private void loadCurOrder(int pageId) {
            PageLoader pl = new PageLoader(getActivity(), APIType.AppointQuiry,
                    APIManager.getUidAndHospitalMap(getActivity()), AppointOrderListDT.class);
            pl.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int respCode, BaseDT dt) {
                    if (PageLoader.checkRespError(respCode, dt, getActivity())) {
                        // Recorded only for a successful response; a failed load leaves the
                        // previous pageIndex in place.
                        pageIndex = pageId;
                        appointOrderListDT = (AppointOrderListDT) dt;
                        // Load-more is switched off after every successful response.
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        // An empty current list shows a button that opens the department list,
                        // passing false where MyDayOrdersFragment passes true.
                        if (adapter.getItemCountC() == 0) {
                            materialRefresh.showErrorPage(null, true).updateErrorPage(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AppointDptListActivity.startActivity(getActivity(), AppointTimeListActivity.class.getSimpleName(), false);
                                        }
                                    }, R.drawable.loading_empty
                                    , "当前没有预约记录，赶快去预约吧！"
                                    , "我要预约");
                        } else {
                            materialRefresh.disMissErrorPage();
                        }
                    } else {
                        // Failure uses false as the second argument, while an empty result passes
                        // true.
                        materialRefresh.showErrorPage(null, false);
                    }
                    // A successful load with pageId 1 sets pageIndex to 1 and ends the pull
                    // refresh; other values end the load-more indicator.
                    if (pageIndex == 1) {
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                }
            });
            pl.startBackgroundLoad();
        }

        private void loadHistoryOrder(int pageId) {
            // History uses the history query but the same parameters and response class.
            PageLoader pl = new PageLoader(getActivity(), APIType.AppointHisQuiry,
                    APIManager.getUidAndHospitalMap(getActivity()), AppointOrderListDT.class);
            pl.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int respCode, BaseDT dt) {
                    if (PageLoader.checkRespError(respCode, dt, getActivity())) {
                        pageIndex = pageId;
                        appointOrderListDT = (AppointOrderListDT) dt;
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        // Empty history gets the empty image and text with no click handler and a
                        // blank button label.
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true).updateErrorPage(null
                                    , R.drawable.loading_empty
                                    , "暂无历史预约记录！"
                                    , "");
                        } else {
                            materialRefresh.disMissErrorPage();
                        }
                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // Indicator choice is the same as for current orders.
                    if (pageIndex == 1) {
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                }
            });
            pl.startBackgroundLoad();
        }
    }
}
