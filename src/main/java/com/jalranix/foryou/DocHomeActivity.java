/*
 * Shows a doctor's profile and the bookable schedule slots, then hands a chosen slot on to booking
 * confirmation. startActivity packs a doctor list entry into the intent and onCreate reads it
 * back. Loading runs through the refresh layout as a chain: loadPage fetches the doctor's details,
 * and only on success does loadSchList fetch the schedule. docInfoEntity and docWeekSchDT hold
 * those two results; refreshPage and refreshSchList draw from them. Slot views report taps back to
 * onClick, which combines the doctor, the day and the slot into an AppointCfmDT.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.DConst;
import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDocListDT;
import com.jalranix.foryou.data.AppointDocWeekSchDT;
import com.jalranix.foryou.data.AppointWeekDocListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.AppointTimeHourItem;
import com.jalranix.foryou.ui.DocHomeItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

/**
 * 专家介绍界面: 医生信息及可预约的排班
 */
public class DocHomeActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.common_tv)
    TextView commonTv;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.time_table)
    TextView timeTable;
    @BindView(R.id.expert_tv)
    TextView expertTv;
    @BindView(R.id.doc_appoints_ll)
    LinearLayout docAppointsLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.error_page)
    ErrorPage errorPage;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    /**
     * Doctor details from the first request; null until loadPage succeeds, and refreshPage and
     * onClick skip their work while it is null.
     */
    private AppointDocListDT.DocInfoEntity docInfoEntity;
    /**
     * The entry passed in through the intent; its id and dptID are the request parameters for both
     * loads.
     */
    private AppointWeekDocListDT.DocListEntity docListEntity;
    /**
     * The schedule response; refreshSchList builds one DocHomeItem for each entry in its schlist.
     */
    private AppointDocWeekSchDT docWeekSchDT;

    /**
     * Callers use this so the entry is stored where onCreate reads it back with readObjFromIntent.
     */
    public static void startActivity(Context context, AppointWeekDocListDT.DocListEntity docListEntity) {
        Intent in = new Intent(context, DocHomeActivity.class);
        BaseDT.addToIntentExtr(in, docListEntity);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        docListEntity = BaseDT.readObjFromIntent(getIntent(), AppointWeekDocListDT.DocListEntity.class);
        setContentView(R.layout.activity_doc_home);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "专家介绍");
        // The right-hand toolbar text is hidden on this screen.
        rightTv.setVisibility(View.GONE);
        // The refresh listener is installed before autoRefresh, so a refresh it starts is routed
        // to loadPage.
        initRecyclerView();
        materialRefresh.autoRefresh();
    }

    public void refreshPage() {
        if (docInfoEntity == null) {
            return;
        }
        docInfoEntity.loadImg(headerIv);
        nameTv.setText(docInfoEntity.docname);
        levelTv.setText(docInfoEntity.levelname);
        introTv.setText(docInfoEntity.remark);
        // A null or empty worktime hides the row entirely instead of showing a bare label.
        if (TextUtils.isEmpty(docInfoEntity.worktime)) {
            timeTable.setVisibility(View.GONE);
        } else {
            timeTable.setVisibility(View.VISIBLE);
            timeTable.setText("出诊时间：\t\n" + docInfoEntity.worktime);
        }
    }

    private void initRecyclerView() {
        // Load-more does nothing here, and both callbacks also switch load-more off after a
        // successful response.
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadPage() {
        if (docListEntity == null) {
            return;
        }
        // Requests the doctor's details by the entry's id; the callback decides whether the
        // schedule request follows.
        new PageLoader(getActivity(), APIType.AppointDocList,
                APIManager.getAppointDocHomeMap(getActivity(), docListEntity.id),
                AppointDocListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int code, BaseDT dt) {
                // A true result from checkRespError is treated as a usable response; any other
                // result takes the error branch.
                if (PageLoader.checkRespError(code, dt, getActivity())) {
                    docInfoEntity = ((AppointDocListDT) dt).getDefault();
                    materialRefresh.setLoadMore(false);
                    refreshPage();
                    // The schedule is requested only after the details arrive, so a slot can never
                    // be tapped while docInfoEntity is still null from this load.
                    loadSchList();
                } else {
                    materialRefresh.showErrorPage(null,false);
                    // On failure the chain stops here, so the refresh has to be ended in this
                    // branch; loadSchList will not run to end it.
                    materialRefresh.finishRefresh();
                }
            }
        }).startBackgroundLoad();
    }

    public void loadSchList() {
        if (docListEntity == null) {
            return;
        }
        // The schedule is requested by department id and doctor id, both taken from the intent's
        // entry.
        new PageLoader(getActivity(), APIType.AppointDocWeekSch,
                APIManager.getAppointWeekMap(getActivity(), docListEntity.dptID, docListEntity.id),
                AppointDocWeekSchDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int code, BaseDT dt) {
                if (PageLoader.checkRespError(code, dt, getActivity())) {
                    docWeekSchDT = (AppointDocWeekSchDT) dt;
                    materialRefresh.setLoadMore(false);
                    refreshSchList();
                } else {
                    materialRefresh.showErrorPage(null,false);
                }
                // This ends the refresh that loadPage began, on success and on failure alike.
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }

    public void refreshSchList() {
        // One params object with DConst.getPx(5) margins on every side is shared by all the items
        // added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));
        // Old items are cleared first, so a pull-to-refresh replaces the list instead of appending
        // to it.
        docAppointsLl.removeAllViews();
        // A null response, a null list or an empty list all show the empty-state page instead of
        // items.
        if (docWeekSchDT != null && docWeekSchDT.schlist != null && docWeekSchDT.schlist.size() > 0) {
            for (AppointDocWeekSchDT.SchlistEntity data : docWeekSchDT.schlist) {
                DocHomeItem item = new DocHomeItem(getActivity(), null);
                // Each item forwards its clicks to this activity, which is how slot taps reach
                // onClick.
                item.setFatherOnclickListener(this);
                item.refreshContent(data);
                docAppointsLl.addView(item, layoutParams);
                // Keeps the scroll view at the top while items are added.
                scrollView.scrollTo(0, 0);
            }
            errorPage.setVisibility(View.GONE);
        } else {
            errorPage.setVisibility(View.VISIBLE);
            errorPage.smallSize();
            errorPage.updateErrorPage(null, R.drawable.loading_empty, "当前没有可预约记录！", "");
        }
    }

    @Override
    public void onClick(View v) {
        // Hour items pass their clicks up here through setFatherOnclickListener. Both the day and
        // the slot data are read from the tapped view. If either, or the doctor's info, is missing,
        // the click is ignored.
        if (v instanceof AppointTimeHourItem) {
            AppointDocWeekSchDT.SchlistEntity schlistEntity =
                    Utils.getViewData(v, AppointDocWeekSchDT.SchlistEntity.class);
            AppointDocWeekSchDT.TimelistEntity timelistEntity =
                    Utils.getViewData(v, AppointDocWeekSchDT.TimelistEntity.class);
            if (schlistEntity != null && timelistEntity != null && docInfoEntity != null) {
                // Doctor fields come from docInfoEntity, the department and date from the day
                // entry, and the start time, schid and charge from the slot.
                AppointCfmDT cfm = new AppointCfmDT();
                cfm.type = AppointCfmDT.Type_Appoint_Expert;
                cfm.docLevel = docInfoEntity.levelname;
                cfm.docId = docInfoEntity.id;
                cfm.docName = docInfoEntity.docname;
                cfm.depCode = schlistEntity.depcode;
                cfm.depName = schlistEntity.depname;
                cfm.startDate = schlistEntity.schdate;
                cfm.startTime = timelistEntity.starttime;
                cfm.schid = timelistEntity.schid;
                cfm.schCharge = timelistEntity.schcharge;
                AppointConfirmActivity.startActivity(getActivity(), cfm);
            }
        }
    }
}
