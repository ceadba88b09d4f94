/*
 * Fills a schedule row either for a department or for one date of a week schedule, with one
 * overload per data type. Both overloads set the remaining-count text through the entity and then
 * rebuild the time lines. The entity's timelist is swapped for a shallow copy, and
 * AppointTimeLineItem rows are added while that copy still has entries. After that the original
 * list is put back.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.AppointDepWeekSchDT;

import java.util.ArrayList;

public class AppointDepItem extends BaseView {

    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.appoint_time_ll)
    LinearLayout appointTimeLl;

    public AppointDepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null argument returns at once and leaves the previous time lines in place.
     */
    public void refreshContent(AppointDepSchListDT data) {
        if (data == null)
            return;
        data.setLeftNumStatus(accountTv);
        // Old rows are removed first so refreshing the same view does not stack time lines.
        appointTimeLl.removeAllViews();
        if (data.timelist != null && data.timelist.size() >= 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ArrayList<AppointDepSchListDT.TimeEntity> timelists = data.timelist;
            // The loop below ends only if each AppointTimeLineItem.refreshContent call takes
            // entries out of data.timelist, so the copy is drained instead of the caller's list.
            // With 3 entries, the copy ends at 0 and the saved original is put back holding 3.
            data.timelist = (ArrayList<AppointDepSchListDT.TimeEntity>) timelists.clone();
            while (data.timelist != null && data.timelist.size() > 0) {
                AppointTimeLineItem timeLineItem = new AppointTimeLineItem(getContext(), null);
                timeLineItem.setFatherOnclickListener(fatherOnClickListener);
                timeLineItem.refreshContent(data);
                appointTimeLl.addView(timeLineItem, layoutParams);
            }
            // Putting the original back leaves the entity with its full list for any later
            // refresh.
            data.timelist = timelists;
        }
    }

    public void refreshContent(AppointDepWeekSchDT.SchlistEntity schlistEntity) {
        if (schlistEntity == null)
            return;
        // The label shows the schedule date and its weekday. The department name is hidden because
        // the date labels this row.
        labTv.setText(String.format("%s %s", schlistEntity.schdate, StrFormatUtil.getWeekDay(schlistEntity.schdate)));
        labTv.setVisibility(VISIBLE);
        dptNameTv.setVisibility(GONE);
        schlistEntity.setLeftNumStatus(accountTv);
        appointTimeLl.removeAllViews();
        if (schlistEntity.timelist != null && schlistEntity.timelist.size() >= 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ArrayList<AppointDepWeekSchDT.TimelistEntity> timelists = schlistEntity.timelist;
            // Same drain-a-copy loop as the department overload, on the week entry's timelist.
            schlistEntity.timelist = (ArrayList<AppointDepWeekSchDT.TimelistEntity>) timelists.clone();
            while (schlistEntity.timelist != null && schlistEntity.timelist.size() > 0) {
                AppointTimeLineItem timeLineItem = new AppointTimeLineItem(getContext(), null);
                timeLineItem.setFatherOnclickListener(fatherOnClickListener);
                timeLineItem.refreshContent(schlistEntity);
                appointTimeLl.addView(timeLineItem, layoutParams);
            }
            schlistEntity.timelist = timelists;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_dep_item;
    }

    @Override
    public void initAfterViews() {

    }
}
