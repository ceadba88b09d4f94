/*
 * Shows report lists as swipeable tabs, one page per entry of fragmentList, titled by the entry at
 * the same index of TITLES. The report type list comes in the launch Intent, written by
 * startActivity and read in onCreate. setContentView then binds the views and runs initAfterViews,
 * which builds MyPagerAdapter and fills both lists through refreshPage. MyPagerAdapter reads the
 * outer lists directly, so they must change together and be followed by notifyDataSetChanged.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJCListDT;
import com.jalranix.foryou.fragment.BaseFragment;
import com.jalranix.foryou.fragment.ReportJCListFragment;
import com.jalranix.foryou.fragment.ReportJYListFragment;

import java.util.ArrayList;

public class ReportHomeActivity extends RootActivity {

    @BindView(R.id.tit_ll)
    FrameLayout titLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.notify_con_tv)
    TextView notifyConTv;

    /**
     * Created once and put first on every refreshPage, so rebuilding the lists reuses this
     * instance instead of making a new one.
     */
    private ReportJYListFragment reportJYListFragment1 = new ReportJYListFragment();
    private ReportJCListDT reportJCListDT;
    private MyPagerAdapter mPagerAdapter;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> TITLES = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setContentView, since that call runs initAfterViews and refreshPage,
        // which read this field.
        reportJCListDT = BaseDT.readObjFromIntent(getIntent(), ReportJCListDT.class);
        initHandler();
        setContentView(R.layout.activity_report_home);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "报告单");
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        tabs.setupWithViewPager(viewpager);
        refreshPage();
        viewpager.setCurrentItem(0);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page scrolled at most one system touch slop from its top gets the app bar
                // expanded again. A page scrolled further down leaves the app bar as it is.
                if (getScrollY() <= ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                    appbar.setExpanded(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        AppTipInfoDT.refreshYJBGNotify(getActivity(), notifyConTv);
    }

    /**
     * With a non-empty typeList, the fixed first tab is followed by one ReportJCListFragment per
     * type, titled by its exam_name, so three types give four tabs. A null DT, a null list or an
     * empty list gives exactly two tabs, and the second has no type entity set.
     */
    private void refreshPage() {
        if (reportJCListDT != null && reportJCListDT.typeList != null && reportJCListDT.typeList.size() > 0) {
            fragmentList.clear();
            TITLES.clear();
            fragmentList.add(reportJYListFragment1);
            TITLES.add("检验报告");
            for (ReportJCListDT.ReportTypeEntity typeEntity : reportJCListDT.typeList) {
                ReportJCListFragment one = new ReportJCListFragment();
                one.setTypeEntity(typeEntity);
                fragmentList.add(one);
                TITLES.add(typeEntity.exam_name);
            }
        } else {
            fragmentList.clear();
            TITLES.clear();
            fragmentList.add(reportJYListFragment1);
            TITLES.add("检验报告");
            fragmentList.add(new ReportJCListFragment());
            TITLES.add("检查报告");
        }
        // Makes the adapter re-read its count from TITLES, and the TabLayout tied to it by
        // setupWithViewPager then rebuilds its tabs.
        mPagerAdapter.notifyDataSetChanged();
    }


    /**
     * getCount uses TITLES while getItem indexes fragmentList, so both lists must always have the
     * same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private Fragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Override
        public BaseFragment getItem(int position) {
            printf("getItem" + fragmentList.get(position));
            return fragmentList.get(position);
        }
    }

    /**
     * Pairs with onCreate: the DT goes into the Intent through BaseDT.addToIntentExtr and comes
     * back through readObjFromIntent.
     */
    public static void startActivity(Context context, ReportJCListDT reportJCListDT) {
        Intent intent = new Intent(context, ReportHomeActivity.class);
        BaseDT.addToIntentExtr(intent, reportJCListDT);
        context.startActivity(intent);
    }

    /**
     * Returns 0 until initAfterViews creates the adapter. After that it asks the fragment at the
     * current ViewPager position, taken straight from fragmentList, for its own scroll offset.
     */
    public int getScrollY() {
        if (mPagerAdapter == null) {
            return 0;
        }
        return mPagerAdapter.getItem(viewpager.getCurrentItem()).getScrollY();
    }
}
