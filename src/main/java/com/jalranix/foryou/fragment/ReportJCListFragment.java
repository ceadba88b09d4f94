/*
 * Lists the reports of one type in a pull-to-refresh RecyclerView. The caller supplies the type
 * entity through setTypeEntity. Each load fetches the whole report response and asks it, via
 * getTypeEntity, for the entity that replaces the current one. That entity's reportList then
 * drives the row count, binding and item clicks. Tapping a row opens the report detail screen for
 * that entry.
 */
package com.jalranix.foryou.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ReportDetailBCActivity;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJCListDT;
import com.jalranix.foryou.ui.ReportListItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ReportJCListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    /**
     * Holds the selected report type; it is set by setTypeEntity and then overwritten by every
     * successful load.
     */
    private ReportJCListDT.ReportTypeEntity reportJCListDT;


    @Override
    public boolean updatePage() {
        // False means the layout is not bound yet, so no refresh can start.
        if (materialRefresh == null) {
            return false;
        }
        materialRefresh.autoRefresh();
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    @Override
    public void initAfterViews() {
        // No autoRefresh is requested here; the first load is left to checkAndDoUpdate.
        printf("initAfterViews");
        initRecyclerView();
        checkAndDoUpdate();
    }

    /**
     * Passes no data on its own; the entity is read once the adapter counts or binds rows, and it
     * is used by the first load.
     */
    public void setTypeEntity(ReportJCListDT.ReportTypeEntity typeEntity) {
        this.reportJCListDT = typeEntity;
    }

    /**
     * init RecyclerView
     */
    private void initRecyclerView() {
        adapter = new MyAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The fixed-size hint tells RecyclerView that content changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        materialRefresh.setMaterialRefreshListener(adapter);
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
            // This is 0 before any entity is set, or when the reportList is null.
            return reportJCListDT != null && reportJCListDT.reportList != null ? reportJCListDT.reportList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // All rows are ReportListItem views, with this adapter handling their clicks.
            return new RecyclerViewHolder(new ReportListItem(getActivity(), null),
                    this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((ReportListItem) holder.itemView).refreshContent(reportJCListDT.reportList.get(position));
        }

        @Override
        public void loadPage(int pageId) {
            printf("loadpage" + ReportJCListFragment.this);
            // Uses getContext here, while the callback checks errors against getActivity.
            PageLoader pl = new PageLoader(getContext(), APIType.ReportJC,
                    APIManager.getUidAndHospitalMap(getContext()), ReportJCListDT.class);
            pl.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int respCode, BaseDT dt) {
                    if (PageLoader.checkRespError(respCode, dt, getActivity())) {
                        // The current entity is passed to getTypeEntity and the returned entity
                        // replaces it; a null return leaves the list empty because getItemCountC
                        // yields 0.
                        reportJCListDT = ((ReportJCListDT)dt).getTypeEntity(reportJCListDT);
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        // Both the empty result and a failure show the error page, with true for
                        // empty and false for failure.
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true);
                        } else {
                            materialRefresh.disMissErrorPage();
                        }
                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // pageIndex is not assigned in this load, so its existing value alone decides
                    // which indicator is finished.
                    if (pageIndex == 1) {
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                }
            });
            pl.startBackgroundLoad();
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder vh, int adapterPosition) {
            // adapterPosition indexes reportList directly, since this list adds no header view.
            ReportDetailBCActivity.startActivity(getContext(), reportJCListDT.reportList.get(adapterPosition));
        }
    }
}
