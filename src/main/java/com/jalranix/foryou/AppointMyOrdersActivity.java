/*
 * Shows the orders in two swipeable tabs under a toolbar, with current orders first and history
 * second. initAfterViews builds the title, the pages and the tab labels from the kind and newPage
 * hooks, so a subclass can show another order type on the same layout by overriding just those
 * two.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jalranix.foryou.fragment.MyOrdersFragment;

/**
 * 我的预约: current and history appointments, one MyOrdersFragment per tab.
 * AppointMyDayOrdersActivity is the same screen for same-day registrations.
 */
public class AppointMyOrdersActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids in this layout are the ones the @BindView fields name.
        setContentView(R.layout.activity_appoint_my_orders);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AppointMyOrdersActivity.class));
    }

    /**
     * This label goes into the toolbar title and both tab titles; 预约 gives 我的预约.
     */
    String kind() {
        return "预约";
    }

    Fragment newPage(boolean isHistory) {
        return MyOrdersFragment.newInstance(isHistory);
    }

    @Override
    void initAfterViews() {
        setCommonToolbar(toolbar, "我的" + kind());
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for that page.
                // Position 1 is the history page, and position 0 gets newPage(false).
                return newPage(position == 1);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For example, position 0 gives 当前预约 and position 1 gives 历史预约. A subclass whose
                // kind is 挂号 gets 当前挂号 and 历史挂号.
                return (position == 1 ? "历史" : "当前") + kind();
            }
        });
        // Creates one tab per adapter page, titled from getPageTitle, and keeps tab taps and
        // swipes in step.
        tabs.setupWithViewPager(viewpager);
    }
}
