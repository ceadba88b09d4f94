/*
 * Shows one list of outpatient payment orders, paid or unpaid according to a flag that newInstance
 * stores in the arguments and onCreate reads back. initAfterViews makes the adapter the refresh
 * listener, updatePage starts a refresh, and loadPage fetches the whole list in one request,
 * stores it in the field matching the flag and redraws. Row counts and row binding both read that
 * stored response, so they change only when a load succeeds.
 */
package com.jalranix.foryou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.OnRefreshListener;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.MZJFOrderPaidListDT;
import com.jalranix.foryou.data.MZJFOrderUnPaidListDT;
import com.jalranix.foryou.ui.MZJFOrderItem;
import com.jalranix.foryou.ui.NoticeItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

/**
 * One tab of MZJFOrdersListActivity: the unpaid (MZJFUnPaidOrderList, with the 诊间缴费 notice on top) or
 * the paid orders (MZJFPaidOrderList), one MZJFOrderItem each. The rows refresh through the activity.
 */
public class MZJFOrdersFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    /**
     * Chooses the API, the response class, the list read and the empty-page text; false unless the
     * arguments say otherwise.
     */
    private boolean isPaid;
    /**
     * The last successful unpaid response; it stays null until one arrives, which getItemCountC
     * treats as zero rows.
     */
    private MZJFOrderUnPaidListDT unPaidListDT;
    private MZJFOrderPaidListDT paidListDT;

    /**
     * The flag goes into the arguments bundle, which the system restores when it recreates the
     * fragment, rather than into a field.
     */
    public static MZJFOrdersFragment newInstance(boolean isPaid) {
        Bundle args = new Bundle();
        MZJFOrdersFragment fragment = new MZJFOrdersFragment();
        args.putBoolean("isPaid", isPaid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fragment built without newInstance has no arguments and stays on the unpaid list.
        if (args != null) {
            isPaid = args.getBoolean("isPaid");
        }
    }

    /**
     * Loads only while this tab shows: the hidden tab stays due and loads when it is selected, so the two
     * tabs never ask for a login at once.
     */
    @Override
    public boolean updatePage() {
        if (materialRefresh == null || !getUserVisibleHint()) {
            return false;
        }
        // Starts the refresh layout's own refresh, which reaches the adapter set as its listener.
        materialRefresh.autoRefresh();
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    @Override
    public void initAfterViews() {
        adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!isPaid) {
            NoticeItem noticeItem = NoticeItem.getNoticeItem(getActivity());
            AppTipInfoDT.refreshZJJFNotify(getActivity(), noticeItem.conTv);
            noticeItem.setTextGravity(Gravity.LEFT);
            adapter.addHeaderView(noticeItem);
        }
        recyclerView.setAdapter(adapter);
        // The adapter doubles as the refresh listener, so refresh events from the layout reach it.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.setBackgroundResource(R.color.grey100);
    }

    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {

        /**
         * Counts rows in the list for the current tab; the count is zero while no response is
         * stored or its list is null.
         */
        @Override
        public int getItemCountC() {
            if (isPaid) {
                return paidListDT != null && paidListDT.GetPayRegList != null ? paidListDT.GetPayRegList.size() : 0;
            }
            return unPaidListDT != null && unPaidListDT.GetNoPayRegList != null ? unPaidListDT.GetNoPayRegList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new MZJFOrderItem(getActivity(), null), this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // The host activity must implement OnRefreshListener, or this cast throws when the
            // first row binds.
            OnRefreshListener refreshAll = (OnRefreshListener) getActivity();
            // The position indexes the same list that getItemCountC counted, so it stays in range
            // while the stored response is unchanged.
            if (isPaid) {
                ((MZJFOrderItem) holder.itemView).refreshContent(paidListDT.GetPayRegList.get(position), refreshAll);
            } else {
                ((MZJFOrderItem) holder.itemView).refreshContent(unPaidListDT.GetNoPayRegList.get(position), refreshAll);
            }
        }

        @Override
        public void loadPage(int pageId) {
            // Every call requests the full list for the current user and hospital, with parameters
            // from APIManager, and parses the response into the class that matches the tab.
            new PageLoader(getActivity(), isPaid ? APIType.MZJFPaidOrderList : APIType.MZJFUnPaidOrderList,
                    APIManager.getUidAndHospitalMap(getActivity()),
                    isPaid ? MZJFOrderPaidListDT.class : MZJFOrderUnPaidListDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int respCode, BaseDT dt) {
                    // Transport or response errors show the error page and leave the previously
                    // stored list and rows as they were.
                    if (!PageLoader.checkRespError(respCode, dt, getActivity())) {
                        materialRefresh.showErrorPage(null, false);
                    } else if (!isPaid && !((MZJFOrderUnPaidListDT) dt).isSuccessful()) {
                        toast(((MZJFOrderUnPaidListDT) dt).getErrorDescrible());
                        materialRefresh.showErrorPage(null, false);
                    } else {
                        if (isPaid) {
                            paidListDT = (MZJFOrderPaidListDT) dt;
                        } else {
                            unPaidListDT = (MZJFOrderUnPaidListDT) dt;
                        }
                        // The whole list arrives at once, so loading more is switched off.
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        // An empty result shows the empty page with a message for this tab;
                        // otherwise any earlier error page is dismissed.
                        if (getItemCountC() == 0) {
                            materialRefresh.showErrorPage(null, true).updateErrorPage(null, R.drawable.loading_empty,
                                    isPaid ? "暂无已缴费记录！" : "当前没有待缴费的门诊费用。", "");
                        } else {
                            materialRefresh.disMissErrorPage();
                        }
                    }
                    // Runs on every branch, so the refresh indicator stops whether the load failed
                    // or succeeded.
                    materialRefresh.finishRefresh();
                }
            }).startBackgroundLoad();
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int position) {
        }
    }
}
