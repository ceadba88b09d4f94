/*
 * Shows one department's appointment schedule for the date chosen on a week strip, and turns a
 * tapped time slot into a booking confirmation. startActivity stores the department and the full
 * department list in the Intent, and onCreate reads them back. initAfterViews then starts a
 * pull-to-refresh whose handler calls loadPage. For a single day, loadPage chains the department
 * schedule request into the doctor schedule request; when the strip selects all days, it makes one
 * request for a week of doctors. Responses are kept in fields and drawn by refreshPage, which
 * rebuilds docsLl on each pass. Choosing another department in the dialog replaces curDptItem and
 * refreshes again, and every request parameter and title reads that field.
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
 * 预约门诊挂号
 */
public class AppointActivity extends RootActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.weekLine)
    AppointWeekLineItem weekLine;
    @BindView(R.id.dpt_labs_tv)
    TextView dptLabsTv;
    @BindView(R.id.common_bli)
    BaseListItem commonBli;
    @BindView(R.id.common_item)
    AppointDepItem commonItem;
    @BindView(R.id.docs_ll)
    LinearLayout docsLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.dpt_labs_ll)
    LinearLayout dptLabsLl;

    //当前选择的科室 必传参数
    private AppointDptListDT.DepListEntity curDptItem;
    /**
     * Read only by the department dialog, which lets the user switch departments; it is never
     * reloaded from the server here.
     */
    private AppointDptListDT dptListDT;
    //医生排班数据集合 & 科室排班记录
    private AppointDocSchListDT appointDocSchListDT;
    /**
     * Left null after a failed department request; refreshDocPage then treats it like an empty
     * time list.
     */
    private AppointDepSchListDT appointDepSchListDT;
    //科室医生一周排班数据
    private AppointWeekDocListDT docWeekListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads back the two extras that startActivity below stores. curDptItem must be present,
        // since the title, the remark and all three requests read its fields.
        super.onCreate(savedInstanceState);
        //1  获取到科室套餐数据 用于切换科室
        curDptItem = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.DepListEntity.class);
        dptListDT = BaseDT.readObjFromIntent(getIntent(), AppointDptListDT.class);
        setContentView(R.layout.activity_appoint);
        ButterKnife.bind(this);
    }

    /**
     * Writes the selected department and the full list into the Intent as the pair that onCreate
     * reads back by class.
     */
    public static void startActivity(Context context, AppointDptListDT dptListDT, AppointDptListDT.DepListEntity depListEntity) {
        Intent i = new Intent(context, AppointActivity.class);
        BaseDT.addToIntentExtr(i, depListEntity);
        BaseDT.addToIntentExtr(i, dptListDT);
        context.startActivity(i);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, curDptItem.depname);
        // initRecyclerView installs the onRefresh handler that turns each refresh into loadPage,
        // so it runs before autoRefresh starts the first load.
        initRecyclerView();
        //2  请求后台获取对应的数据 设置数据填充View进行展示
        materialRefresh.autoRefresh();
        // Any click the week strip reports starts a new refresh; loadPage then reads the strip's
        // current isSelectAll and getSelectDate values.
        weekLine.setFatherOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialRefresh.autoRefresh();
            }
        });
    }
    /***************************************** PageDataRequest  ***************************************************/

    /**
     * 科室排班数据  必须请求
     */
    private void loadDepList() {
        // Requests the department's own time slots for the selected date. The doctor request
        // starts only from this callback, so the two calls run one after the other and refreshPage
        // sees both results.
        new PageLoader(getActivity(), APIType.AppointSchDepList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()), AppointDepSchListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int errorCode, BaseDT resp) {
                // Only the assignment depends on success. On failure the department schedule is
                // cleared and the doctor list is still requested, so a failed department call
                // alone never shows the error page.
                if (PageLoader.checkRespError(errorCode, resp, getActivity()))
                    appointDepSchListDT = (AppointDepSchListDT) resp;
                else
                    appointDepSchListDT = null;
                //继续请求后台
                loadDocList();
            }
        }).startBackgroundLoad();
    }

    /**
     * 请求当前科室和日期下的医生列表信息  可能存在请求不到
     */
    private void loadDocList() {
        new PageLoader(getActivity(), APIType.AppointSchDocList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()), AppointDocSchListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int errorCode, BaseDT resp) {
                // On success the doctor list is stored, load-more is switched off and the page is
                // redrawn together with whatever the department call left. On failure the previous
                // list stays in the field and the error page covers it. finishRefresh runs in both
                // branches, so the pull indicator stops either way.
                if (PageLoader.checkRespError(errorCode, resp, getActivity())) {
                    appointDocSchListDT = (AppointDocSchListDT) resp;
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
     * 请求当前科室下的一周的医生数据  可能存在请求不到
     */
    private void loadDocWeekList() {
        // Used when all days are selected. It sends the same department and date parameters,
        // stores the week of doctors in docWeekListDT and handles success and failure the same way
        // loadDocList does.
        new PageLoader(getActivity(), APIType.AppointDocWeekList, APIManager.getAppointDocListMap(getActivity(), curDptItem.id, weekLine.getSelectDate()), AppointWeekDocListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int errorCode, BaseDT resp) {
                if (PageLoader.checkRespError(errorCode, resp, getActivity())) {
                    docWeekListDT = (AppointWeekDocListDT) resp;
                    materialRefresh.setLoadMore(false);
                    refreshPage();
                } else {
                    materialRefresh.showErrorPage(null, false);
                }
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }

    /***************************************** 页面刷新入口相关内容  ***************************************************/

    private void initRecyclerView() {
        // Only onRefresh does work here. Load-more stays empty because each successful load
        // switches load-more off.
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
    }

    /**
     * 入口方法
     */
    public void loadPage() {
        // The branch has to match the one in refreshPage: the week view draws docWeekListDT, and
        // the day view draws the two schedule fields.
        if (weekLine.isSelectAll()){
            loadDocWeekList();
        }else {
            loadDepList();
        }
    }

    /**
     * item选择和刷新入口
     */
    public void refreshPage() {
        // Picks the renderer from the strip's current mode, not from which request finished. The
        // remark text is set in both modes, but only the week view can make its row visible.
        if (weekLine.isSelectAll()){
            refreshDocWeekPage();
        }else {
            refreshDocPage();
        }
        dptLabsTv.setText(curDptItem.depremark);
    }

    /**
     * 刷新页面一周的医生排班选择
     */
    private void refreshDocWeekPage() {
        // Names longer than six characters are cut to their first six plus "...". For example, a
        // nine-character name shows six characters and the dots. A null name is passed through
        // unchanged.
        toolbar.setTitle(curDptItem.depname != null && curDptItem.depname.length() > 6 ? curDptItem.depname.substring(0, 6) + "..." : curDptItem.depname);
        // In the week view the general-number row is shown and clickable; onClick sends it to the
        // department's week page. The per-date department item is hidden.
        commonBli.setVisibility(View.VISIBLE);
        commonBli.setContent("普通号", "").setArrow(R.drawable.arrow_d).setIcon20dp(-1).setIconTrans48().divGone();
        commonBli.setOnClickListener(this);
        commonItem.setVisibility(View.GONE);
        // The remark row appears only when depremark has text.
        if (TextUtils.isEmpty(curDptItem.depremark)) {
            dptLabsLl.setVisibility(View.GONE);
            dptLabsTv.setVisibility(View.GONE);
        } else {
            dptLabsLl.setVisibility(View.VISIBLE);
            dptLabsTv.setVisibility(View.VISIBLE);
        }
        //配置布局属性
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));
        //执行动态布局
        docsLl.removeAllViews();
        // removeAllViews above clears the previous refresh's cards. One card is then built per
        // week entry, and a null or empty list falls through to the empty page.
        if (docWeekListDT != null && docWeekListDT.docList!=null && docWeekListDT.docList.size() > 0){
            for(AppointWeekDocListDT.DocListEntity item : docWeekListDT.docList){
                // Each entry is tagged with the current department id before it is given to its
                // card.
                item.dptID = this.curDptItem.id;
                AppointWeekDocItem docItem = new AppointWeekDocItem(getActivity(), null);
                docItem.setFatherOnclickListener(this);  //默认就是添加事件
                docItem.refreshContent(item);
                docsLl.addView(docItem, lp);
                // Resets the scroll to the top. It runs once per card, and only the last call has
                // an effect.
                scrollView.scrollTo(0, 0);
            }
            //隐藏错误页
            materialRefresh.disMissErrorPage();
        }else {
            // With no doctors for the week, a full error page with the empty image covers the
            // content.
            materialRefresh.showErrorPage(null, true)
                    .updateErrorPage(null, R.drawable.loading_empty, "当前没有可预约医生，请切换科室！", "");
        }
    }

    /**
     * 刷新所选日期的排班页面
     */
    private void refreshDocPage() {
        toolbar.setTitle(curDptItem.depname != null && curDptItem.depname.length() > 6 ? curDptItem.depname.substring(0, 6) + "..." : curDptItem.depname);
        commonBli.setVisibility(View.GONE);
        commonItem.setVisibility(View.VISIBLE);
        commonItem.setFatherOnclickListener(this);
        // Filled even when appointDepSchListDT is null.
        commonItem.refreshContent(appointDepSchListDT);
        // The day view always hides the remark row.
        dptLabsLl.setVisibility(View.GONE);
        dptLabsTv.setVisibility(View.GONE);
        //配置布局属性
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));
        //执行动态布局
        docsLl.removeAllViews();
        //刷新所有的数据 当数据不为空的时候进行刷新
        boolean hasDocSchList = appointDocSchListDT != null && appointDocSchListDT.schlist != null && appointDocSchListDT.schlist.size()>0;
        // The two flags give three outcomes. If there are doctor slots, their cards are shown and
        // the error page is hidden. If there are only department slots, a small inline notice goes
        // under the department item. If there are neither, the full empty page is shown.
        boolean hasDepSchList = appointDepSchListDT != null && appointDepSchListDT.timelist != null && appointDepSchListDT.timelist.size()>0;
        if (hasDocSchList){
            for(AppointDocSchListDT.SchlistEntity item : appointDocSchListDT.schlist){
                AppointDocItem docItem = new AppointDocItem(getActivity(), null);
                docItem.setFatherOnclickListener(this);  //默认就是添加事件
                docItem.refreshContent(item);
                docsLl.addView(docItem, lp);
                scrollView.scrollTo(0, 0);
            }
        }
        if (hasDepSchList || hasDocSchList){
            //没有专家排班时显示提示
            if (!hasDocSchList){
                // The notice is added inside docsLl, so removeAllViews on the next refresh clears
                // it together with the cards.
                ErrorPage errorPage = ErrorPage.getSelfInstance(getActivity(), true);
                errorPage.updateErrorPage(null, -1, "当前没有可预约专家，请切换科室或日期！", "");
                errorPage.smallSize();
                docsLl.addView(errorPage, lp);
            }
            materialRefresh.disMissErrorPage();
        }else {
            materialRefresh.showErrorPage(null, true)
                    .updateErrorPage(null, R.drawable.loading_empty, "当前没有可预约记录，请切换科室或日期！", "");
        }
    }
    /***************************************** 科室筛选相关内容  ***************************************************/
    /**
     * 科室类目筛选
     */
    @OnClick(R.id.add_tv)
    void dpt_filter_tv() {
        // The dialog gets the current department and the full list. Each clickable entry carries a
        // department as view data, which the click handler reads back.
        AppointDptListDialog dptListDialog = new AppointDptListDialog(getActivity(), curDptItem, dptListDT);
        dptListDialog.setLabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointDptListDT.DepListEntity dpt = Utils.getViewData(v, AppointDptListDT.DepListEntity.class);
                // A click whose view carries no department is ignored and the dialog stays open.
                // Otherwise curDptItem is replaced and a refresh reloads the data and title for
                // the new department.
                if (dpt != null) {
                    curDptItem = dpt;
                    dptListDialog.dismiss();
                    materialRefresh.autoRefresh();
                }
            }
        }).show();
    }
    /***************************************** 全局属性控制点击事件  ***************************************************/

    @Override
    public void onClick(View v) {
        //1  根据不同属性进行数据获取
        if (v instanceof AppointTimeHourItem){
            //医生排班时段
            AppointDocSchListDT.SchlistEntity schlistEntity = Utils.getViewData(v, AppointDocSchListDT.SchlistEntity.class);
            // A time-slot item carries either a doctor schedule or a department schedule. The
            // doctor pair is tried first; type 20 marks a doctor booking.
            AppointDocSchListDT.TimelistEntity timelistEntity = Utils.getViewData(v, AppointDocSchListDT.TimelistEntity.class);
            // Both doctor objects must be attached to the view; if either is missing, the
            // department pair is tried instead. The booking date comes from the week strip, not
            // from the slot.
            if (schlistEntity!= null && timelistEntity != null){
                AppointCfmDT appointCfmDT = new AppointCfmDT();
                appointCfmDT.type = AppointCfmDT.Type_Appoint_Expert;
                appointCfmDT.docLevel = schlistEntity.levelname;
                appointCfmDT.docId = schlistEntity.doccode;
                appointCfmDT.docName = schlistEntity.docname;
                appointCfmDT.depCode = schlistEntity.depcode;
                appointCfmDT.depName = schlistEntity.depname;
                appointCfmDT.startDate = weekLine.getSelectDate();
                appointCfmDT.startTime = timelistEntity.starttime;
                appointCfmDT.schid = timelistEntity.schid;
                appointCfmDT.schCharge = timelistEntity.schcharge;
                AppointConfirmActivity.startActivity(getActivity(), appointCfmDT);
            }else {
                //科室排班时段
                AppointDepSchListDT depSchListDT = Utils.getViewData(v, AppointDepSchListDT.class);
                AppointDepSchListDT.TimeEntity timeEntity = Utils.getViewData(v, AppointDepSchListDT.TimeEntity.class);
                // If neither pair is attached, the tap does nothing.
                if (depSchListDT != null && timeEntity != null){
                    AppointCfmDT appointCfmDT = new AppointCfmDT();
                    // A department booking (type 10) has no doctor, so the doctor fields are empty
                    // strings. Code and name come from curDptItem, not from the tapped data.
                    appointCfmDT.type = AppointCfmDT.Type_Appoint_Common;
                    appointCfmDT.docLevel = "";
                    appointCfmDT.docId = "";
                    appointCfmDT.docName = "";
                    appointCfmDT.depCode = curDptItem.id;
                    appointCfmDT.depName = curDptItem.depname;
                    appointCfmDT.startDate = weekLine.getSelectDate();
                    appointCfmDT.startTime = timeEntity.starttime;
                    appointCfmDT.schid = timeEntity.schid;
                    appointCfmDT.schCharge = timeEntity.schcharge;
                    AppointConfirmActivity.startActivity(getActivity(), appointCfmDT);
                }
            }
        }else if (v == commonBli){
            //普通号 点击进入周排班页面
            AppointDepWeekActivity.startActivity(getActivity(), curDptItem);
        }
    }
}
