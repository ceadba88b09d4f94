/*
 * Lists hospital departments for booking as a pull-to-refresh list, using either the same-day
 * department request or the regular one depending on a flag from the intent. onCreate reads the
 * "type" and "isTodayAppointType" extras before binding views, and initAfterViews sets the title,
 * builds the list and starts a refresh. The adapter's loadPage fetches the list in the background
 * and stores it in dptListDT, whose typeList supplies one LabsCardItem row per entry.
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

public class AppointDptListActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private String launchType;
    private AppointDptListDT dptListDT;
    private MyAdapter adapter;
    /**
     * Chooses which request loadPage sends and whether the loaded data is marked as same-day.
     */
    private boolean isTodayAppointType;


    /**
     * The two extras written here are the ones onCreate reads back under the same keys.
     */
    public static void startActivity(Context context, String type, boolean isTodayAppointType) {
        Intent intent = new Intent(context, AppointDptListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isTodayAppointType", isTodayAppointType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchType = getIntent().getStringExtra("type");
        // A missing extra falls back to false, giving the regular department list.
        isTodayAppointType = getIntent().getBooleanExtra("isTodayAppointType",false);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "科室列表");
        initRecyclerView();
        addTv.setVisibility(View.GONE);


    }


    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppointDptListActivity.this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }


    public class MyAdapter extends RecyclerHeaderAdapter {
        @Override
        public void loadPage(int pageIndex) {
            // The page argument is ignored; the flag picks getTodayAppointDepListMap or
            // getAppointDepListMap, both called with the same fixed argument.
            new PageLoader(AppointDptListActivity.this.getActivity(), APIType.AppointDptList,isTodayAppointType?
                    APIManager.getTodayAppointDepListMap(AppointDptListActivity.this.getActivity(), "1") :
                    APIManager.getAppointDepListMap(AppointDptListActivity.this.getActivity(), "1"), AppointDptListDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int state, BaseDT dataDT) {
                    if (PageLoader.checkRespError(state, dataDT, AppointDptListActivity.this.getActivity())) {
                        dptListDT = (AppointDptListDT) dataDT;
                        // The marking happens before notifyDataSetChanged, so rows bound
                        // afterwards receive the already marked object.
                        if(isTodayAppointType) dptListDT.setAppointTodayType();
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        // Zero rows after success shows the error page with true; a failed request
                        // shows it with false.
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true);
                        } else {
                            materialRefresh.disMissErrorPage();
                        }

                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // Page 1 ends the pull-down animation, any other page ends the load-more
                    // animation.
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
            // Null data or a null typeList both count as zero rows, so onBindViewHolderC is not
            // reached before a successful load.
            return dptListDT == null || dptListDT.typeList == null ? 0 : dptListDT.typeList.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new LabsCardItem(AppointDptListActivity.this.getActivity(), null), null, null);
        }

        /**
         * Each row receives the whole list object, its own entry and the RecyclerView's current
         * width.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((LabsCardItem) holder.itemView).refreshContent(dptListDT, dptListDT.typeList.get(position),recyclerView.getWidth(), null);
        }
    }


}
