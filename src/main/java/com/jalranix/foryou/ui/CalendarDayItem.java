/*
 * Draws one day cell of the booking calendar. refreshContent takes an OrderCalendar.OrderDay and a
 * listener, draws the day number and a month label on the first of the month, and picks a
 * background from the day's istoday, canOrder, isSelect and orderFull flags. Cells whose
 * background is transparent or the today-full drawable are greyed and get no click handler. Other
 * cells report a tap on select_ll to the listener, which CalendarItem uses to move the selection.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.OrderCalendar;

public class CalendarDayItem extends BaseView {
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.order_full_tv)
    TextView orderFullTv;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    private OrderCalendar.OrderDay orderDay;
    private CalendarItem.DaySelectListener daySelectListener;

    public CalendarDayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(OrderCalendar.OrderDay orderDay, CalendarItem.DaySelectListener daySelectListener) {
        this.orderDay = orderDay;
        this.daySelectListener = daySelectListener;
        int bgRes = getBackgroundRes(this.orderDay);
        dayTv.setBackgroundResource(bgRes);
        dayTv.setText(String.valueOf(this.orderDay.day.date));
        orderFullTv.setVisibility(GONE);
        // On other days the month label is INVISIBLE rather than GONE, so it keeps its space in
        // the cell.
        if (this.orderDay.day.date == 1) {
            monthTv.setVisibility(VISIBLE);
            monthTv.setText(this.orderDay.day.month + "月");
        } else {
            monthTv.setVisibility(INVISIBLE);
        }
        // A transparent background marks a day that can't be booked, either not bookable or
        // bookable but full; a full today has its own drawable and is blocked the same way.
        if (bgRes == R.color.trans || bgRes == R.drawable.calendar_c_today_order_full) {
            dayTv.setTextColor(getResources().getColor(R.color.text_hint));
        } else {
            selectLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener field at tap time, so a later refreshContent with another
                    // listener takes effect without a new click handler.
                    if (CalendarDayItem.this.daySelectListener != null) {
                        CalendarDayItem.this.daySelectListener.onSelect(CalendarDayItem.this);
                    }
                }
            });
        }
    }

    public OrderCalendar.OrderDay getOrderDay() {
        return orderDay;
    }

    /**
     * For today, isSelect is checked before orderFull, so a selected full today still shows as
     * selected. For other days, a bookable full day falls back to transparent, and a null day is
     * transparent.
     */
    private int getBackgroundRes(OrderCalendar.OrderDay day) {
        int bgRes = R.color.trans;
        if (day == null) {
            return bgRes;
        }
        if (day.day.istoday) {
            return day.isSelect ? R.drawable.calendar_c_today_select :
                    day.orderFull ? R.drawable.calendar_c_today_order_full :
                            R.drawable.calendar_c_today_unselect;
        } else if (day.canOrder) {
            return day.isSelect ? R.drawable.calendar_c_select :
                    day.orderFull ? bgRes :
                            R.drawable.calendar_c_unselect;
        } else {
            return R.color.trans;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.calendar_day_item;
    }

    @Override
    public void initAfterViews() {

    }
}
