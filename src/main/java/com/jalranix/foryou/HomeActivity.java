/*
 * Runs the main screen, where a four-tab bar swaps four fragments in one shared content frame. The
 * fragments are created once with the activity and are hidden rather than removed, so each keeps
 * its state between switches. A tap on a tab goes through the listener to setTabSelection and then
 * to switchContent, and mContent records which fragment is visible. A "type" extra, on the
 * launching intent or on one redelivered later, is acted on after a short post: it selects a tab,
 * opens an order screen or triggers a home-fragment channel. The public static needRefresh flag
 * makes the next resume or tab selection ask all four fragments to update once.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.SYSTools;
import com.jalranix.foryou.data.AppUpdateDT;
import com.jalranix.foryou.fragment.BaseFragment;
import com.jalranix.foryou.fragment.GuideFragment;
import com.jalranix.foryou.fragment.HelpFragment;
import com.jalranix.foryou.fragment.HomeFragment;
import com.jalranix.foryou.fragment.SelfCenterFragment;

public class HomeActivity extends RootActivity {

    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Empty unless an intent carried a "type" extra. It may hold null if the extra is not a
     * string, so every read goes through TextUtils.isEmpty first. While it is non-empty, the back
     * key exits at once instead of prompting.
     */
    private String launchType = "";

    /**
     * These instances live as long as the activity and are reused on every tab switch, which lets
     * updateLaunchType and checkRefresh reach them directly.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private GuideFragment guideFragment = new GuideFragment();
    private HelpFragment helpFragment = new HelpFragment();
    private SelfCenterFragment selfCenterFragment = new SelfCenterFragment();
    /**
     * The fragment now shown in content_fl. It is null until the first switchContent call, and
     * that null is what makes the first call add the fragment without hiding anything.
     */
    private BaseFragment mContent;
    /**
     * The order here fixes the tab positions: 0 home, 1 guide, 2 help, 3 self-center. It must
     * match the cases in setTabSelection and the tabs[2] and tabs[3] selections in
     * updateLaunchType.
     */
    private int[] tabIcons = {
            R.drawable.home_homepage,
            R.drawable.home_hospital,
            R.drawable.home_helper,
            R.drawable.home_uc
    };

    private TabLayout.Tab[] tabs;

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // This handles the extras the activity was created with; onNewIntent covers intents
        // delivered to an existing instance.
        updateLaunchType(getIntent());
    }

    @Override
    void initAfterViews() {

        initTabLayout();
        postRunnable(new Runnable() {
            @Override
            public void run() {
                AppUpdateDT.checkUpdate(HomeActivity.this, null);
            }
        }, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is skipped while ExitTag is set.
        if (!ExitTag) {
            checkRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit is done once the home screen, the last one, has closed for it.
        if (ExitTag && isFinishing()) {
            ExitTag = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateLaunchType(intent);
    }

    private void updateLaunchType(Intent intent) {
        if (intent != null && intent.hasExtra("type")) {
            launchType = intent.getStringExtra("type");
            printf("intent.getStringExtra(\"type\") " + launchType);

            // The runnable reads the field when it runs, not when it is posted. If two intents
            // arrive within 100 ms, both runs act on the later value.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(launchType)) {
                        return;
                    }
                    // An unmatched or empty value does nothing. For example, "wz" selects tab 2,
                    // which goes through the tab listener to the help fragment.
                    if (launchType.equals("wz")) {
                        tabs[2].select();
                    } else if (launchType.equals("uc_center")) {
                        tabs[3].select();
                    } else if (launchType.equals("my_order")) {
                        AppointMyOrdersActivity.startActivity(getActivity());
                    } else if (launchType.equals("my_day_order")) {
                        AppointMyDayOrdersActivity.startActivity(getActivity());
                    } else if (launchType.equals("yjbg")) {
                        homeFragment.channels.onClick(homeFragment.channels.channel5);
                    }else if (launchType.equals("ckzk")) {
                        homeFragment.channels.onClick(homeFragment.channels.channel7);
                    }
                }
            }, 100);
        }

    }

    private void checkRefresh() {
        // The flag is cleared before the calls, so each time it is set it produces exactly one
        // round of needUpdate calls. This runs from both onResume and every tab selection.
        if (needRefresh) {
            needRefresh = false;
            homeFragment.needUpdate();
            guideFragment.needUpdate();
            helpFragment.needUpdate();
            selfCenterFragment.needUpdate();
        }
    }

    public static boolean needRefresh = false;

    private void setTabSelection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only indexes 0 to 3 switch fragments. Tab 2 also calls updatePage on every selection,
        // even when the help fragment is already showing.
        switch (index) {
            case 0:
                switchContent(mContent, homeFragment);
                break;
            case 1:
                switchContent(mContent, guideFragment);
                break;
            case 2:
                switchContent(mContent, helpFragment);
                helpFragment.updatePage();
                break;
            case 3:
                switchContent(mContent, selfCenterFragment);
                break;
        }

        transaction.commit();
    }


    public void switchContent(BaseFragment from, BaseFragment to) {
        // Does nothing when the target is already shown. mContent is overwritten before the
        // transaction is built, so callers pass the old value in from. The first switch has no
        // fragment to hide and no animation. Later switches hide the old fragment with a fade,
        // then add the new one on first use or just show it afterwards.
        if (mContent != to) {
            mContent = to;
            if (from == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    transaction.add(R.id.content_fl, to).commit();
                } else {
                    transaction.show(to).commit();
                }
            } else {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                if (!to.isAdded()) {
                    transaction.hide(from).add(R.id.content_fl, to).commit();
                } else {
                    transaction.hide(from).show(to).commit();
                }
            }
        }
    }

    public static Intent getHomeIntent(Context context) {
        Intent intent = new Intent(context,HomeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, Android finishes the activities above an
        // existing HomeActivity. It then hands this intent to that instance's onNewIntent instead
        // of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10000 with exitTime 0 prompts and sets exitTime to 10000. A
            // press at 11500 is only 1500 ms later, so the app exits; a press at 12500 would
            // prompt again. The back key is always consumed here.
            if (TextUtils.isEmpty(launchType) && System.currentTimeMillis() - exitTime >= 2000) {
                exitTime = System.currentTimeMillis();
                SYSTools.showInfoBox(getString(R.string.alert_exit_awx), this);
            } else {
                exitApp();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            printf("onTabSelected" + tab.getPosition());
            // Refreshing before the switch means a pending needRefresh is applied when the user
            // changes tabs, not only on resume.
            checkRefresh();
            setTabSelection(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            printf("onTabUnselected" + tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            printf("onTabReselected" + tab.getPosition());
        }
    };

    private void initTabLayout() {
        // The tabs are rebuilt only when they are missing or their count differs from the icons.
        // Later calls only reattach the listener and return to tab 0.
        if (tabs == null || tabs.length != tabIcons.length) {
            tabLayout.removeAllTabs();
            ViewCompat.setElevation(tabLayout, 10.0F);
            tabs = new TabLayout.Tab[tabIcons.length];
            for (int i = 0; i < tabIcons.length; i++) {
                ImageView tabView = (ImageView) LayoutInflater.from(this).inflate(R.layout.home_tab_img, null, false);
                tabView.setImageResource(tabIcons[i]);
                tabs[i] = tabLayout.newTab().setCustomView(tabView);
                tabLayout.addTab(tabs[i]);
            }
        }
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
        // addTab selects the first tab added to an empty layout, so select() here may only reach
        // onTabReselected. setTabSelection(0) shows the home fragment directly in that case. When
        // another tab was selected, both paths run, and the second one is a no-op in
        // switchContent.
        tabs[0].select();
        setTabSelection(0);
    }
}
