/*
 * Wraps one scrolling child and adds pull-to-refresh and load-more to it. Touch interception
 * starts a drag when the child is at its top and the finger moves down past the touch slop.
 * onTouchEvent then shifts the child by half the pull and, on release past dp(60), calls
 * autoRefresh. Scroll listeners on a RecyclerView or AbsListView call checkLoadMore when the child
 * reaches its end. isRefreshing and isLoadMoreing stay set until the matching finish call, and
 * while set they block repeat requests. An ErrorPage can be laid over the content between the
 * child and the spinners.
 */
package com.ui.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ui.ErrorPage;

/**
 * Pull-to-refresh container around one scrolling child (its first child in XML). Pulling the
 * child down past the trigger distance refreshes; scrolling it to its end loads more while
 * load-more is on. A spinner shows at the top while refreshing and at the bottom while loading
 * more, until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener refreshListener;
    private View mChildView;
    private ProgressBar headerPb, footerPb;
    private ErrorPage errorPage;
    /**
     * isLoadMore only enables the feature; the other two flags mark work in progress until
     * finishRefresh or finishRefreshLoadMore.
     */
    private boolean isLoadMore = false, isRefreshing = false, isLoadMoreing = false;
    private boolean isDragging = false;
    private float downY;
    private final int touchSlop;

    public MaterialRefreshLayout(Context context) {
        this(context, null, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The distance a finger must move before a pull counts as a drag and not a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child inflated from XML is tracked; a child added later in code is never
        // used.
        mChildView = getChildAt(0);
        // The spinners are added after the child, so they draw above it.
        headerPb = addSpinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerPb = addSpinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (mChildView instanceof RecyclerView) {
            ((RecyclerView) mChildView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls, dy > 0, can reach the end.
                    if (dy > 0) checkLoadMore();
                }
            });
        } else if (mChildView instanceof AbsListView) {
            ((AbsListView) mChildView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // onScroll also fires on layout. Requiring the list to have left its top keeps
                    // a list too short to scroll from ever triggering load-more.
                    if (view.canScrollVertically(-1)) checkLoadMore();
                }
            });
        }
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar pb = new ProgressBar(getContext());
        int size = dp(36);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = dp(8);
        pb.setVisibility(GONE);
        addView(pb, lp);
        return pb;
    }

    private int dp(int dp) {
        // At density 2.0, dp(36) is 72 px.
        return (int) (getResources().getDisplayMetrics().density * dp);
    }

    private void checkLoadMore() {
        // Needs load-more enabled, no refresh or load running, and the child unable to scroll
        // further down.
        if (isLoadMore && !isLoadMoreing && !isRefreshing && !canChildScrollDown()) {
            autoRefreshLoadMore();
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean canChildScrollUp() {
        return mChildView != null && mChildView.canScrollVertically(-1);
    }

    public boolean canChildScrollDown() {
        return mChildView != null && mChildView.canScrollVertically(1);
    }

    /**
     * Starts a refresh as if pulled: shows the top spinner and calls onRefresh once the view is
     * attached.
     */
    public void autoRefresh() {
        // Posted so it runs once the view is attached; the isRefreshing guard inside means two
        // posted calls give one onRefresh.
        post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing) return;
                isRefreshing = true;
                headerPb.setVisibility(VISIBLE);
                if (refreshListener != null) refreshListener.onRefresh(MaterialRefreshLayout.this);
            }
        });
    }

    public void autoRefreshLoadMore() {
        // Checks only isLoadMore and isLoadMoreing; the isRefreshing check is made in
        // checkLoadMore.
        if (!isLoadMore || isLoadMoreing) return;
        isLoadMoreing = true;
        footerPb.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefreshLoadMore(this);
    }

    public void finishRefresh() {
        isRefreshing = false;
        headerPb.setVisibility(GONE);
        // onFinish is called for both kinds of finish, so the listener cannot tell them apart from
        // the call alone.
        if (refreshListener != null) refreshListener.onFinish();
    }

    public void finishRefreshLoadMore() {
        isLoadMoreing = false;
        footerPb.setVisibility(GONE);
        if (refreshListener != null) refreshListener.onFinish();
    }

    /**
     * Lays a new ErrorPage over the content: empty or failed state. Its refresh button runs
     * onClickListener, or autoRefresh when that is null.
     */
    public ErrorPage showErrorPage(OnClickListener onClickListener, boolean isEmpty) {
        disMissErrorPage();
        errorPage = ErrorPage.getSelfInstance(getContext(), isEmpty);
        errorPage.setOkOnClickListener(onClickListener != null ? onClickListener : new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRefresh();
            }
        });
        // Inserted at the header spinner's index, so the page covers the content but stays below
        // both spinners.
        addView(errorPage, indexOfChild(headerPb), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return errorPage;
    }

    public void disMissErrorPage() {
        if (errorPage != null) {
            removeView(errorPage);
            errorPage = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No new pull is captured while a refresh runs.
        if (isRefreshing || mChildView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag needs more than touchSlop of downward movement with the child already at
                // its top.
                if (ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                    isDragging = true;
                }
                break;
        }
        // Returning true diverts the rest of the gesture to onTouchEvent, and the child receives a
        // cancel.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging) return super.onTouchEvent(ev);
        // Half the finger distance, clamped to 0..dp(100). At density 2, a 300 px pull gives 150
        // px, under the 200 px cap.
        float offset = Math.min(Math.max(ev.getY() - downY, 0) / 2, dp(100));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mChildView.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                // The child slides back to rest whether or not a refresh starts.
                mChildView.animate().translationY(0).start();
                // Only ACTION_UP can refresh, and only at dp(60) or more; at density 2 the
                // example's 150 px passes the 120 px threshold, while a cancel never refreshes.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= dp(60)) {
                    autoRefresh();
                }
                break;
        }
        return true;
    }
}
