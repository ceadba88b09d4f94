/*
 * Shows a report list fetched from APIType.ReportJY in a pull-to-refresh RecyclerView, using the
 * uid and hospital parameters from APIManager. initAfterViews makes MyAdapter both the list
 * adapter and the refresh listener. The adapter's loadPage fetches ReportJYListDT in the
 * background and stores it in reportJYListDT. Item count, row binding and clicks all read that one
 * field, so each successful response replaces the whole list.
 */
package com.jalranix.foryou.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ReportDetailActivity;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJYListDT;
import com.jalranix.foryou.ui.ReportListItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ReportJYListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    private ReportJYListDT reportJYListDT;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    /**
     * Returns false before the views are bound, while materialRefresh is still null, so no refresh
     * can start then.
     */
    @Override
    public boolean updatePage() {
        if (materialRefresh != null) {
            materialRefresh.autoRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");
        initRecyclerView();
        // initRecyclerView runs first so the adapter and refresh listener are in place before any
        // update is checked.
        needUpdate();
        checkAndDoUpdate();
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The same adapter receives the refresh events, so there is no separate listener object to
        // keep in step with the list.
        materialRefresh.setMaterialRefreshListener(adapter);
        //禁用加载更多
        materialRefresh.setLoadMore(false);
    }


    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {
        @Override
        public void loadPage(int pageId) {
            PageLoader pageLoader = new PageLoader(getContext(), APIType.ReportJY, APIManager.getUidAndHospitalMap(getContext()), ReportJYListDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int resultCode, BaseDT dt) {
                    // A passing response replaces the stored data and redraws; an empty result
                    // then shows the error page with true, while a failed check shows it with
                    // false and leaves the old reportJYListDT in place.
                    if (PageLoader.checkRespError(resultCode, dt, getActivity())) {
                        reportJYListDT = (ReportJYListDT) dt;
                        adapter.notifyDataSetChanged();
                        if(adapter.getItemCount()==0){
                            materialRefresh.showErrorPage(null, true);
                        }else{
                            materialRefresh.disMissErrorPage();
                        }
                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // Whichever branch ran, the indicator is finished: pageIndex 1 ends a pull
                    // refresh, any other value ends a load-more.
                    if (pageIndex == 1) {
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                }
            });
            pageLoader.startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // Null-safe count: 0 before the first response or when reportList is missing, which
            // also makes the empty-page check in loadPage show the error page.
            return reportJYListDT != null && reportJYListDT.reportList != null ? reportJYListDT.reportList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // Passes this adapter as the holder's click listener and null as the last listener.
            return new RecyclerViewHolder(new ReportListItem(getActivity(), null), this, null);
        }

        /**
         * Each row is the ReportListItem made in onCreateViewHolderC, so the cast holds; it shows
         * the report at the same position in reportList.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((ReportListItem)holder.itemView).refreshContent(reportJYListDT.reportList.get(position));
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder viewHolder, int position) {
            // Opens the detail screen for the tapped report, taken from the same reportList
            // position that was bound.
            ReportDetailActivity.startActivity(getContext(), reportJYListDT.reportList.get(position));
        }
    }
}
