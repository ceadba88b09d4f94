/*
 * Lists today's bookable time slots for one department and opens the confirm screen for the slot
 * the user taps. The launching Intent carries the department list and the current department.
 * initAfterViews installs a refresh listener and starts a refresh; that listener calls loadPage,
 * which fetches the schedule and passes it to refreshPage. refreshPage builds up to two
 * common-clinic slots plus one card per expert schedule, or shows an empty page when there are
 * neither. Choosing a department in the dialog replaces curDptItem and refreshes again. onClick
 * turns a tapped slot into an AppointCfmDT for AppointDayConfirmActivity.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.DConst;
import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDepDaySchListDT;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.dia.AppointDptListDialog;
import com.jalranix.foryou.ui.AppointDayDocItem;
import com.jalranix.foryou.ui.AppointTimeHourItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

public class AppointDayTimeListActivity extends RootActivity implements View.OnClickListener {
    /**
     * Last schedule loaded successfully; refreshPage reads it without a null check on the
     * common-slot path, so it runs only after a successful load.
     */
    private AppointDepDaySchListDT appointDepDaySchListDT;
    /**
     * Full department list, passed unchanged to the department picker dialog.
     */
    private AppointDptListDT       dptListDT;
    /**
     * Department now shown. Its id keys the schedule request and it is replaced when the user
     * picks another department; it must be non-null, since initAfterViews reads depname straight
     * away.
     */
    private AppointDptListDT.DepListEntity curDptItem;

    @BindView(R.id.toolbar)
    Toolbar                toolbar;
    @BindView(R.id.dpt_labs_tv)
    TextView               dptLabsTv;
    @BindView(R.id.dpt_labs_ll)
    LinearLayout           dptLabsLl;
    @BindView(R.id.scroll_ll)
    LinearLayout           scrollLl;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout  materialRefresh;
    @BindView(R.id.docs_ll)
    LinearLayout           docsLl;
    @BindView(R.id.scroll_view)
    ScrollView             scrollView;
    @BindView(R.id.com_hour_ll)
    LinearLayout           comHourLl;
    @BindView(R.id.com_hour_item1)
    AppointTimeHourItem    comHourItem1;
    @BindView(R.id.com_hour_item2)
    AppointTimeHourItem    comHourItem2;
    @BindView(R.id.add_tv)
    TextView      addTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curDptItem = BaseDT.readObjFromIntent(getIntent(),AppointDptListDT.DepListEntity.class);
        dptListDT = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.class);
        setContentView(R.layout.activity_appoint_day_list);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context,AppointDptListDT dptListDT, AppointDptListDT.DepListEntity curDptItem) {
        Intent intent = new Intent(context, AppointDayTimeListActivity.class);
        // Both extras are added without null checks, unlike the result screen's startActivity.
        BaseDT.addToIntentExtr(intent,curDptItem);
        BaseDT.addToIntentExtr(intent, dptListDT);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The toolbar starts with the full department name; refreshPage later shortens it.
        setCommonToolbar(toolbar, curDptItem.depname);
        initRecyclerView();
        // The refresh listener is installed first so that the refresh started here has a handler
        // that calls loadPage.
        materialRefresh.autoRefresh();
    }

    private void initRecyclerView() {
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                // Only pull-to-refresh does anything; load-more is switched off after every
                // successful load.
                loadPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadPage() {
        // Requests the department's day schedule using curDptItem.id and an empty string as the
        // second value.
        new PageLoader(getActivity(), APIType.AppointSchDayList, APIManager.getAppointDocListMap(getActivity(),curDptItem.id,""), AppointDepDaySchListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int startId, BaseDT response) {
                // Only a response that passes checkRespError replaces the stored schedule; on
                // failure the previous data stays and the full-page error is shown.
                if(PageLoader.checkRespError(startId, response,getActivity())){
                    appointDepDaySchListDT = (AppointDepDaySchListDT) response;
                    materialRefresh.setLoadMore(false);
                    refreshPage();
                }else{
                    materialRefresh.showErrorPage(null,false);
                }
                // Runs on both branches so the refresh spinner always stops.
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }


    public void refreshPage() {
        dptLabsTv.setText(curDptItem.depremark);
        // Names longer than six characters are cut to the first six plus "...": an eight-character
        // name shows its first six characters and "...". A null name is passed through unchanged.
        String title = curDptItem.depname != null && curDptItem.depname.length() > 6 ? curDptItem.depname.substring(0, 6) + "..." : curDptItem.depname;
        toolbar.setTitle(title);

        AppointDepDaySchListDT.SchInfoEntity comSchInfoEntity = appointDepDaySchListDT.getComSchInfoEntity();

        if(comSchInfoEntity != null){
            comHourLl.setVisibility(View.VISIBLE);
            // Only the first two time entries of the common schedule are shown, at index 0 and 1;
            // each row whose entry is missing is hidden.
            AppointDepDaySchListDT.TimeEntity timeEntity1 = comSchInfoEntity.getTimeEntity(0);
            AppointDepDaySchListDT.TimeEntity timeEntity2 = comSchInfoEntity.getTimeEntity(1);
            if(timeEntity1 != null){
                comHourItem1.setVisibility(View.VISIBLE);
                // Slot rows report clicks to this activity, whose onClick reads the schedule and
                // time entry back from the view.
                comHourItem1.setFatherOnclickListener(this);
                comHourItem1.refreshContent(comSchInfoEntity, timeEntity1);
            }else{
                comHourItem1.setVisibility(View.GONE);
            }
            if(timeEntity2 != null){
                comHourItem2.setVisibility(View.VISIBLE);
                comHourItem2.setFatherOnclickListener(this);
                comHourItem2.refreshContent(comSchInfoEntity, timeEntity2);
            }else{
                comHourItem2.setVisibility(View.GONE);
            }
        }else{
            comHourLl.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every card and inline notice added to docsLl gets this full-width layout with
        // DConst.getPx(5) on each side.
        lp.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));
        // Cleared before rebuilding so that switching departments does not pile up the previous
        // department's cards.
        docsLl.removeAllViews();
        boolean isHasExpert = false;
        if (appointDepDaySchListDT != null && appointDepDaySchListDT.hasExpertSchInfoEntity()) {
            isHasExpert = true;
        }

        if(isHasExpert){
            // Adds one AppointDayDocItem for each schedule entry of expert type, skipping the
            // common entry shown above.
            for(AppointDepDaySchListDT.SchInfoEntity schInfoEntity : appointDepDaySchListDT.schlist){
                if(schInfoEntity.isExpertType()){
                    AppointDayDocItem appointDayDocItem = new AppointDayDocItem(getActivity(), null);
                    appointDayDocItem.setFatherOnclickListener(this);
                    appointDayDocItem.refreshContent(schInfoEntity);
                    docsLl.addView(appointDayDocItem,lp);
                    // Resetting the scroll while adding cards leaves the new list showing from the
                    // top.
                    scrollView.scrollTo(0,0);
                }
            }
        }

        // Three outcomes. With no common slots and no experts, a full-page empty error covers
        // everything. With common slots but no experts, a small inline notice goes into docsLl and
        // the full-page error is dismissed. With any expert, the error is simply dismissed.
        if(comSchInfoEntity == null && !isHasExpert){
            materialRefresh.showErrorPage(null, true)
                    .updateErrorPage(null, R.drawable.loading_empty,  "当前没有可挂号记录，请切换科室！", "");
        }else{
            if(!isHasExpert){
                ErrorPage errorPage = ErrorPage.getSelfInstance(getActivity(), true);
                errorPage.updateErrorPage(null, -1, "当前没有可挂号专家，请切换科室！", "");
                errorPage.smallSize();
                docsLl.addView(errorPage, lp);
            }
            materialRefresh.disMissErrorPage();
        }
    }

    @OnClick(R.id.add_tv)
    void dpt_filter_tv() {
        // The add button opens a picker over dptListDT with curDptItem as the starting choice.
        final AppointDptListDialog appointDptListDialog = new AppointDptListDialog(getActivity(), curDptItem, dptListDT);

        appointDptListDialog.setLabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen department comes from data attached to the tapped label; a label
                // without one is ignored and the dialog stays open.
                AppointDptListDT.DepListEntity depListEntity = Utils.getViewData(v, AppointDptListDT.DepListEntity.class);
                if(depListEntity != null){
                    curDptItem = depListEntity;
                    appointDptListDialog.dismiss();
                    // Starting a refresh reloads the schedule for the new curDptItem through
                    // loadPage.
                    materialRefresh.autoRefresh();
                }
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Only AppointTimeHourItem views are handled, and only when they carry both a schedule
        // entry and a time entry; other clicks do nothing.
        if(v instanceof AppointTimeHourItem){
            AppointDepDaySchListDT.SchInfoEntity schInfoEntity = Utils.getViewData(v, AppointDepDaySchListDT.SchInfoEntity.class);
            AppointDepDaySchListDT.TimeEntity timeEntity = Utils.getViewData(v, AppointDepDaySchListDT.TimeEntity.class);
            if(schInfoEntity != null && timeEntity != null){
                if(schInfoEntity.isExpertType()){
                    // An expert slot takes doctor and department details from its schedule entry.
                    AppointCfmDT appointCfmDT = new AppointCfmDT();
                    appointCfmDT.type = AppointCfmDT.Type_Day_Expert;
                    appointCfmDT.docLevel = schInfoEntity.levelname;
                    appointCfmDT.docId = schInfoEntity.doccode;
                    appointCfmDT.docName = schInfoEntity.docname;
                    appointCfmDT.depCode = schInfoEntity.depcode;
                    appointCfmDT.depName = schInfoEntity.depname;
                    appointCfmDT.startDate = schInfoEntity.schdate;
                    appointCfmDT.nooncode = timeEntity.nooncode;
                    appointCfmDT.startTime = timeEntity.getTimeStr();
                    appointCfmDT.schid = timeEntity.id;
                    appointCfmDT.schCharge = timeEntity.regfee;
                    AppointDayConfirmActivity.startActivity(getActivity(), appointCfmDT, curDptItem);
                }else{
                    // A common slot has blank doctor fields and takes its department from
                    // curDptItem rather than from the schedule entry; the date, half-day code,
                    // time, slot id and fee are filled the same way as for an expert.
                    AppointCfmDT appointCfmDT = new AppointCfmDT();
                    appointCfmDT.type = AppointCfmDT.Type_Day_Common;
                    appointCfmDT.docLevel = "";
                    appointCfmDT.docId = "";
                    appointCfmDT.docName = "";
                    appointCfmDT.depCode = curDptItem.id;
                    appointCfmDT.depName = curDptItem.depname;
                    appointCfmDT.startDate = schInfoEntity.schdate;
                    appointCfmDT.nooncode = timeEntity.nooncode;
                    appointCfmDT.startTime = timeEntity.getTimeStr();
                    appointCfmDT.schid = timeEntity.id;
                    appointCfmDT.schCharge = timeEntity.regfee;
                    AppointDayConfirmActivity.startActivity(getActivity(), appointCfmDT, curDptItem);
                }
            }
        }
    }
}
