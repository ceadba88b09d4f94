/*
 * Same-day registration screen for one department. onCreate reads the current department and the
 * full department list from the launching intent and loads an AppointDayDT before binding the
 * views. initAfterViews shows the department in the toolbar subtitle and fills a common item. It
 * then rebuilds one doctor row for each result entry, registers a pull-to-refresh listener and
 * starts a refresh, which loadPage ends after one second. Tapping the department filter opens a
 * PopupSelector built once from the department list; choosing an entry replaces the current
 * department and updates the subtitle through refreshPage.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.DConst;
import com.ui.PopupSelector;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.AppointDayDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DptListDT;
import com.jalranix.foryou.ui.AppointDayComItem;
import com.jalranix.foryou.ui.AppointDocItem;
import com.jalranix.foryou.ui.PopupCalendar;

import java.util.ArrayList;

public class AppointDayActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dpt_filter_tv)
    TextView dptFilterTv;
    @BindView(R.id.common_tv)
    TextView commonTv;
    @BindView(R.id.common_item)
    AppointDayComItem commonItem;
    @BindView(R.id.expert_tv)
    TextView expertTv;
    @BindView(R.id.docs_ll)
    LinearLayout docsLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Holds the common entry and the doctor list that are rendered once in initAfterViews.
     */
    private AppointDayDT appointDayDT;
    /**
     * Department list whose order is shared with labList, so a selector index maps to its entry in
     * resultlist.
     */
    private DptListDT dptListDT;
    /**
     * Department currently shown. It starts as the one passed in the intent and is replaced by
     * each confirmed selection.
     */
    private DptListDT.DptEntity curDptItem;
    private PopupCalendar popupCalendar;

    /**
     * The two intent objects and the day data are read before the layout is set, so they are ready
     * when the views are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curDptItem = BaseDT.readObjFromIntent(getIntent(), DptListDT.DptEntity.class);
        dptListDT = BaseDT.readObjFromIntent(getIntent(), DptListDT.class);
        appointDayDT = AppointDayDT.getAppointDayDT(this);
        setContentView(R.layout.activity_day_appoint);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "当天挂号");
        toolbar.setSubtitle(curDptItem.departmentName);

        // The refresh listener has to be registered before autoRefresh below, or the started
        // refresh would never reach loadPage.
        initRecyclerView();
        commonItem.refreshContent(appointDayDT.common);

        // A single set of parameters is used for every doctor row: full width, content height, and
        // 5 units converted by DConst.getPx as the margin on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DConst.getPx(5), DConst.getPx(5), DConst.getPx(5), DConst.getPx(5));

        // Clears the container first so rows are not duplicated if this runs more than once. An
        // empty resultList leaves the container empty.
        docsLl.removeAllViews();
        for (AppointDayDT.DocAppointInfo docInfo : appointDayDT.resultList) {
            AppointDocItem docItem = new AppointDocItem(getActivity(), null);
            docItem.refreshContent(docInfo);
            docsLl.addView(docItem, lp);
        }

        // Starts a refresh on the layout. Through the listener this reaches loadPage, which ends
        // it one second later.
        materialRefresh.autoRefresh();
        if (curDptItem != null)
            refreshPage();
    }

    /**
     * Only registers the refresh listener. Load-more and finish events are ignored, and a pull
     * refresh runs loadPage.
     */
    private void initRecyclerView() {
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads no data itself. It posts finishRefresh with a 1000 ms delay, so each refresh indicator
     * stops about one second after it starts.
     */
    public void loadPage() {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                materialRefresh.finishRefresh();
            }
        }, 1000L);
    }

    /**
     * Only the subtitle changes when the department changes; the common item and doctor rows keep
     * their data. curDptItem must not be null.
     */
    public void refreshPage() {
        toolbar.setSubtitle(curDptItem.departmentName);
    }

    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;


//////////////////////////////////////////////////////////////
////////////////////选择部分
//////////////////////////////////////////////////////////////

    private int selectorIndex;
    /**
     * Filled on the first tap and kept afterwards, so later changes to dptListDT do not appear in
     * the selector.
     */
    private ArrayList<String> labList;

    @OnClick(R.id.dpt_filter_tv)
    void dpt_filter_tv() {

        // The selector is final because the anonymous listener is created in the same scope.
        final PopupSelector popupSelector = PopupSelector.getPopupSelector(getActivity());
        if (labList == null) {
            labList = new ArrayList<>();

            // Copies each department name and sets selectorIndex to the current department's
            // position. For example, if the list is A, B, C and the current department is B, the
            // index becomes 1. With no match, the index keeps its previous value, starting at 0.
            for (int i = 0; i < dptListDT.resultlist.size(); i++) {
                DptListDT.DptEntity ent = dptListDT.resultlist.get(i);
                labList.add(ent.departmentName);
                if (curDptItem.departmentName.equals(ent.departmentName))
                    selectorIndex = i;
            }
        }
        popupSelector.refreshTitle("更换科室");
        popupSelector.refreshContent(labList, selectorIndex,
                R.drawable.select_on, R.drawable.select_off);

        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean isCancel, int index) {
                if (!isCancel) {
                    selectorIndex = index;
                    // Because labList and resultlist share the same order, the chosen index picks
                    // the matching entry. The subtitle then follows from refreshPage.
                    curDptItem = dptListDT.resultlist.get(selectorIndex);
                    refreshPage();
                }
            }

            @Override
            public void onMultiResult(boolean isCancel, String labsStr) {

            }
        });
        // The popup is anchored to the toolbar. After it is shown, the 0.5f value and this
        // activity are passed to setBgAlpha.
        popupSelector.showPopupWindow(toolbar);
        popupSelector.setBgAlpha(0.5f, AppointDayActivity.this);
    }


}
