/*
 * Hosts the home screen's banner, waiting list, channel block and text buttons, and forwards
 * resume and pause to the banner and waiting list. Loading starts once in initAfterViews; after
 * that, updatePage only checks that the banner is bound.
 */
package com.jalranix.foryou.fragment;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.HeaderBanner;
import com.jalranix.foryou.ui.HomeChannels;
import com.jalranix.foryou.ui.HomeWaiting;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_waiting)
    HomeWaiting homeWaiting;
    /**
     * Public, so code outside the fragment can reach the channel block.
     */
    @BindView(R.id.channels)
    public HomeChannels channels;
    @BindView(R.id.banner)
    HeaderBanner banner;
    @BindView(R.id.refresh_mrl)
    ScrollView refreshMrl;
    @BindView(R.id.text_but1)
    TextView textBut1;
    @BindView(R.id.text_but2)
    TextView textBut2;
    @BindView(R.id.text_but3)
    TextView textBut3;
    @BindView(R.id.text_but4)
    TextView textBut4;
    @BindView(R.id.text_but5)
    TextView textBut5;
    @BindView(R.id.text_but7)
    TextView textBut7;
    @BindView(R.id.text_but8)
    TextView textBut8;
    @BindView(R.id.text_but6)
    TextView textBut6;
    @BindView(R.id.text_but9)
    TextView textBut9;
    @BindView(R.id.text_but10)
    TextView textBut10;
    @BindView(R.id.text_but11)
    TextView textBut11;
    @BindView(R.id.text_but12)
    TextView textBut12;
    @BindView(R.id.text_but13)
    TextView textBut13;
    @BindView(R.id.text_but14)
    TextView textBut14;
    @BindView(R.id.text_but15)
    TextView textBut15;
    @BindView(R.id.text_but16)
    TextView textBut16;

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover calls made while the views are not bound.
        if (homeWaiting != null) {
            homeWaiting.onPause();
        }
        if (banner != null) {
            banner.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeWaiting != null) {
            homeWaiting.onResume();
        }
        if (banner != null) {
            banner.onResume();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean updatePage() {
        return (banner != null);
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");
        // Both loads start right after the views are bound, so the banner and waiting list begin
        // loading without waiting for a resume.
        if (banner != null) {
            banner.loadBanner();
        }
        if (homeWaiting != null) {
            //加载等待列表
            homeWaiting.loadPage(true);
        }

        // With the banner bound, updatePage returns true and clears the pending flag, so the
        // following onResume does not repeat the update.
        checkAndDoUpdate();
    }



}
