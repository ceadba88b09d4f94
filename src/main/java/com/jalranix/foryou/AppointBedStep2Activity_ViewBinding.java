/*
 * Connects an AppointBedStep2Activity to its layout: it stores each view on the matching field and
 * routes three click targets to the activity's methods. Most fields are filled by a typed lookup.
 * For the remain text, the bed-count row and the apply text, the view is looked up first, cast for
 * the field, and kept in a private field so its listener can be removed later. Each listener
 * forwards its tap to the activity through a debouncing wrapper. unbind nulls the activity's
 * fields, detaches the three listeners, and finally clears the target, so a second call throws.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.BaseListItem;

public class AppointBedStep2Activity_ViewBinding<T extends AppointBedStep2Activity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept apart from the target's fields because unbind must remove their
   * click listeners after the target's fields are nulled.
   */
  private View remainTvView;
  private View user6BliView;
  private View applyTvView;

  /**
   * target is final because the anonymous listeners below capture it and call into it on each
   * click.
   */
  @UiThread
  public AppointBedStep2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    View view;
    // The lookup and the cast are done in separate steps because the untyped view is also needed
    // for the listener and the private field. The quoted text names both the field and the method
    // in any lookup error.
    view = Utils.findRequiredView(source, R.id.remain_tv, "field 'remainTv' and method 'onClick'");
    target.remainTv = Utils.castView(view, R.id.remain_tv, "field 'remainTv'", TextView.class);
    remainTvView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's onClick method for the remain view.
        target.onClick();
      }
    });
    target.baseInfoTv = Utils.findRequiredViewAsType(source, R.id.base_info_tv, "field 'baseInfoTv'", TextView.class);
    target.base1Bli = Utils.findRequiredViewAsType(source, R.id.base1_bli, "field 'base1Bli'", BaseListItem.class);
    target.base2Bli = Utils.findRequiredViewAsType(source, R.id.base2_bli, "field 'base2Bli'", BaseListItem.class);
    target.base3Bli = Utils.findRequiredViewAsType(source, R.id.base3_bli, "field 'base3Bli'", BaseListItem.class);
    target.xcTitTv = Utils.findRequiredViewAsType(source, R.id.xc_tit_tv, "field 'xcTitTv'", TextView.class);
    target.user1Bli = Utils.findRequiredViewAsType(source, R.id.user1_bli, "field 'user1Bli'", BaseListItem.class);
    target.user2Bli = Utils.findRequiredViewAsType(source, R.id.user2_bli, "field 'user2Bli'", BaseListItem.class);
    target.user3Bli = Utils.findRequiredViewAsType(source, R.id.user3_bli, "field 'user3Bli'", BaseListItem.class);
    target.user4Bli = Utils.findRequiredViewAsType(source, R.id.user4_bli, "field 'user4Bli'", BaseListItem.class);
    target.user5Bli = Utils.findRequiredViewAsType(source, R.id.user5_bli, "field 'user5Bli'", BaseListItem.class);
    // The bed-count row is bound the same way, with its taps going to user6_bli, which opens the
    // selector.
    view = Utils.findRequiredView(source, R.id.user6_bli, "field 'user6Bli' and method 'user6_bli'");
    target.user6Bli = Utils.castView(view, R.id.user6_bli, "field 'user6Bli'", BaseListItem.class);
    user6BliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user6_bli();
      }
    });
    target.user7Bli = Utils.findRequiredViewAsType(source, R.id.user7_bli, "field 'user7Bli'", BaseListItem.class);
    target.daysTitTv = Utils.findRequiredViewAsType(source, R.id.days_tit_tv, "field 'daysTitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'apply_tv'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    // Taps on the apply view go to apply_tv, which starts the third step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before the code below can dereference the listener fields,
    // which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set on the target is cleared, so the activity stops holding
    // views from this hierarchy.
    target.toolbar = null;
    target.rightTv = null;
    target.remainTv = null;
    target.baseInfoTv = null;
    target.base1Bli = null;
    target.base2Bli = null;
    target.base3Bli = null;
    target.xcTitTv = null;
    target.user1Bli = null;
    target.user2Bli = null;
    target.user3Bli = null;
    target.user4Bli = null;
    target.user5Bli = null;
    target.user6Bli = null;
    target.user7Bli = null;
    target.daysTitTv = null;
    target.applyTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Detaching each listener stops the views from calling into the activity after unbind. Each
    // stored view is then nulled so this binding no longer references it.
    remainTvView.setOnClickListener(null);
    remainTvView = null;
    user6BliView.setOnClickListener(null);
    user6BliView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
