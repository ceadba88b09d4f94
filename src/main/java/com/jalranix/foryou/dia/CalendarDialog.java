/*
 * Lets the user pick one day in a MaterialCalendarView inside a bottom dialog and reports it as a
 * formatted string. Chained setters store the title, the starting date, the bounds, the listener
 * and the return mode. onCreate reads them once, so they must be set before the dialog is first
 * shown. Picking a day updates the shared date field. callback then passes that date to the
 * listener and closes the dialog, either at once in direct mode or when the confirm button is
 * tapped.
 */
package com.jalranix.foryou.dia;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.tool.utils.DConst;
import com.tool.utils.StrFormatUtil;
import com.ui.BaseDialog;
import com.jalranix.foryou.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarDialog extends BaseDialog {

  private CharSequence title;
  private MaterialCalendarView calendarView;
  private TextView ok_tv;
  private DateSelectListener fatherListener;
  private Date date; // 传入以及选择的Date
  private Calendar minCalendar, maxCalendar; // 传入以及选择的两个边值
  private boolean needDirectBack = false; // 是否需要无确定按钮直接返回，而非显示确定按钮
  private LinearLayout common_root;
  private TextView title_tv, more_tv;

  public CalendarDialog(Context context) {
    super(context, BaseDialog.getThemeStyle(BaseDialog.DiaStyle.FloatBG), true);
    setGravity(Gravity.BOTTOM);
  }


  public CalendarDialog setSelectListener(DateSelectListener fatherListener) {
    this.fatherListener = fatherListener;
    return this;
  }

  public CalendarDialog setDiaTitle(CharSequence tit) {
    title = tit;
    return this;
  }


  /**
   * Parses a year-month-day string. Any string that fails to parse, null included, falls back to
   * the current moment, so the calendar still opens on a date.
   */
  public CalendarDialog setDiaCon(String dateStr) {
    try {
      date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
    } catch (Exception e) {
      e.printStackTrace();
      date = new Date();
    }
    return this;
  }

  public CalendarDialog setMinCalendar(Calendar minCalendar) {
    this.minCalendar = minCalendar;
    return this;
  }

  public CalendarDialog setMaxCalendar(Calendar maxCalendar) {
    this.maxCalendar = maxCalendar;
    return this;
  }

  public CalendarDialog directBack(boolean direct) {
    needDirectBack = direct;
    return this;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dia_calendar);
    calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
    ok_tv = (TextView) findViewById(R.id.ok_tv);
    more_tv = (TextView) findViewById(R.id.more_tv);
    title_tv = (TextView) findViewById(R.id.title_tv);
    common_root = (LinearLayout) findViewById(R.id.common_root);
    android.view.ViewGroup.LayoutParams layoutParams = common_root.getLayoutParams();
    layoutParams.width = DConst.dm.widthPixels;
    common_root.setLayoutParams(layoutParams);

    calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
      @Override
      public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                                 boolean selected) {
        // Deselection events are ignored, so date keeps the last selected day.
        if (selected) {
          CalendarDialog.this.date = date.getDate();
          if (needDirectBack) {
            callback();
          }
        }
      }
    });

    // Each bound is applied in its own state edit and only if it was set; a null bound leaves that
    // side of the range open.
    if (maxCalendar != null) {
      calendarView.state().edit().setMaximumDate(maxCalendar).commit();
    }
    if (minCalendar != null) {
      calendarView.state().edit().setMinimumDate(minCalendar).commit();
    }
    // Selects the day and also moves the view to show it.
    if (date != null) {
      calendarView.setSelectedDate(date);
      calendarView.setCurrentDate(date);
    }
    if (!TextUtils.isEmpty(title)) {
      title_tv.setText(title);
    }
    // In direct mode the confirm button is hidden because the selection listener already calls
    // callback.
    if (needDirectBack) {
      ok_tv.setVisibility(View.GONE);
    } else {
      ok_tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          callback();
        }
      });
    }


  }

  private void callback() {
    // The listener is notified only when both it and a date exist, but the dialog is dismissed
    // either way. For example, tapping confirm with no date set and none picked just closes it.
    if (fatherListener != null && date != null) {
      fatherListener.onSelectDate(StrFormatUtil.yyyy_MM_dd(date.getTime()));
    }
    dismiss();
  }

  public interface DateSelectListener {
    void onSelectDate(String dateStr);
  }
}
