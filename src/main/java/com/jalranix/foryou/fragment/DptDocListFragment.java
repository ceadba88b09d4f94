/*
 * Lists the doctors of one department in a pull-to-refresh recycler. A department set through
 * updateDptInfo marks the page stale, and updatePage then asks the refresh layout to refresh; the
 * inner adapter is registered as that layout's listener. The adapter's loadPage requests the
 * department's doctors, rebuilds dptEntity from the reply, and redraws the list or shows an error
 * page. Tapping a row opens that doctor's home screen.
 */
package com.jalranix.foryou.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.DocHomeActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.KSYS_DptDocsDT;
import com.jalranix.foryou.ui.KSYS_DocListItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

public class DptDocListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;

    private KSYS_DptDocsDT.DptEntity dptEntity;
    private MyAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    /**
     * Returns false before the views are bound, so BaseFragment keeps the update pending.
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
        initRecyclerView();
    }

    /**
     * If the views are not bound yet, the update stays pending and runs when initRecyclerView or
     * the next resume calls checkAndDoUpdate.
     */
    public void updateDptInfo(KSYS_DptDocsDT.DptEntity entity) {
        dptEntity = entity;
        needUpdate();
        checkAndDoUpdate();
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        //刷新、尝试加载功能
        materialRefresh.setMaterialRefreshListener(adapter);
        // This runs last, so an update requested earlier through updateDptInfo starts only after
        // the adapter is set and registered as listener.
        checkAndDoUpdate();
    }

    /**
     * Reads its rows straight from the outer dptEntity, so the list shows whatever the last
     * successful load produced.
     */
    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {

        @Override
        public void loadPage(int pageIndex) {
            new PageLoader(getActivity(), APIType.DptDocs, APIManager.getUidAndHospitalMap(getActivity()), KSYS_DptDocsDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int totalReq, BaseDT data) {
                            if (PageLoader.checkRespError(totalReq, data, getActivity())) {
                                // The reply is combined with the current dptEntity to build the
                                // data the list shows, and the result replaces the field.
                                KSYS_DptDocsDT depEntity = (KSYS_DptDocsDT) data;
                                //生成界面所需数据
                                dptEntity = depEntity.getDptEntity(dptEntity);

                                // After a successful load, load-more is switched off. An empty
                                // list shows the error page with true instead of a blank list.
                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                if (adapter.getItemCount() == 0)
                                    materialRefresh.showErrorPage(null, true);
                                else
                                    materialRefresh.disMissErrorPage();

                            } else {
                                materialRefresh.showErrorPage(null, false);
                            }

                            // MyAdapter.this.pageIndex reads the adapter's inherited field, which
                            // the loadPage parameter of the same name would otherwise hide. Page 1
                            // ends the pull refresh; later pages end a load-more.
                            if (MyAdapter.this.pageIndex == 1)
                                materialRefresh.finishRefresh();
                            else
                                materialRefresh.finishRefreshLoadMore();
                        }
                    }).startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // Zero rows while no department or doctor list is present, so the adapter can be
            // attached before the first load.
            return (dptEntity != null)
                    && (dptEntity.docList != null) ? dptEntity.docList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new KSYS_DocListItem(getActivity(), null), this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // The cast holds because onCreateViewHolderC always wraps a KSYS_DocListItem.
            KSYS_DocListItem listItem = (KSYS_DocListItem) holder.itemView;
            KSYS_DptDocsDT.DocEntity docEntity = dptEntity.docList.get(position);
            listItem.refreshContent(docEntity);
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder vh, int position) {
            printf("onItemClick position[" + position + "] view[" + vh + "]");

            // The doctor is read back from data stored on the row view, not looked up in the list
            // by position.
            KSYS_DptDocsDT.DocEntity info = Utils.getViewData(vh.itemView, KSYS_DptDocsDT.DocEntity.class);
            DocHomeActivity.startActivity(getContext(), info.convertTo());
        }
    }
}
