/*
 * A popup panel holding a title and a CalendarItem. refreshContent fills the calendar from
 * OrderCalendar.makeCalendar(), and setSelectListener passes day picks on to the caller.
 * showPopupWindow shows this view through a PopupWinClient created on first use. That client is
 * the window's shared state: setBgAlpha does nothing until the popup has been shown, and
 * dismissPopupWindow drops the client so the next show builds a new one.
 */
package com.jalranix.foryou.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ui.PopupWinClient;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.OrderCalendar;

/**
 * 选择日期界面使用
 */

public class PopupCalendar extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.calendar)
    CalendarItem calendar;
    private PopupWinClient popupWinClient;

    public PopupCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.popup_calendar;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshContent() {
        OrderCalendar orderCalendar = OrderCalendar.makeCalendar();
        calendar.refreshContent(orderCalendar);
    }

    public void refreshTitle(String title) {
        titleTv.setText(title);
    }


    public void setSelectListener(CalendarItem.DaySelectListener daySelectListener) {
        calendar.setFatherDayUpdateListener(daySelectListener);
    }

    /**
     * Reuses the existing client if the popup was shown before and not dismissed since.
     */
    public void showPopupWindow(View clickView) {
        if (popupWinClient == null) {
            popupWinClient = new PopupWinClient();
        }
        popupWinClient.showWrapPopupWindow(clickView, this);
    }

    /**
     * 1.0为完全不透明 0.0f为完全透明
     */
    public void setBgAlpha(float bgAlpha, Activity activity) {
        if (popupWinClient != null) {
            popupWinClient.setActivityBgAlpha(bgAlpha, activity);
        }
    }


    public void dismissPopupWindow() {
        if (popupWinClient != null) {
            popupWinClient.dismissPopupWindow();
        }
        // Cleared even when already null, so setBgAlpha and dismiss do nothing until
        // showPopupWindow runs again.
        popupWinClient = null;
    }


}
