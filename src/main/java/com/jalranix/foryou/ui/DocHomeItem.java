/*
 * A card for one schedule day. The label is built from the date, its weekday and the session time,
 * and the remaining-number status is written into accountTv by the schedule entry itself. Below
 * that, the card stacks AppointTimeLineItem rows, each made from a copy of the entry's time list.
 * The rows share this view's parent click listener.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDocWeekSchDT;

import java.util.ArrayList;

public class DocHomeItem extends BaseView {
    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.appoint_time_ll)
    LinearLayout appointTimeLl;
    @BindView(R.id.doc_root_ll)
    LinearLayout docRootLl;

    public DocHomeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.doc_home_item;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(AppointDocWeekSchDT.SchlistEntity schDetail) {
        // The label is the date, its weekday and the session time, separated by single spaces.
        labTv.setText(String.format("%s %s %s", schDetail.schdate, StrFormatUtil.getWeekDay(schDetail.schdate), schDetail.getSchtime()));

        schDetail.setLeftNumStatus(accountTv);
        // Old rows are removed first, so calling refreshContent again rebuilds the list instead of
        // appending to it.
        appointTimeLl.removeAllViews();
        // One LayoutParams instance is shared by every row added below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayList<AppointDocWeekSchDT.TimelistEntity> list = schDetail.timelist;
        // Each line item consumes entries from the copy; the original list is restored afterwards
        schDetail.timelist = (ArrayList<AppointDocWeekSchDT.TimelistEntity>) list.clone();
        // The loop only ends once the line items have emptied the copy. It also stops at once if
        // the copy is empty.
        while (schDetail.timelist != null && schDetail.timelist.size() > 0) {
            AppointTimeLineItem appointTimeLineItem = new AppointTimeLineItem(getContext(), null);
            appointTimeLineItem.setFatherOnclickListener(fatherOnClickListener);
            appointTimeLineItem.refreshContent(schDetail);
            appointTimeLl.addView(appointTimeLineItem, lp);
        }
        // Putting back the original list leaves the caller's entry with its full time list for
        // later refreshes. ArrayList.clone is shallow, so the entries themselves are shared.
        schDetail.timelist = list;
    }

    /**
     * The card's root click is bound to this handler, which does nothing.
     */
    @OnClick(R.id.doc_root_ll)
    public void onClick() {
    }
}
