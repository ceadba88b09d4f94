/*
 * Shows the user's waiting-queue entries on the home screen in up to five fixed item views, with
 * an empty-state page when there are none. loadPage fetches the queue through PageLoader, stores a
 * successful response in waitingMyQueueDT and calls refreshCon, which is what updates the views
 * from that data. While resumed, a posted runnable fades the list out and back in and polls in the
 * background every 45 seconds. onResume starts this chain and onPause stops it, so the host must
 * call both.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ui.ErrorPage;
import com.jalranix.foryou.R;
import com.jalranix.foryou.WaitingDptListActivity;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.data.WaitingMyQueueDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.List;

public class HomeWaiting extends BaseView {


    @BindView(R.id.more_iv)
    TextView moreIv;
    @BindView(R.id.error_page)
    ErrorPage errorPage;
    @BindView(R.id.waiting_ll)
    LinearLayout waitingLl;

    @BindViews({R.id.my_queue1, R.id.my_queue2, R.id.my_queue3, R.id.my_queue4, R.id.my_queue5})
    List<WaitingMyQueueItem> myQueues;
    @BindView(R.id.root_fl)
    LinearLayout rootFl;
    @BindView(R.id.notify_con_tv)
    TextView notifyConTv;

    /**
     * Last successfully loaded queue. It is null until the first load succeeds, and is reset to
     * null when a background poll finds the user logged out.
     */
    private WaitingMyQueueDT waitingMyQueueDT;

    public HomeWaiting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.home_waiting;
    }

    @Override
    public void initAfterViews() {
        // Nothing has loaded yet at this point, so this shows the empty state.
        refreshCon();
    }

    /**
     * isBack is true for the timer-driven poll from autoJumpRunnable and false for a foreground
     * reload from the more_iv tap.
     */
    public void loadPage(boolean isBack) {
        // The background poll runs only while logged in, so it never opens the login screen.
        if (isBack && !UserInfo.getIsLogin(getContext())) {
            // The old data is dropped and the empty state shown without sending any request.
            waitingMyQueueDT = null;
            refreshCon();
            return;
        }
        PageLoader pageLoader = new PageLoader(getContext(), APIType.WaitMyQueue,
                APIManager.getUidAndHospitalMap(getContext()), WaitingMyQueueDT.class);
        pageLoader.setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int statusCode, BaseDT cookDT) {
                // Only a response that passes checkRespError replaces the stored data; otherwise
                // the previous entries stay on screen.
                if (PageLoader.checkRespError(statusCode, cookDT, getContext())) {
                    waitingMyQueueDT = (WaitingMyQueueDT) cookDT;
                    refreshCon();
                }
            }
        });
        if (isBack) {
            pageLoader.startBackgroundLoad();
        } else {
            pageLoader.startLoad();
        }
    }

    private boolean hasWaitingQueue() {

        // Returns false for no data, a null Row list or an empty one, so all three cases show the
        // empty state.
        return waitingMyQueueDT != null && waitingMyQueueDT.Row != null && waitingMyQueueDT.Row.size() > 0;
    }

    public void refreshCon() {
        if (hasWaitingQueue()) {
            // Five item views are matched against any number of rows. With 3 rows, items 0–2 show
            // rows 0–2 and items 3–4 are hidden; with 7 rows, all five items show and rows 5 and 6
            // are not displayed.
            for (int i = 0; i < myQueues.size(); i++) {
                WaitingMyQueueItem myQueueItem = myQueues.get(i);
                if (i < waitingMyQueueDT.Row.size()) {
                    myQueueItem.setVisibility(VISIBLE);
                    myQueueItem.refreshContent(waitingMyQueueDT.Row.get(i));
                } else {
                    myQueueItem.setVisibility(GONE);
                }
            }
            notifyConTv.setVisibility(VISIBLE);
            errorPage.setVisibility(GONE);
        } else {
            for (int i = 0; i < myQueues.size(); i++) {
                WaitingMyQueueItem myQueueItem = myQueues.get(i);
                myQueueItem.setVisibility(GONE);
            }
            // INVISIBLE rather than GONE keeps the notice's space in the layout while the queue is
            // empty.
            notifyConTv.setVisibility(INVISIBLE);
            errorPage.setVisibility(VISIBLE);
            errorPage.updateErrorPage(null, R.drawable.loading_empty, "您当前无候诊信息。", "");
            errorPage.smallSize();
        }
    }

    /**
     * Each tick runs the fade animation. Then, only while resumed, it queues the next tick 45
     * seconds (45 * 1000 ms) later and starts a background poll.
     */
    private Runnable autoJumpRunnable = new Runnable() {
        @Override
        public void run() {
            dismissAnimate();
            if (onResuming) {
                postDelayed(this, 45 * 1000);
                loadPage(true);
            }
        }
    };
    /**
     * Set by onResume and cleared by onPause; a tick that runs after a pause neither reschedules
     * nor loads.
     */
    private boolean onResuming = false;

    public void onPause() {
        onResuming = false;
        removeCallbacks(autoJumpRunnable);
    }

    public void onResume() {
        onResuming = true;
        removeCallbacks(autoJumpRunnable);//避免重复执行
        // The first tick fires one second after resuming.
        postDelayed(autoJumpRunnable, 1000);
    }

    @OnClick(R.id.more_iv)
    void more_iv() {
        // In debug mode the button opens the department list instead of reloading.
        if (UserInfo.isDebugMode(getContext())){
            WaitingDptListActivity.startWaitingDptListActivity(getContext());
        }else {
            loadPage(false);
        }
    }

    private void dismissAnimate() {
        // Cancelling first stops any fade still running, so each tick restarts from full opacity.
        ViewCompat.animate(waitingLl).cancel();
        ViewCompat.setAlpha(waitingLl, 1f);
        // Fades out over 400 ms; showAnimate then waits 200 ms and fades back in over 400 ms,
        // about one second per tick.
        ViewCompat.animate(waitingLl).alpha(0f).translationY(0).setDuration(400)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        showAnimate();
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    private void showAnimate() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewCompat.setAlpha(waitingLl, 0f);
                ViewCompat.animate(waitingLl).alpha(1f).translationY(0).setDuration(400)
                        .setListener(null).start();
            }
        }, 200);
    }
}
