/*
 * Shows a floor-map object passed in the intent extras as swipeable pages with a tab strip. Each
 * entry of entityList becomes one IntroFragment page; the entry's title is the tab text and its
 * imgurl is the page image. startActivity packs the object, onCreate unpacks it, and the adapter
 * reads it again on each call. The adapter remembers the fragment set as primary, and getScrollY
 * asks that fragment how far it is scrolled. On a page change the listener compares that value
 * with the touch slop and re-expands the app bar when the page is at or near its top.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.HospitalMapDT;
import com.jalranix.foryou.fragment.BaseFragment;
import com.jalranix.foryou.fragment.IntroFragment;

public class HospitalMapActivity extends RootActivity {


    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Null until initAfterViews creates it, which is why getScrollY checks it.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * getCount treats a null object or a null entityList as zero pages. The other adapter methods
     * assume both exist, because the pager only asks for positions below the count.
     */
    private HospitalMapDT hospitalMapDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospitalMapDT = BaseDT.readObjFromIntent(getIntent(), HospitalMapDT.class);
        initHandler();
        setContentView(R.layout.activity_hospital_map);
    }


    public static void startActivity(Context context, HospitalMapDT hospitalMapDT) {
        Intent intent = new Intent(context, HospitalMapActivity.class);
        BaseDT.addToIntentExtr(intent, hospitalMapDT);
        context.startActivity(intent);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"总平面图", "1F", "2F", "3F", "4F", "5F", "6F", "7F", "8F", "9F", "10F"};
        private final String[] imgurls = {"assets://location_map0.png",
                "assets://location_map1.png",
                "assets://location_map2.png",
                "assets://location_map3.png",
                "assets://location_map4.png",
                "assets://location_map5.png",
                "assets://location_map6.png",
                "assets://location_map7.png",
                "assets://location_map8.png",
                "assets://location_map9.png",
                "assets://location_map10.png"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Set by setPrimaryItem, which the pager calls with the fragment of the current page. It
         * is null until the first such call.
         */
        private BaseFragment mCurrentFragment;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentFragment = (BaseFragment) object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return hospitalMapDT.entityList.get(position).title;
        }

        @Override
        public int getCount() {
            // For example, a list of 11 entries gives 11 pages and 11 tabs; a null object gives
            // none.
            return hospitalMapDT != null && hospitalMapDT.entityList != null ? hospitalMapDT.entityList.size() : 0;
        }

        @Override
        public BaseFragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the manager has no fragment yet for
            // that position. Each new fragment gets its image URL before it is attached.
            IntroFragment fragment = new IntroFragment();
            fragment.imgUrl = hospitalMapDT.entityList.get(position).imgurl;
            return fragment;
        }
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");

        setCommonToolbar(toolbar, "");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_b);

        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        // The tabs are built from the adapter's getPageTitle, one per page.
        tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compares the primary fragment's scroll with the device's touch slop. For
                // example, with a slop of 16 px, a page scrolled 10 px re-expands the app bar,
                // while one scrolled 200 px leaves it as it is.
                if (getScrollY() <= ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                    appbar.setExpanded(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Returns 0 until the adapter exists and a page is shown.
     */
    public int getScrollY() {
        return mPagerAdapter == null || mPagerAdapter.mCurrentFragment == null ? 0 : mPagerAdapter.mCurrentFragment.getScrollY();
    }

}
