/*
 * Lays out one row of four slot tiles for a schedule entry and fills them from the entry's
 * timelist. Each refreshItem call removes the head of that list and hands it to one tile, so the
 * four calls consume up to four slots in order and the caller's list shrinks. For example, a list
 * of 6 slots fills tiles 1 to 4 with slots 0 to 3 and leaves 2 in the list for the next row. A
 * list of 2 fills tiles 1 and 2, while tiles 3 and 4 become INVISIBLE, keeping their space so the
 * row keeps its column widths.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.AppointDepWeekSchDT;
import com.jalranix.foryou.data.AppointDocSchListDT;
import com.jalranix.foryou.data.AppointDocWeekSchDT;

public class AppointTimeLineItem extends BaseView {

    /**
     * The fixed tiles from the layout, filled left to right.
     */
    @BindView(R.id.hour_item1)
    AppointTimeHourItem hourItem1;
    @BindView(R.id.hour_item2)
    AppointTimeHourItem hourItem2;
    @BindView(R.id.hour_item3)
    AppointTimeHourItem hourItem3;
    @BindView(R.id.hour_item4)
    AppointTimeHourItem hourItem4;

    public AppointTimeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The call order matters: each call takes the current first slot, so swapping two calls swaps
     * which tile shows which time.
     */
    public void refreshContent(AppointDocSchListDT.SchlistEntity data) {
        refreshItem(hourItem1, data);
        refreshItem(hourItem2, data);
        refreshItem(hourItem3, data);
        refreshItem(hourItem4, data);
    }

    public void refreshContent(AppointDocWeekSchDT.SchlistEntity data) {
        refreshItem(hourItem1, data);
        refreshItem(hourItem2, data);
        refreshItem(hourItem3, data);
        refreshItem(hourItem4, data);
    }

    /**
     * Department list: the AppointDepSchListDT itself holds the timelist and is also passed as
     * each tile's parent.
     */
    public void refreshContent(AppointDepSchListDT data) {
        refreshItem(hourItem1, data);
        refreshItem(hourItem2, data);
        refreshItem(hourItem3, data);
        refreshItem(hourItem4, data);
    }

    public void refreshContent(AppointDepWeekSchDT.SchlistEntity data) {
        refreshItem(hourItem1, data);
        refreshItem(hourItem2, data);
        refreshItem(hourItem3, data);
        refreshItem(hourItem4, data);
    }

    /**
     * The four refreshItem overloads differ only in entity type. Each returns true when a tile was
     * filled and false when it was hidden.
     */
    private boolean refreshItem(AppointTimeHourItem timeItem, AppointDocWeekSchDT.SchlistEntity data) {
        // A null or empty list hides the tile and does not throw.
        if (data.timelist != null && data.timelist.size() > 0) {
            // This must come before refreshContent, because the tile attaches
            // fatherOnClickListener while it refreshes.
            timeItem.setFatherOnclickListener(fatherOnClickListener);
            // remove(0) both reads and deletes the slot, which is how the next tile and the next
            // row move on to later slots.
            timeItem.refreshContent(data, data.timelist.remove(0));
            return true;
        } else {
            // INVISIBLE rather than GONE keeps a blank cell in the row.
            timeItem.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    private boolean refreshItem(AppointTimeHourItem timeItem, AppointDocSchListDT.SchlistEntity data) {
        if (data.timelist != null && data.timelist.size() > 0) {
            timeItem.setFatherOnclickListener(fatherOnClickListener);
            timeItem.refreshContent(data, data.timelist.remove(0));
            return true;
        } else {
            timeItem.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    private boolean refreshItem(AppointTimeHourItem timeItem, AppointDepSchListDT data) {
        if (data.timelist != null && data.timelist.size() > 0) {
            timeItem.setFatherOnclickListener(fatherOnClickListener);
            timeItem.refreshContent(data, data.timelist.remove(0));
            return true;
        } else {
            timeItem.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    private boolean refreshItem(AppointTimeHourItem timeItem, AppointDepWeekSchDT.SchlistEntity data) {
        if (data.timelist != null && data.timelist.size() > 0) {
            timeItem.setFatherOnclickListener(fatherOnClickListener);
            timeItem.refreshContent(data, data.timelist.remove(0));
            return true;
        } else {
            timeItem.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * No post-inflation setup; tiles are filled only through refreshContent.
     */
    @Override
    public void initAfterViews() {

    }

    @Override
    public int getLayoutResID() {
        // The layout must provide four AppointTimeHourItem children, hour_item1 to hour_item4.
        return R.layout.appoint_time_line_item;
    }


}
