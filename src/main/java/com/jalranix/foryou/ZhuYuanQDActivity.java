/*
 * Shows a pull-to-refresh list built from the ZhuYanCost API response for the current user and
 * hospital, under a notice row used as the list header. initRecyclerView fills and adds that
 * header, registers the adapter as the refresh listener and requests a refresh. loadPage's
 * callback records the page id, stores the response in zyInfoListDT and redraws the list.
 * getItemCountC and onBindViewHolderC both read zyInfoListDT, and load-more is switched off after
 * each successful response.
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
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ZYInfoListDT;
import com.jalranix.foryou.ui.NoticeItem;
import com.jalranix.foryou.ui.ZYQDItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ZhuYuanQDActivity extends RootActivity {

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
     * Latest successful response; null until the first load succeeds, and a failed load keeps the
     * previous value.
     */
    private ZYInfoListDT zyInfoListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,ZhuYuanQDActivity.class));
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "住院费用");
        initRecyclerView();
        // The header button is unused on this screen and stays hidden.
        addTv.setVisibility(View.GONE);
        materialRefresh.setBackgroundResource(R.color.grey100);
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The header is filled and added before the adapter is attached; its text view is handed
        // to refreshZYFYNotify to fill in and then turned grey.
        NoticeItem noticeItem = NoticeItem.getNoticeItem(getActivity());
        AppTipInfoDT.refreshZYFYNotify(getActivity(),noticeItem.conTv);
        noticeItem.conTv.setTextColor(getResources().getColor(R.color.grey500));
        adapter.addHeaderView(noticeItem);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The listener is attached before autoRefresh is requested, so the refresh request has a
        // listener to deliver to.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener{
        @Override
        public void loadPage(final int pageId) {
            // Only the user and hospital map are sent, so every pageId fetches the same list.
            new PageLoader(getActivity(), APIType.ZhuYanCost,
                    APIManager.getUidAndHospitalMap(getActivity()), ZYInfoListDT.class)
                    .setCallBack(new LoaderListener() {

                        @Override
                        public void networkCallback(int code, BaseDT dt) {
                            if (PageLoader.checkRespError(code, dt, getActivity())) {
                                // pageIndex is set only on success, so after a failed request the
                                // indicator closed below follows the last page that loaded.
                                pageIndex = pageId;
                                zyInfoListDT = (ZYInfoListDT) dt;

                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                // getItemCountC counts only infoList rows, so the header notice
                                // does not stop the empty page from showing when the list comes
                                // back empty; for example, zero cost entries plus the header still
                                // shows it.
                                if (adapter.getItemCountC() == 0) {
                                    materialRefresh.showErrorPage(null, true);
                                } else
                                    materialRefresh.disMissErrorPage();
                            } else
                                materialRefresh.showErrorPage(null, false);

                            // Closes the refresh indicator for page 1 and the load-more indicator
                            // for any other page, after success and failure alike.
                            if (pageIndex == 1)
                                materialRefresh.finishRefresh();
                            else
                                materialRefresh.finishRefreshLoadMore();
                        }
                    }).startBackgroundLoad();

        }

        @Override
        public int getItemCountC() {
            return zyInfoListDT != null && zyInfoListDT.infoList != null ? zyInfoListDT.infoList.size() : 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // Rows are new ZYQDItem views, and the adapter itself is passed as the item click
            // listener; its onItemClick does nothing.
            return new RecyclerViewHolder(new ZYQDItem(getActivity(), null),this, null);
        }

        /**
         * The cast holds because onCreateViewHolderC makes every itemView a ZYQDItem.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((ZYQDItem) holder.itemView).refreshContent(zyInfoListDT.infoList.get(position));
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int position) {

        }
    }
}
