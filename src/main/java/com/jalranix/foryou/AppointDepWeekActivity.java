/*
 * Shows one department's weekly schedule as a pull-to-refresh list for booking a general
 * outpatient visit, and opens the confirmation screen when a time slot is tapped. startActivity
 * stores a DepListEntity in the intent, and onCreate reads it back before binding the views.
 * initAfterViews sets the toolbar and starts a refresh, which leads to the adapter's loadPage;
 * that fetches the schedule for the department id in the background and stores it in depWeekSchDT,
 * which the count and bind methods read. Every row item gets this activity as its click listener,
 * so onClick receives the tapped slot views with their schedule and time data attached.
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
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDepWeekSchDT;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.AppointDepItem;
import com.jalranix.foryou.ui.AppointTimeHourItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

public class AppointDepWeekActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    /**
     * Last loaded schedule; null until the first successful response, and getItemCountC treats
     * null as zero rows.
     */
    private AppointDepWeekSchDT depWeekSchDT;
    /**
     * Department from the intent; its id and depname are read without null checks in the toolbar,
     * the request and onClick.
     */
    private AppointDptListDT.DepListEntity depListEntity;
    private MyAdapter adapter;

    /**
     * BaseDT writes the entity into the intent extras, and onCreate reads it back with
     * readObjFromIntent.
     */
    public static void startActivity(Context context, AppointDptListDT.DepListEntity depListEntity) {
        Intent intent = new Intent(context, AppointDepWeekActivity.class);
        BaseDT.addToIntentExtr(intent, depListEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        depListEntity = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.DepListEntity.class);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "普通门诊预约");
        toolbar.setSubtitle(this.depListEntity.depname);
        initRecyclerView();
        // The add button from the shared list layout has no role on this screen, so it is hidden.
        addTv.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view type are ignored; a slot view must carry both a SchlistEntity
        // and a TimelistEntity, otherwise nothing opens.
        if (v instanceof AppointTimeHourItem) {
            AppointDepWeekSchDT.SchlistEntity schlistEntity = Utils.getViewData(v, AppointDepWeekSchDT.SchlistEntity.class);
            AppointDepWeekSchDT.TimelistEntity timelistEntity = Utils.getViewData(v, AppointDepWeekSchDT.TimelistEntity.class);
            if (schlistEntity != null && timelistEntity != null) {
                // A general booking has no doctor, so the three doctor fields are set to empty
                // strings while date, time, schedule id and charge come from the tapped slot.
                AppointCfmDT appointCfmDT = new AppointCfmDT();
                appointCfmDT.type = AppointCfmDT.Type_Appoint_Common;
                appointCfmDT.docLevel = "";
                appointCfmDT.docId = "";
                appointCfmDT.docName = "";
                appointCfmDT.depCode = this.depListEntity.id;
                appointCfmDT.depName = this.depListEntity.depname;
                appointCfmDT.startDate = schlistEntity.schdate;
                appointCfmDT.startTime = timelistEntity.starttime;
                appointCfmDT.schid = timelistEntity.schid;
                appointCfmDT.schCharge = timelistEntity.schcharge;
                AppointConfirmActivity.startActivity(AppointDepWeekActivity.this.getActivity(), appointCfmDT);
            }
        }
    }


    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppointDepWeekActivity.this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        materialRefresh.setMaterialRefreshListener(adapter);
        // Starts the first load as a refresh; the adapter registered as listener just above
        // handles it.
        materialRefresh.autoRefresh();
    }

    public class MyAdapter extends RecyclerHeaderAdapter {
        @Override
        public void loadPage(int pageIndex) {
            // pageIndex does not affect the request: the whole schedule for the department id is
            // fetched at once, which is why load-more is switched off on success.
            new PageLoader(AppointDepWeekActivity.this.getActivity(), APIType.AppointDepWeekSch, APIManager.getDptWaitMap(AppointDepWeekActivity.this.getActivity(), AppointDepWeekActivity.this.depListEntity.id), AppointDepWeekSchDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int state, BaseDT dataDT) {
                    // A true result stores the response; false shows the error page with false,
                    // while an empty list shows it with true.
                    if (PageLoader.checkRespError(state, dataDT, AppointDepWeekActivity.this.getActivity())) {
                        depWeekSchDT = (AppointDepWeekSchDT) dataDT;

                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true);
                        } else {
                            materialRefresh.disMissErrorPage();
                        }

                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // pageIndex is the adapter's own field; page 1 ends the pull-down animation,
                    // and any other page ends the load-more animation.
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
            // Null on either level yields zero rows, so binding never reads a missing list.
            return depWeekSchDT == null || depWeekSchDT.schlist == null ? 0 : depWeekSchDT.schlist.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new AppointDepItem(AppointDepWeekActivity.this.getActivity(), null), null, null);
        }

        /**
         * The click listener is set again on every bind because holders are reused, and
         * refreshContent then fills the row from the schedule entry at this position.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((AppointDepItem) holder.itemView).setFatherOnclickListener(AppointDepWeekActivity.this);
            ((AppointDepItem) holder.itemView).refreshContent(depWeekSchDT.schlist.get(position));
        }
    }
}
