/*
 * Lists bookable time slots for one department in two modes chosen by weekLine. With "all"
 * selected it shows a weekly list per doctor; with a single date it shows the common-number slots
 * plus expert schedules. A refresh runs loadPage, whose loaders store their results in fields and
 * then call refreshPage to rebuild docsLl. In date mode the department and doctor requests are
 * chained, so the page is drawn only once both have answered. Tapping a time slot builds an
 * AppointCfmDT and opens the confirm screen; the common-number row opens a weekly common-number
 * screen.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.DConst;
import com.ui.BaseListItem;
import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.AppointDocSchListDT;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.AppointWeekDocListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.dia.AppointDptListDialog;
import com.jalranix.foryou.ui.AppointDepItem;
import com.jalranix.foryou.ui.AppointDocItem;
import com.jalranix.foryou.ui.AppointTimeHourItem;
import com.jalranix.foryou.ui.AppointWeekDocItem;
import com.jalranix.foryou.ui.AppointWeekLineItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

/**
 * 预约时间列表
 */
public class AppointTimeListActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;

    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;

    @BindView(R.id.common_bli)
    BaseListItem commonBli;
    @BindView(R.id.common_item)
    AppointDepItem commonItem;

    @BindView(R.id.dpt_labs_ll)
    LinearLayout dptLabsLl;
    @BindView(R.id.dpt_labs_tv)
    TextView dptLabsTv;

    @BindView(R.id.docs_ll)
    LinearLayout docsLl;

    @BindView(R.id.weekLine)
    AppointWeekLineItem weekLine;

    /**
     * Common-number schedule for the selected date; set to null whenever its request fails.
     */
    private AppointDepSchListDT appointDepSchListDT;
    /**
     * Expert schedule for the selected date, replaced only by a successful load.
     */
    private AppointDocSchListDT appointDocSchListDT;

    /**
     * Per-doctor weekly list used while weekLine selects all.
     */
    private AppointWeekDocListDT docWeekListDT;

    /**
     * Department now shown; its id drives every request and the picker dialog can replace it.
     */
    private AppointDptListDT.DepListEntity curDptItem;
    /**
     * Full department list, passed only to the picker dialog.
     */
    private AppointDptListDT dptListDT;

    /**
     * The department must be supplied, since initAfterViews and the loaders read curDptItem fields
     * without a null check.
     */
    public static void startActivity(Context context, AppointDptListDT appointDepListDT, AppointDptListDT.DepListEntity dptListEntity) {
        Intent intent = new Intent(context, AppointTimeListActivity.class);
        BaseDT.addToIntentExtr(intent, dptListEntity);
        BaseDT.addToIntentExtr(intent, appointDepListDT);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curDptItem = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.DepListEntity.class);
        dptListDT = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.class);
        setContentView(R.layout.activity_appoint);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, curDptItem.depname);
        initRecyclerView();
        // initRecyclerView has already registered onRefresh → loadPage, so the refresh started
        // here can reach the loaders.
        materialRefresh.autoRefresh();
        // Choosing a date or "all" in the week line re-runs the refresh, and loadPage then reads
        // the new mode and date.
        weekLine.setFatherOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialRefresh.autoRefresh();
            }
        });
    }

    /**
     * Both chained requests send the same parameters: the department id and weekLine's selected
     * date.
     */
    private void loadDepList() {
        new PageLoader(getActivity(), APIType.AppointSchDepList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()),
                AppointDepSchListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int respCode, BaseDT obj) {
                if (PageLoader.checkRespError(respCode, obj, getActivity())) {
                    // When this request fails, appointDepSchListDT is cleared and loading still
                    // continues with the doctor list.
                    appointDepSchListDT = (AppointDepSchListDT) obj;
                } else {
                    appointDepSchListDT = null;
                }
                // The doctor request starts only after this response, so refreshDocPage sees both
                // results whatever this one returned.
                loadDocList();
            }
        }).startBackgroundLoad();
    }

    /**
     * On success stores the result and redraws; on failure shows the error page without redrawing.
     * finishRefresh runs in both cases so the refresh indicator always stops.
     */
    private void loadDocList() {
        new PageLoader(getActivity(), APIType.AppointSchDocList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()),
                AppointDocSchListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int respCode, BaseDT obj) {
                if (PageLoader.checkRespError(respCode, obj, getActivity())) {
                    appointDocSchListDT = (AppointDocSchListDT) obj;
                    // Load-more stays off; the listener's onRefreshLoadMore does nothing.
                    materialRefresh.setLoadMore(false);
                    refreshPage();
                } else {
                    materialRefresh.showErrorPage(null, false);
                }
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }

    /**
     * All-week mode needs only this one request, sent with the same department and date parameters
     * as the date-mode pair.
     */
    private void loadDocWeekList() {
        new PageLoader(getActivity(), APIType.AppointDocWeekList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()),
                AppointWeekDocListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int respCode, BaseDT obj) {
                if (PageLoader.checkRespError(respCode, obj, getActivity())) {
                    docWeekListDT = (AppointWeekDocListDT) obj;
                    materialRefresh.setLoadMore(false);
                    refreshPage();
                } else {
                    materialRefresh.showErrorPage(null, false);
                }
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }

    /**
     * Only onRefresh does work; it sends each pull-down or autoRefresh to loadPage.
     */
    private void initRecyclerView() {
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
    }

    /**
     * All-week mode takes one request; date mode takes the chained department-then-doctor pair.
     */
    public void loadPage() {
        if (weekLine.isSelectAll()) {
            loadDocWeekList();
        } else {
            loadDepList();
        }
    }

    /**
     * Uses the same mode test as loadPage. depremark is written in both modes, but only week mode
     * makes it visible, and only when it is non-empty.
     */
    public void refreshPage() {
        if (weekLine.isSelectAll()) {
            refreshDocWeekPage();
        } else {
            refreshDocPage();
        }
        dptLabsTv.setText(curDptItem.depremark);
    }

    /**
     * 刷新按医生展示的结果
     */
    private void refreshDocWeekPage() {
        // Names longer than six characters are cut: an eight-character name becomes its first six
        // plus "...", while six or fewer, or null, pass unchanged.
        toolbar.setTitle(curDptItem.depname != null && curDptItem.depname.length() > 6 ? curDptItem.depname.substring(0, 6) + "..." : curDptItem.depname);
        // In week mode common-number slots are not listed inline; this row stands for them and its
        // click goes to onClick.
        commonBli.setVisibility(View.VISIBLE);
        commonBli.setContent("普通号", "").setArrow(R.drawable.arrow_d).setIcon20dp(-1).setIconTrans48().divGone();
        commonBli.setOnClickListener(this);

        commonItem.setVisibility(View.GONE);

        if (TextUtils.isEmpty(curDptItem.depremark)) {
            dptLabsLl.setVisibility(View.GONE);
            dptLabsTv.setVisibility(View.GONE);
        } else {
            dptLabsLl.setVisibility(View.VISIBLE);
            dptLabsTv.setVisibility(View.VISIBLE);
        }

        // One params object with 5dp margins on every side is reused for each child added to
        // docsLl.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));

        // Cleared before filling so repeated refreshes do not stack duplicate items.
        docsLl.removeAllViews();
        //展示所有医生预约时间
        if (docWeekListDT != null && docWeekListDT.docList != null && docWeekListDT.docList.size() > 0) {
            for (AppointWeekDocListDT.DocListEntity docInfo : docWeekListDT.docList) {
                // Each doctor entry gets the current department id before it is rendered.
                docInfo.dptID = curDptItem.id;
                AppointWeekDocItem weekItem = new AppointWeekDocItem(getActivity(), null);
                // Clicks inside the weekly item come back to this activity's onClick.
                weekItem.setFatherOnclickListener(this);
                weekItem.refreshContent(docInfo);
                docsLl.addView(weekItem, params);
                scrollView.scrollTo(0, 0);
            }
            materialRefresh.disMissErrorPage();
        } else {
            // A missing or empty doctor list replaces the whole page with the empty notice.
            materialRefresh.showErrorPage(null, true).updateErrorPage(null, R.drawable.loading_empty, "当前没有可预约医生，请切换科室！", "");
        }
    }

    /**
     * 刷新按医生展示的结果
     */
    private void refreshDocPage() {
        toolbar.setTitle(curDptItem.depname != null && curDptItem.depname.length() > 6 ? curDptItem.depname.substring(0, 6) + "..." : curDptItem.depname);

        commonBli.setVisibility(View.GONE);

        commonItem.setVisibility(View.VISIBLE);
        commonItem.setFatherOnclickListener(this);
        // appointDepSchListDT may be null here when its request failed; it is passed on as is.
        commonItem.refreshContent(appointDepSchListDT);

        dptLabsLl.setVisibility(View.GONE);
        dptLabsTv.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));

        docsLl.removeAllViews();
        //展示所有医生预约时间
        boolean hasDoc = appointDocSchListDT != null && appointDocSchListDT.schlist != null && appointDocSchListDT.schlist.size() > 0;
        boolean hasDep = appointDepSchListDT != null && appointDepSchListDT.timelist != null && appointDepSchListDT.timelist.size() > 0;
        if (hasDoc) {
            for (AppointDocSchListDT.SchlistEntity appointDTDocInfo : appointDocSchListDT.schlist) {
                AppointDocItem docItem = new AppointDocItem(getActivity(), null);
                docItem.setFatherOnclickListener(this);
                docItem.refreshContent(appointDTDocInfo);
                docsLl.addView(docItem, params);
                scrollView.scrollTo(0, 0);
            }
        }

        // Neither list → full-page empty notice. Common slots but no experts → the page stays and
        // a small notice is added to docsLl. Experts present → their items stay and the error page
        // is dismissed.
        if (!hasDep && !hasDoc) {
            materialRefresh.showErrorPage(null, true).updateErrorPage(null, R.drawable.loading_empty, "当前没有可预约记录，请切换科室或日期！", "");
        } else {
            if (!hasDoc) {
                ErrorPage errorPage = ErrorPage.getSelfInstance(getActivity(), true);
                errorPage.updateErrorPage(null, -1, "当前没有可预约专家，请切换科室或日期！", "");
                errorPage.smallSize();
                docsLl.addView(errorPage, params);
            }
            materialRefresh.disMissErrorPage();
        }
    }

    @OnClick(R.id.add_tv)
    void dpt_filter_tv() {
        // Picking an entry that carries department data replaces curDptItem, closes the dialog and
        // refreshes; a tap with no attached data leaves the dialog open.
        final AppointDptListDialog dptDialog = new AppointDptListDialog(getActivity(), curDptItem, dptListDT);
        dptDialog.setLabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointDptListDT.DepListEntity dptItem = Utils.getViewData(v, AppointDptListDT.DepListEntity.class);
                if (dptItem != null) {
                    curDptItem = dptItem;
                    dptDialog.dismiss();
                    materialRefresh.autoRefresh();
                }
            }
        });
        dptDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only hour items open the confirm screen, and their attached data decides the kind:
        // expert schedule plus time gives an expert booking, otherwise department schedule plus
        // time gives a common booking. Both use weekLine's selected date as the start date.
        if (v instanceof AppointTimeHourItem) {
            AppointDocSchListDT.SchlistEntity docInfo = Utils.getViewData(v, AppointDocSchListDT.SchlistEntity.class);
            AppointDocSchListDT.TimelistEntity timeInfo = Utils.getViewData(v, AppointDocSchListDT.TimelistEntity.class);
            if (docInfo != null && timeInfo != null) {
                AppointCfmDT cfmDT = new AppointCfmDT();
                cfmDT.type = AppointCfmDT.Type_Appoint_Expert;
                cfmDT.docLevel = docInfo.levelname;
                cfmDT.docId = docInfo.doccode;
                cfmDT.docName = docInfo.docname;
                cfmDT.depCode = docInfo.depcode;
                cfmDT.depName = docInfo.depname;
                cfmDT.startDate = weekLine.getSelectDate();
                cfmDT.startTime = timeInfo.starttime;
                cfmDT.schid = timeInfo.schid;
                cfmDT.schCharge = timeInfo.schcharge;
                AppointConfirmActivity.startActivity(getActivity(), cfmDT);
            } else {
                // Common bookings have no doctor, so the doctor fields are empty strings and the
                // department comes from curDptItem.
                AppointDepSchListDT depSchInfo = Utils.getViewData(v, AppointDepSchListDT.class);
                AppointDepSchListDT.TimeEntity depTimeInfo = Utils.getViewData(v, AppointDepSchListDT.TimeEntity.class);
                if (depSchInfo != null && depTimeInfo != null) {
                    AppointCfmDT cfmDT = new AppointCfmDT();
                    cfmDT.type = AppointCfmDT.Type_Appoint_Common;
                    cfmDT.docLevel = "";
                    cfmDT.docId = "";
                    cfmDT.docName = "";
                    cfmDT.depCode = curDptItem.id;
                    cfmDT.depName = curDptItem.depname;
                    cfmDT.startDate = weekLine.getSelectDate();
                    cfmDT.startTime = depTimeInfo.starttime;
                    cfmDT.schid = depTimeInfo.schid;
                    cfmDT.schCharge = depTimeInfo.schcharge;
                    AppointConfirmActivity.startActivity(getActivity(), cfmDT);
                }
            }
        } else if (v == commonBli) {//普通号时间列表
            // The common-number row opens the weekly common-number screen for the current
            // department.
            AppointDepWeekActivity.startActivity(getActivity(), curDptItem);
        }
    }
}
