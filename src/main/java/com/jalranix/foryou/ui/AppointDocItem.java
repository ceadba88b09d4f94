/*
 * Fills a doctor row either from a full schedule entry or from a same-day appointment summary. The
 * schedule overload sets the texts, remaining count, photo and study time. It then builds
 * AppointTimeLineItem rows from a copy of timelist that the rows consume, and restores the
 * original list afterwards.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDayDT;
import com.jalranix.foryou.data.AppointDocSchListDT;

import java.util.ArrayList;

public class AppointDocItem extends BaseView {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.appoint_time_ll)
    LinearLayout appointTimeLl;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.study_time_tv)
    TextView studyTimeTv;
    @BindView(R.id.account_tv)
    TextView accountTv;

    public AppointDocItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no null check on the entity. A null timelist is allowed: the copy is null, no rows
     * are added, and null is put back.
     */
    public void refreshContent(AppointDocSchListDT.SchlistEntity schlistEntity) {
        dptNameTv.setText(schlistEntity.docname);
        levelTv.setText(schlistEntity.levelname);
        typeTv.setText(schlistEntity.goodat);
        schlistEntity.setLeftNumStatus(accountTv);
        schlistEntity.loadImg(iconIv);
        studyTimeTv.setText(schlistEntity.getSchtime());

        appointTimeLl.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayList<AppointDocSchListDT.TimelistEntity> timelists = schlistEntity.timelist;
        schlistEntity.timelist = timelists == null ? null : (ArrayList<AppointDocSchListDT.TimelistEntity>) timelists.clone();
        // The loop ends only once the line items have emptied the copy; the saved list is swapped
        // back after it.
        while (schlistEntity.timelist != null && schlistEntity.timelist.size() > 0) {
            AppointTimeLineItem timeLineItem = new AppointTimeLineItem(getContext(), null);
            timeLineItem.setFatherOnclickListener(fatherOnClickListener);
            timeLineItem.refreshContent(schlistEntity);
            appointTimeLl.addView(timeLineItem, layoutParams);
        }
        schlistEntity.timelist = timelists;
    }

    /**
     * A same-day doctor row: name, level, type, and status joined with the count as in AppointDayComItem.
     */
    public void refreshContent(AppointDayDT.DocAppointInfo docAppointInfo) {
        // Only these four texts are set from the summary; the photo, study time and time lines are
        // left as they were.
        dptNameTv.setText(docAppointInfo.name);
        levelTv.setText(docAppointInfo.level);
        typeTv.setText(docAppointInfo.type);
        accountTv.setText(docAppointInfo.status + docAppointInfo.account);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_doc_item;
    }

    @Override
    public void initAfterViews() {

    }
}
