/*
 * Lists hospital departments in a pull-to-refresh recycler. After the views are bound,
 * initRecyclerView uses MyAdapter as both the list's adapter and the refresh layout's listener,
 * then starts an automatic refresh. loadPage requests the department list in the background. Its
 * callback stores the response in dptListDT, turns off load-more and refreshes the list, then
 * shows an empty page, an error page or neither. The adapter's count and binding read that shared
 * field, so rows appear only after a successful response.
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
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.LabsCardItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class AppointDptList2Activity extends RootActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.material_refresh) MaterialRefreshLayout materialRefresh;

    @BindView(R.id.add_tv) TextView addTv;

    private String launchType;
    /**
     * Holds the latest successful response; it is null until the first load succeeds, and the item
     * count treats that as an empty list.
     */
    private AppointDptListDT dptListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launchType = getIntent().getStringExtra("type");

        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context, String launchType) {
        Intent intent = new Intent(context, AppointDptList2Activity.class);
        intent.putExtra("type", launchType);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "科室列表");
        initRecyclerView();

        addTv.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The adapter must exist before it is set as the refresh listener and before autoRefresh
        // starts the first load.
        adapter = new MyAdapter();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    private MyAdapter adapter;
    public class MyAdapter extends RecyclerHeaderAdapter {

        @Override
        public void loadPage(final int pageId) {
            // The request parameters come from the user id and hospital map, and the response is
            // parsed into AppointDptListDT.
            PageLoader pageLoader = new PageLoader(getActivity(), APIType.AppointDptList, APIManager.getUidAndHospitalMap(getActivity()), AppointDptListDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int errorCode, BaseDT resp) {
                    // On success the new response replaces the old one entirely, and load-more is
                    // switched off, so only a pull-down refresh can reload the list.
                    if (PageLoader.checkRespError(errorCode, resp, getActivity())) {
                        dptListDT = (AppointDptListDT)resp;

                        materialRefresh.setLoadMore(false);//调取完数据后设置是否支持下载刷新
                        adapter.notifyDataSetChanged();

                        // The count is checked after notifyDataSetChanged so the choice uses the
                        // new data. An empty result shows the error page with its empty flag set,
                        // and a failed request shows it with the flag cleared.
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true);//无数据需要显示错误页，此时才可以设置是否显示空页
                        } else materialRefresh.disMissErrorPage();
                    } else materialRefresh.showErrorPage(null, false);

                    //下载刷新完成
                    if (pageIndex == 1) materialRefresh.finishRefresh();
                    else materialRefresh.finishRefreshLoadMore();
                }
            });
            pageLoader.startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // Returns 0 both before any load and when the response has no typeList, so binding is
            // asked only for positions inside typeList.
            return (dptListDT == null || dptListDT.typeList == null) ? 0 : (dptListDT.typeList.size());
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup viewGroup, int i) {
            // Each row is a new LabsCardItem; null is passed where AppointOrdersActivity passes
            // its click listener.
            return new RecyclerViewHolder(new LabsCardItem(getActivity(), null), null, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder viewHolder, int pos) {
            LabsCardItem item = (LabsCardItem) viewHolder.itemView;
            // The row gets the whole response together with its own entry, plus the recycler's
            // current width for sizing the card.
            item.refreshContent(dptListDT, dptListDT.typeList.get(pos), recyclerView.getWidth(), null);
        }
    }
}
