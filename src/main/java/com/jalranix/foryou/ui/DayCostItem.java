/*
 * A tappable row for one day's cost. refreshContent shows the date, the total as a highlighted
 * amount with a 元 suffix, and an icon, and it keeps the day entry and its parent DaysCostDTR. A
 * tap on the row calls loadPage, which asks PageLoader for that day's detail using the entry's
 * operdates and inhospitalfeeid. When the response passes checkRespError, loadPage opens
 * OneDayCostActivity with the response, the day entry and the parent record placed in the intent.
 * refreshContent must run before any tap, because loadPage reads dayDetail.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.OneDayCostActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDT;
import com.jalranix.foryou.data.DaysCostDTR;
import com.jalranix.foryou.data.OneDayCostDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

public class DayCostItem extends BaseView {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.con_lab_tv)
    TextView conLabTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;

    /**
     * Held only so it can be passed on to the detail screen together with the day entry.
     */
    private DaysCostDTR father;
    private DaysCostDT.DayCostEntity dayDetail;

    public DayCostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.day_cost_item;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(DaysCostDTR father, DaysCostDT.DayCostEntity dayDetail, int srcId) {
        this.father = father;
        this.dayDetail = dayDetail;
        labTv.setText(dayDetail.operdates);
        // tmp is the formatted number followed by 元. Only the number part is passed to
        // getHighLightStr, along with the app_bg color.
        String formatFloats = StrFormatUtil.getFormatFloats(dayDetail.totcost);
        String tmp = formatFloats + "元";
        contentTv.setText(Utils.getHighLightStr(tmp, formatFloats, getResources().getColor(R.color.app_bg)));
        iconIv.setImageResource(srcId);
    }

    @OnClick(R.id.root_ll)
    void root_ll() {
        loadPage();
    }

    /**
     * Builds the request from the stored day entry, so it throws a NullPointerException if
     * refreshContent has not been called yet.
     */
    public void loadPage() {
        PageLoader pageLoader = new PageLoader(getContext(), APIType.OneDayCost, APIManager.getDaysCostMap(getContext(), dayDetail.operdates, dayDetail.inhospitalfeeid),
                OneDayCostDT.class);
        pageLoader.setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int apiType, BaseDT respDT) {
                // Only a response that checkRespError accepts opens the detail screen. Otherwise
                // the callback does nothing more.
                if (PageLoader.checkRespError(apiType, respDT, getContext())) {
                    OneDayCostDT oneDayCostDT = (OneDayCostDT) respDT;
                    Intent intent = new Intent(getContext(), OneDayCostActivity.class);
                    BaseDT.addToIntentExtr(intent, oneDayCostDT);
                    BaseDT.addToIntentExtr(intent, dayDetail);
                    BaseDT.addToIntentExtr(intent, father);
                    // The activity is started from the view's context, which is whatever context
                    // this item was inflated with.
                    getContext().startActivity(intent);
                }
            }
        }).startLoad();
    }
}
