/*
 * Base for the app's screens. Each subclass gets analytics, density, device and URL setup in
 * onCreate, and view binding followed by initAfterViews inside setContentView. It also gets a
 * toolbar whose back arrow finishes the screen, and helpers that post work to the shared
 * PageLoader.phander. Exiting works through the static ExitTag: exitApp raises it and returns to
 * HomeActivity, and any RootActivity that resumes while it is set finishes itself at once.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.utils.DConst;
import com.tool.utils.DeviceInfoUtils;
import com.tool.utils.LogUtil;
import com.tool.utils.SYSTools;
import com.tool.utils.URLFormatUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalranix.foryou.utils.PageLoader;

public abstract class RootActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * True between onResume and onPause.
     */
    protected boolean isResume = false;
    public static final int Req_Code100 = 100;
    public static final int Req_Code200 = 200;
    public static final int Req_Code300 = 300;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static, so it applies to every RootActivity instance. It stays true after exitApp until
     * HomeActivity, the last screen, is destroyed for the exit.
     */
    public static boolean ExitTag = false;

    public void printf(String msg) {
        LogUtil.e(getClass(), msg);
    }

    public void printToast(String msg) {
        SYSTools.showInfoBox(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        DConst.initDensity(this);
        DeviceInfoUtils.initDeviceInfo(this);
        URLFormatUtil.initUrlSeting(this, R.string.channel_id, R.string.app_id);
        printf(String.format("============ onCreate [%s]", this));
    }

    protected Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        initAfterViews();
    }

    /**
     * Package-private and abstract, so only classes in this package can extend RootActivity. It
     * runs once for each setContentView call.
     */
    abstract void initAfterViews();

    @Override
    protected void onResume() {
        super.onResume();
        printf(String.format("============ onResume exit[%b] this[%s]", ExitTag, this));
        isResume = true;
        // While ExitTag is raised, a resumed screen finishes straight away and its resume is not
        // reported to MobclickAgent.
        if (ExitTag) {
            finish();
        } else {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        isResume = false;
        printf(String.format("============ onPause exit[%b] this[%s]", ExitTag, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        printf(String.format("============ onDestroy [%s]", this));
    }

    public void setCommonToolbar(Toolbar toolbar, int titID) {
        setCommonToolbar(toolbar, getString(titID));
    }

    /**
     * getSupportActionBar returns this toolbar only after setSupportActionBar, so the back-arrow
     * setup must come after that call.
     */
    public void setCommonToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow that setCommonToolbar shows. Subclasses that need a check
        // before leaving override this method.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Raises ExitTag, then brings HomeActivity to the front. CLEAR_TOP finishes the activities
     * above it in the task, and SINGLE_TOP delivers the "exit" extra to the existing instance
     * instead of creating a new one.
     */
    public void exitApp() {
        ExitTag = true;
        Intent intent = new Intent();
        intent.setClass(getActivity(), HomeActivity.class);
        intent.putExtra("exit", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    protected void initHandler() {
        printf("PageLoader.handler=" + PageLoader.phander);
    }

    /**
     * Returns false and drops the Runnable when phander is null, so callers must check the result
     * if the work has to run. The delayed and remove variants below follow the same rule.
     */
    public boolean postRunnable(final Runnable runnable) {
        if (PageLoader.phander != null) {
            PageLoader.phander.post(runnable);
            return true;
        }
        return false;
    }

    public boolean postRunnable(final Runnable runnable, long delayMillis) {
        if (PageLoader.phander != null) {
            PageLoader.phander.postDelayed(runnable, delayMillis);
            return true;
        }
        return false;
    }

    public boolean removeRunnable(Runnable runnable) {
        if (PageLoader.phander != null) {
            PageLoader.phander.removeCallbacks(runnable);
            return true;
        }
        return false;
    }

    protected Activity getActivity() {
        return this;
    }
}
