/*
 * Shows a row of one "All" cell and five cells for five consecutive days, lets the user pick one,
 * and records the pick as a date string or "All". refreshContent lays out the days and resets
 * every cell to the plain style. refreshSelectItem then widens and highlights one cell, stores its
 * tag in selectDate and passes the view to the parent listener. Each day cell's tag holds its
 * date, so a click rebuilds the row from the first day cell's tag, which keeps the window in
 * place, before highlighting. moreDate opens a calendar dialog for the next seven days and slides
 * the window so the picked date lands in it.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.LogUtil;
import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.R;
import com.jalranix.foryou.dia.CalendarDialog;

import java.util.Calendar;

public class AppointWeekLineItem extends BaseView {
    @BindView(R.id.allTV)
    TextView allTV;
    @BindView(R.id.mondayTV)
    TextView mondayTV;
    @BindView(R.id.tuesdayTV)
    TextView tuesdayTV;
    @BindView(R.id.wednesdayTV)
    TextView wednesdayTV;
    @BindView(R.id.thursdayTV)
    TextView thursdayTV;
    @BindView(R.id.fridayTV)
    TextView fridayTV;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.rootLl)
    LinearLayout rootLl;
    /**
     * Tag of the highlighted cell, either "All" or a day cell's date string; it is null until the
     * first selection, which initAfterViews makes at once.
     */
    private String selectDate;

    public AppointWeekLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_week_line;
    }

    @Override
    public void initAfterViews() {
        // Starts the window at today. onClick then re-reads the first day cell's tag, so the
        // window must be laid out first; it selects the All cell as the default.
        refreshContent(Calendar.getInstance());
        onClick(allTV);
    }

    /**
     * Advances the given Calendar in place by four days in total, so a caller that still needs the
     * start date must pass a copy. The All cell is styled too but keeps its text. For example, a
     * start on the 10th fills the five day cells with the 10th to the 14th, whatever weekdays
     * those are.
     */
    public void refreshContent(Calendar date) {
        int selectColor = getResources().getColor(R.color.text_secondary);
        updateItem(allTV, selectColor, date);
        updateItem(mondayTV, selectColor, date);
        date.add(Calendar.DATE, 1);
        updateItem(tuesdayTV, selectColor, date);
        date.add(Calendar.DATE, 1);
        updateItem(wednesdayTV, selectColor, date);
        date.add(Calendar.DATE, 1);
        updateItem(thursdayTV, selectColor, date);
        date.add(Calendar.DATE, 1);
        updateItem(fridayTV, selectColor, date);
    }

    private String getMonthDay(Calendar date) {
        if (date != null) {
            // Right-aligns the day of month in two characters, e.g. 5 gives " 5"; used for cells
            // that are not selected.
            return String.format("%2d", date.get(Calendar.DATE));
        }
        return "";
    }

    private String getMonthDay2(Calendar date) {
        if (date != null) {
            // Calendar.MONTH counts from zero, hence the +1, so 5 March gives "03-05". Only the
            // selected cell shows this longer form.
            return String.format("%02d-%02d", date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
        }
        return "";
    }

    /**
     * Resets a cell to the unselected look with weight 1, undoing the weight 2 and colours that
     * refreshSelectItem gives.
     */
    private final void updateItem(TextView item, int selectColor, Calendar date) {
        item.setTextColor(selectColor);
        item.setBackgroundResource(R.drawable.select_trans_blue);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
        params.weight = 1;
        item.setLayoutParams(params);
        if (item != allTV) {
            item.setText(String.format("%s\n%s", StrFormatUtil.getWeekDay(date), getMonthDay(date)));
            // The tag is written with StrFormatUtil.yyyy_MM_dd and read back with
            // StrFormatUtil.getDate in onClick and refreshSelectItem, so the two must keep the
            // same format.
            item.setTag(StrFormatUtil.yyyy_MM_dd(date.getTimeInMillis()));
        } else {
            item.setTag("All");
        }
    }

    public boolean isSelectAll() {
        // Matches the tag that updateItem gives the All cell.
        return "All".equals(selectDate);
    }

    public String getSelectDate() {
        return selectDate;
    }

    @OnClick({R.id.allTV, R.id.mondayTV, R.id.tuesdayTV, R.id.wednesdayTV, R.id.thursdayTV, R.id.fridayTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allTV:
            case R.id.mondayTV:
            case R.id.tuesdayTV:
            case R.id.wednesdayTV:
            case R.id.thursdayTV:
            case R.id.fridayTV:
                // All six cells take the same path. The row is rebuilt from the first day cell's
                // date so it stays on the same five days while every cell loses its old highlight,
                // and then only the clicked cell is highlighted.
                Calendar date = Calendar.getInstance();
                date.setTime(StrFormatUtil.getDate((String) mondayTV.getTag()));
                refreshContent(date);
                refreshSelectItem(v);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after refreshContent, which clears the previous highlight; called alone it would
     * leave two cells highlighted.
     */
    private void refreshSelectItem(View v) {
        TextView item = (TextView) v;
        item.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.color.blue500);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        params.weight = 2f;
        v.setLayoutParams(params);
        if (allTV != v) {
            Calendar date = Calendar.getInstance();
            // A day cell switches to the month-day text while it is highlighted.
            date.setTime(StrFormatUtil.getDate((String) v.getTag()));
            item.setText(String.format("%s\n%s", StrFormatUtil.getWeekDay(date), getMonthDay2(date)));
        }
        selectDate = (String) v.getTag();
        // The parent is told only after selectDate is set, so its listener can read getSelectDate.
        onFatherClick(v);
    }

    @OnClick(R.id.more_iv)
    public void moreDate() {
        // Both bounds carry the current time of day, but getTotalDays compares only the year and
        // day of year, so the time does not matter.
        final Calendar minCalendar = Calendar.getInstance();
        final Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, 7);
        // Opens the dialog on the selected date, or on today when All is selected.
        new CalendarDialog(getContext())
                .setDiaTitle("请选择预约日期")
                .setDiaCon(isSelectAll() ? StrFormatUtil.yyyy_MM_dd(minCalendar.getTimeInMillis()) : getSelectDate())
                .setMinCalendar(minCalendar)
                .setMaxCalendar(maxCalendar)
                .directBack(true)
                .setSelectListener(new CalendarDialog.DateSelectListener() {
                    @Override
                    public void onSelectDate(String selectedDate) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(StrFormatUtil.getDate(selectedDate));
                        LogUtil.e("DateSelectListener", "DateSelectListener date[%s] min[%s] max[%s] index[%s]", selectedDate, String.valueOf(getTotalDays(minCalendar)), String.valueOf(getTotalDays(maxCalendar)), String.valueOf(getTotalDays(calendar)));
                        // Picks the window start so the chosen day sits in the middle slot where
                        // possible, clamped to the allowed range. With today as day N and max N+7:
                        // picking N+1 starts at N (slot 1), N+5 starts at N+3 (slot 2), and N+6
                        // passes N+7 once 2 is added, so it starts at N+3 (slot 3).
                        int selectIndex = getTotalDays(calendar);
                        if (selectIndex - 2 < getTotalDays(minCalendar)) {
                            calendar = minCalendar;
                        } else if (selectIndex + 2 > getTotalDays(maxCalendar)) {
                            // Moves maxCalendar itself back four days, to N+3, so the last slot
                            // holds the last allowed day.
                            maxCalendar.add(Calendar.DATE, -4);
                            calendar = maxCalendar;
                        } else {
                            calendar.add(Calendar.DATE, -2);
                        }
                        // Turns the absolute day count into a slot from 0 to 4; this is computed
                        // before refreshContent advances calendar by four days.
                        selectIndex -= getTotalDays(calendar);
                        refreshContent(calendar);
                        LogUtil.e("DateSelectListener", "DateSelectListener date[%s] min[%s] max[%s] index[%s]", selectedDate, String.valueOf(selectIndex), String.valueOf(getTotalDays(maxCalendar)), String.valueOf(getTotalDays(calendar)));
                        // Slot 0 is the first day cell; values outside 0 to 4 highlight nothing.
                        switch (selectIndex) {
                            case 0:
                                refreshSelectItem(mondayTV);
                                break;
                            case 1:
                                refreshSelectItem(tuesdayTV);
                                break;
                            case 2:
                                refreshSelectItem(wednesdayTV);
                                break;
                            case 3:
                                refreshSelectItem(thursdayTV);
                                break;
                            case 4:
                                refreshSelectItem(fridayTV);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

    }

    // Day index counting leap years, used to compare dates
    private int getTotalDays(Calendar calendar) {
        // Counts days from the start of year 1 under the Gregorian leap-year rule: whole years
        // times 365, plus the leap days y/4 - y/100 + y/400, plus the day of the year. Only
        // differences are used, e.g. 31 December and the next 1 January differ by 1 in leap and
        // non-leap years alike.
        int y = calendar.get(Calendar.YEAR) - 1;
        return y * 365 + y / 4 - y / 100 + y / 400 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
