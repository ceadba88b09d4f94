/*
 * One row of up to five department labels inside a LabsCardItem. refreshContent measures
 * department names against the row width and removes the ones it shows from the caller's list, so
 * a card can call it again and again to spread one list over many rows. Each shown label carries
 * its entity, and the row carries the parent data. onClick reads both back through
 * Utils.getViewData to choose between an info box, the outer listener and one of two appointment
 * screens.
 */
package com.jalranix.foryou.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.jalranix.foryou.AppointDayTimeListActivity;
import com.jalranix.foryou.AppointTimeListActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDptListDT;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室行
 */
public class LabsLineItem extends BaseView {
    /**
     * Labels are filled in this order, and once one is hidden in a call, every label after it
     * stays hidden too.
     */
    @BindViews({R.id.lab1_tv, R.id.lab2_tv, R.id.lab3_tv, R.id.lab4_tv, R.id.lab5_tv})
    List<TextView> labTVs;
    @BindView(R.id.rootLl)
    LinearLayout rootLl;

    public void setLabClickListener(View.OnClickListener fatherListener) {
        this.fatherListener = fatherListener;
    }

    private OnClickListener fatherListener;

    public LabsLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.labs_line;
    }

    @Override
    public void initAfterViews() {
    }

    //给行项设置数据 返回设置文字之后的范围
    @SuppressLint("DefaultLocale")
    public int refreshContent(AppointDptListDT parent, final ArrayList<AppointDptListDT.DepListEntity> list, int fatherWidth, final AppointDptListDT.DepListEntity seletedEntity) {
        // Fills labels from the front of list, removing each shown entry, and stops at the first
        // name that does not fit; the first label always takes a name, even one wider than the row.
        // Returns the index of the last filled label. Storing parent here lets onClick hand it to
        // the appointment screens.
        Utils.setViewData(this, parent);
        int n = 0;
        if (list != null) {
            TextView labTV = labTVs.get(0);
            TextPaint textPaint = labTV.getPaint();
            // Every label is measured with the first label's paint, padding and margins, so all
            // labels must share text size and spacing. The cast needs the label's parent to be a
            // LinearLayout.
            int labPadding = labTV.getPaddingLeft() + labTV.getPaddingRight() + ((LinearLayout.LayoutParams) labTV.getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams) labTV.getLayoutParams()).rightMargin;
            int count = Math.min(list.size(), labTVs.size());

            float totalTextWidth = 0;
            // getWidth is 0 before the row is laid out, so a fresh row relies on fatherWidth.
            int width = Math.max(fatherWidth, getWidth());
            for (int i = 0; i < labTVs.size(); i++) {
                TextView itemTV = labTVs.get(i);
                if (i < count) {
                    AppointDptListDT.DepListEntity entity = list.get(0);
                    float widthF = textPaint.measureText(entity.depname);
                    // Example: with width 1000, labPadding 40 and names measuring 200, 300 and
                    // 350, the totals are 240, 580 and 970, so three labels fit. A fourth name of
                    // 100 would reach 1110 and end the row.
                    totalTextWidth = totalTextWidth + widthF + labPadding;

                    if (totalTextWidth < width || i == 0) {
                        if (seletedEntity != null && entity.id.equals(seletedEntity.id)) {
                            itemTV.setBackgroundResource(R.drawable.select_r_trans_bg2_down);
                        } else {
                            itemTV.setBackgroundResource(R.drawable.select_r_trans2);
                        }
                        // Entries whose isOut is false get grey400, and the rest get
                        // text_secondary.
                        itemTV.setTextColor(getResources().getColor(entity != null && !entity.isOut() ? R.color.grey400 : R.color.text_secondary));
                        itemTV.setText(entity.depname);
                        itemTV.setVisibility(VISIBLE);
                        Utils.setViewData(itemTV, entity);
                        list.remove(entity);
                        n = i;
                    } else {
                        // Pushing the total past width makes every later label fail the test, so a
                        // shorter name further down the list cannot fill the gap.
                        totalTextWidth = width + 1;
                        itemTV.setVisibility(GONE);
                    }
                } else {
                    totalTextWidth = width + 1;
                    itemTV.setVisibility(GONE);
                }
            }
        }


        return n;
    }

    @OnClick({R.id.lab1_tv, R.id.lab2_tv, R.id.lab3_tv, R.id.lab4_tv, R.id.lab5_tv})
    public void onClick(View v) {
        AppointDptListDT.DepListEntity entity = Utils.getViewData(v, AppointDptListDT.DepListEntity.class);
        // The order matters. Entries with isOut false show the info box before any listener runs.
        // Next, an outer listener takes the click. Only when there is no listener does the row
        // open a screen itself.
        if (entity != null && !entity.isOut()) {
            SYSTools.showInfoBox("当前科室暂不支持线上预约，请到医院预约挂号。", getContext());
            return;
        }

        if (fatherListener != null) {
            fatherListener.onClick(v);
            return;
        }

        if (entity != null) {
            // isTodayAppointType picks the screen, and both screens get the parent data that
            // refreshContent stored on the row.
            if (entity.isTodayAppointType) {
                AppointDayTimeListActivity.startActivity(getContext(), Utils.getViewData(this, AppointDptListDT.class), entity);
            } else {
                AppointTimeListActivity.startActivity(getContext(), Utils.getViewData(this, AppointDptListDT.class), entity);
            }
            return;
        }
        switch (v.getId()) {
        }
    }
}
