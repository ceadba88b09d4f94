/*
 * Fills an in-hospital record card from a ZYInfoListDT.ZYInfoEntity. The header shows the
 * inpatient number, and eleven BaseListItem rows are each styled the same way through refreshItem.
 * Rows 1 to 7 get personal and stay details on every refresh, and row 8 is hidden. needShowBalance
 * decides whether rows 9 to 11 show prepaid, balance and total amounts, or only a note in place of
 * the total.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.StrFormatUtil;
import com.ui.BaseListItem;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.ZYInfoListDT;

/**
 * 在院清单
 */
public class ZYQDItem extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.item1)
    BaseListItem item1;
    @BindView(R.id.item2)
    BaseListItem item2;
    @BindView(R.id.item3)
    BaseListItem item3;
    @BindView(R.id.item4)
    BaseListItem item4;
    @BindView(R.id.item5)
    BaseListItem item5;
    @BindView(R.id.item6)
    BaseListItem item6;
    @BindView(R.id.item7)
    BaseListItem item7;
    @BindView(R.id.item8)
    BaseListItem item8;
    @BindView(R.id.item9)
    BaseListItem item9;
    @BindView(R.id.item10)
    BaseListItem item10;
    @BindView(R.id.item11)
    BaseListItem item11;


    public ZYQDItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.zy_qd_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshContent(ZYInfoListDT.ZYInfoEntity zyInfoEntity) {
        // The header reads 住院号（…） with patient_no inserted. There is no null check here, so a null
        // entity throws at this line.
        labTv.setText(String.format("住院号（%s）", zyInfoEntity.patient_no));
        refreshItem(item1, "姓名", zyInfoEntity.name);
        refreshItem(item2, "科室", zyInfoEntity.dept_name);
        refreshItem(item3, "病区", zyInfoEntity.nurse_cell_name);
        refreshItem(item4, "身份证号", zyInfoEntity.idenno);
        refreshItem(item5, "在院状态", zyInfoEntity.getInState());
        refreshItem(item6, "入院时间", zyInfoEntity.in_date);
        refreshItem(item7, "出院时间", zyInfoEntity.out_date);
        // Row 8 is hidden on every refresh and is never given content.
        item8.setVisibility(View.GONE);
        // Both branches set the visibility of rows 9 and 10 explicitly. A card refreshed first
        // with balance and then without therefore hides the rows the earlier call made visible.
        if (zyInfoEntity.needShowBalance()) {
            item9.setVisibility(View.VISIBLE);
            item10.setVisibility(View.VISIBLE);
            // Each amount goes through StrFormatUtil.getFormatFloats and gets the suffix " 元".
            refreshItem(item9, "预交金", StrFormatUtil.getFormatFloats(zyInfoEntity.prepay_cost) + " 元");
            refreshItem(item10, "余额", StrFormatUtil.getFormatFloats(zyInfoEntity.free_cost) + " 元");
            refreshItem(item11, "总费用", StrFormatUtil.getFormatFloats(zyInfoEntity.tot_cost) + " 元");
        } else {
            item9.setVisibility(View.GONE);
            item10.setVisibility(View.GONE);
            // Without balance, row 11 keeps the 总费用 label, but its content says the total is
            // settled at the discharge desk.
            refreshItem(item11, "总费用", "以出院处结算为准");
        }
    }

    /**
     * Applies the same style to every row: label and content, setIcon20dp(-1), setIconTrans48,
     * divGone and a transparent background. The chain relies on each call returning the item.
     */
    private void refreshItem(BaseListItem item, String lab, String con) {
        item.setContent(lab, con)
                .setIcon20dp(-1)
                .setIconTrans48()
                .divGone()
                .setBg(R.color.trans);
    }
}
