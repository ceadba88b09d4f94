/*
 * Month grid of five week rows that keeps one selected day across all of them. refreshContent
 * hands each row a week from OrderCalendar.weekList together with one shared listener. When a day
 * is tapped, the listener clears the isSelect flag of the previous day and redraws it, then marks
 * and redraws the new day. It remembers the new day and forwards it to the listener set through
 * setFatherDayUpdateListener.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.OrderCalendar;

public class CalendarItem extends BaseView {
    @BindView(R.id.week1)
    CalendarWeekItem week1;
    @BindView(R.id.week2)
    CalendarWeekItem week2;
    @BindView(R.id.week3)
    CalendarWeekItem week3;
    @BindView(R.id.week4)
    CalendarWeekItem week4;
    @BindView(R.id.week5)
    CalendarWeekItem week5;

    /**
     * Cell selected last; getSelectOrderDay returns null while it is unset.
     */
    private CalendarDayItem lastSelectDayItem;

    private DaySelectListener fatherDayUpdateListener;
    private OrderCalendar orderCalendar;

    public CalendarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFatherDayUpdateListener(DaySelectListener fatherDayUpdateListener) {
        this.fatherDayUpdateListener = fatherDayUpdateListener;
    }

    public interface DaySelectListener {
        void onSelect(CalendarDayItem dayView);
    }

    private DaySelectListener daySelectListener = new DaySelectListener() {
        @Override
        public void onSelect(CalendarDayItem dayItem) {
            if (lastSelectDayItem != null) {
                lastSelectDayItem.getOrderDay().isSelect = false;
                lastSelectDayItem.refreshContent(lastSelectDayItem.getOrderDay(), daySelectListener);
            }
            dayItem.getOrderDay().isSelect = true;
            dayItem.refreshContent(dayItem.getOrderDay(), daySelectListener);
            lastSelectDayItem = dayItem;
            if (fatherDayUpdateListener != null) {
                fatherDayUpdateListener.onSelect(dayItem);
            }
        }
    };

    public OrderCalendar.OrderDay getSelectOrderDay() {
        return lastSelectDayItem == null ? null : lastSelectDayItem.getOrderDay();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.calender_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshContent(OrderCalendar orderCalendar) {
        // This is an identity comparison. A different OrderCalendar object drops the remembered
        // cell, since its day belongs to the old data; refreshing with the same object keeps it.
        if (this.orderCalendar != orderCalendar) {
            lastSelectDayItem = null;
        }
        this.orderCalendar = orderCalendar;

        // weekList must hold at least five weeks; entries past the fifth are not shown.
        week1.refreshContent(orderCalendar.weekList.get(0), daySelectListener);
        week2.refreshContent(orderCalendar.weekList.get(1), daySelectListener);
        week3.refreshContent(orderCalendar.weekList.get(2), daySelectListener);
        week4.refreshContent(orderCalendar.weekList.get(3), daySelectListener);
        week5.refreshContent(orderCalendar.weekList.get(4), daySelectListener);
    }
}
