/*
 * Shows the outpatient fee orders in two tabs under a toolbar. The pages are created lazily by the
 * pager adapter, and doRefresh is the callback that asks every already created tab fragment to
 * reload. It works only on fragments that exist in the fragment manager, so a tab that has never
 * been created is left alone.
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

import com.ui.OnRefreshListener;
import com.jalranix.foryou.fragment.MZJFOrdersFragment;

/**
 * 诊间缴费: the default patient's outpatient fee orders, an unpaid and a paid tab (MZJFOrdersFragment).
 * The rows call doRefresh when the cashier page returns: the shown tab reloads, the other when it is shown.
 */
public class MZJFOrdersListActivity extends RootActivity implements OnRefreshListener {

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
        // The @BindView fields refer to ids in this layout.
        setContentView(R.layout.activity_mzjf_orders_list);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MZJFOrdersListActivity.class));
    }

    @Override
    void initAfterViews() {
        setCommonToolbar(toolbar, "诊间缴费");
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 1 passes true for the paid list; position 0 passes false and shows the
                // unpaid orders.
                return MZJFOrdersFragment.newInstance(position == 1);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For example, position 0 is titled 未缴费 and position 1 is titled 已缴费.
                return position == 1 ? "已缴费" : "未缴费";
            }
        });
        // Builds one tab per adapter page, titled from getPageTitle.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public boolean doRefresh(Object object) {
        // The list holds only fragments the adapter has already created. A tab that has never been
        // shown is not in it, and its fragment is made later through getItem.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Other fragment types in the manager are skipped. The update flag is set before the
            // check so that checkAndDoUpdate sees it.
            if (f instanceof MZJFOrdersFragment) {
                ((MZJFOrdersFragment) f).needUpdate();
                ((MZJFOrdersFragment) f).checkAndDoUpdate();
            }
        }
        // The result is true whatever the loop found, including when no fee fragment exists yet.
        return true;
    }
}
