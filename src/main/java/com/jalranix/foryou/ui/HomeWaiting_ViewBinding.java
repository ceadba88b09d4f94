/*
 * Butter Knife binding for HomeWaiting. The constructor looks up each annotated view in a source
 * view, assigns it to the target's field and registers the click handler that calls more_iv.
 * unbind reverses this by nulling those fields and detaching the listener, and it may run only
 * once per binding.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.ErrorPage;
import com.jalranix.foryou.R;

public class HomeWaiting_ViewBinding implements Unbinder {
  private HomeWaiting target;

  private View moreIvView;

  @UiThread
  public HomeWaiting_ViewBinding(HomeWaiting target) {
    // With no separate source, the target view itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public HomeWaiting_ViewBinding(final HomeWaiting target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'more_iv'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", TextView.class);
    moreIvView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach more_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more_iv();
      }
    });
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'errorPage'", ErrorPage.class);
    target.waitingLl = Utils.findRequiredViewAsType(source, R.id.waiting_ll, "field 'waitingLl'", LinearLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", LinearLayout.class);
    target.notifyConTv = Utils.findRequiredViewAsType(source, R.id.notify_con_tv, "field 'notifyConTv'", TextView.class);
    // The id order fixes the list order, so my_queue1 is index 0 and receives row 0 in refreshCon.
    target.myQueues = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.my_queue1, "field 'myQueues'", WaitingMyQueueItem.class), 
        Utils.findRequiredViewAsType(source, R.id.my_queue2, "field 'myQueues'", WaitingMyQueueItem.class), 
        Utils.findRequiredViewAsType(source, R.id.my_queue3, "field 'myQueues'", WaitingMyQueueItem.class), 
        Utils.findRequiredViewAsType(source, R.id.my_queue4, "field 'myQueues'", WaitingMyQueueItem.class), 
        Utils.findRequiredViewAsType(source, R.id.my_queue5, "field 'myQueues'", WaitingMyQueueItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWaiting target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreIv = null;
    target.errorPage = null;
    target.waitingLl = null;
    target.rootFl = null;
    target.notifyConTv = null;
    target.myQueues = null;

    // Detaching the click listener stops the retained view from calling into the unbound target.
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
