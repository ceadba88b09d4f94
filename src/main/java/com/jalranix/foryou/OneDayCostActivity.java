/*
 * Shows one day's cost list: the date, the member's name, the day's total with the amount
 * highlighted, then a table. The day's date and total come from a DayCostEntity, and the table
 * rows come from a OneDayCostDT. onCreate reads both from the launching Intent by class and binds
 * the views. initAfterViews titles the toolbar and calls refreshPage. refreshPage empties the
 * table container, adds a header row, then adds one striped row per resultlist entry.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ui.BaseListItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDT;
import com.jalranix.foryou.data.OneDayCostDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.OneDayCostItem;
import com.jalranix.foryou.utils.Utils;

/**
 * 住院日账单明细 ===>>
 */
public class OneDayCostActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_bli)
    BaseListItem nameBli;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.prepay_bli)
    BaseListItem prepayBli;
    @BindView(R.id.more_waiting_ll)
    LinearLayout moreWaitingLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Supplies the table rows through resultlist.
     */
    private OneDayCostDT oneDayCostDT;
    /**
     * Supplies the date (operdates) and the day's total (totcost) shown above the table.
     */
    private DaysCostDT.DayCostEntity dayDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneDayCostDT = BaseDT.readObjFromIntent(getIntent(), OneDayCostDT.class);
        dayDetail = BaseDT.readObjFromIntent(getIntent(), DaysCostDT.DayCostEntity.class);
        setContentView(R.layout.activity_one_days_cost);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "费用清单");
        refreshPage();
    }

    public void refreshPage() {
        // Requires both extras: dayDetail and oneDayCostDT.resultlist are dereferenced here and
        // below without null checks.
        dateTv.setText(dayDetail.operdates);

        // These two are text colors for the label and value of each label/value item, not
        // backgrounds.
        int colorBg = getResources().getColor(R.color.text_primary);
        int colorLine = getResources().getColor(R.color.text_secondary);

        // The full text is the total plus 元, and the bare total is the part passed for the app_bg
        // color. For totcost 120 the arguments are "120元" and "120".
        SpannableString userHintStr = Utils.getHighLightStr(dayDetail.totcost + "元",
                dayDetail.totcost + "",
                getResources().getColor(R.color.app_bg));

        nameBli.setTextCol(colorBg, colorLine);
        nameBli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        prepayBli.setTextCol(colorBg, colorLine);
        prepayBli.setContent("今日合计", userHintStr);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int colorBg2 = getResources().getColor(R.color.white);
        int colorLine2 = getResources().getColor(R.color.grey50);
        int colorFold = getResources().getColor(R.color.grey100);

        // Emptied first, so calling refreshPage again rebuilds the table instead of duplicating
        // it.
        moreWaitingLl.removeAllViews();
        //===> 费用项目头信息
        OneDayCostItem moreWaitingItem
                = new OneDayCostItem(getActivity(), null);
        // Header row: only a background color is passed, and the item supplies its own column
        // titles.
        moreWaitingItem.refreshContent(colorFold);
        moreWaitingLl.addView(moreWaitingItem, layoutParams);

        //===> 费用项目
        for (int i = 0; i < oneDayCostDT.resultlist.size(); i++) {
            OneDayCostItem oneDayCostItem
                    = new OneDayCostItem(getActivity(), null);
            // Even rows get white and odd rows grey50, matching the other fee tables.
            oneDayCostItem.refreshContent(oneDayCostDT.resultlist.get(i), i % 2 == 0 ? colorBg2 : colorLine2);
            moreWaitingLl.addView(oneDayCostItem, layoutParams);
        }

        // Shown unconditionally, even when resultlist is empty and only the header row exists.
        scrollLl.setVisibility(View.VISIBLE);
    }

}
