/*
 * Reuses the two-tab order screen of AppointMyOrdersActivity and changes only the label and the
 * page type. The toolbar then reads 我的挂号 and the tabs read 当前挂号 and 历史挂号.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalranix.foryou.fragment.MyDayOrdersFragment;

/**
 * 我的挂号: current and history same-day registrations, one MyDayOrdersFragment per tab.
 */
public class AppointMyDayOrdersActivity extends AppointMyOrdersActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AppointMyDayOrdersActivity.class));
    }

    @Override
    String kind() {
        return "挂号";
    }

    @Override
    Fragment newPage(boolean isHistory) {
        // isHistory is true only for the second tab, at position 1.
        return MyDayOrdersFragment.newInstance(isHistory);
    }
}
