/*
 * One calendar row of seven day cells, Monday to Sunday, filled from the matching fields of an
 * OrderCalendar.WeekData. It only passes each day and the shared select listener down; the
 * selection state lives in CalendarItem.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.OrderCalendar;

public class CalendarWeekItem extends BaseView {
    @BindView(R.id.monday)
    CalendarDayItem monday;
    @BindView(R.id.tuesday)
    CalendarDayItem tuesday;
    @BindView(R.id.wednesday)
    CalendarDayItem wednesday;
    @BindView(R.id.thursday)
    CalendarDayItem thursday;
    @BindView(R.id.friday)
    CalendarDayItem friday;
    @BindView(R.id.saturday)
    CalendarDayItem saturday;
    @BindView(R.id.sunday)
    CalendarDayItem sunday;

    public CalendarWeekItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.calender_week_item;
    }

    @Override
    public void initAfterViews() {

    }

    /**
     * CalendarItem.refreshContent calls this with the same listener for every row, which is what
     * lets one selection span the whole month.
     */
    public void refreshContent(OrderCalendar.WeekData weekData, CalendarItem.DaySelectListener daySelectListener) {
        monday.refreshContent(weekData.Mon, daySelectListener);
        tuesday.refreshContent(weekData.Tue, daySelectListener);
        wednesday.refreshContent(weekData.Wed, daySelectListener);
        thursday.refreshContent(weekData.Thu, daySelectListener);
        friday.refreshContent(weekData.Fri, daySelectListener);
        saturday.refreshContent(weekData.Sat, daySelectListener);
        sunday.refreshContent(weekData.Sun, daySelectListener);
    }
}
