/*
 * Fills AppointDayCartActivity's annotated fields with views found under a root view and connects
 * four clickable views to the activity's handlers; unbind undoes both. The constructor looks up
 * each id in the source view, failing if a view is missing or of the wrong type. It keeps the four
 * clickable views in private fields so unbind can later remove their listeners. unbind works once;
 * a second call throws because target is already null.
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

public class AppointDayCartActivity_ViewBinding<T extends AppointDayCartActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners; the
   * activity's own fields are nulled separately.
   */
  private View view2131558612;

  private View view2131558613;

  private View view2131558614;

  private View view2131558604;

  @UiThread
  public AppointDayCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payResultLl = Utils.findRequiredViewAsType(source, R.id.pay_result_ll, "field 'payResultLl'", LinearLayout.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", BaseListItem.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", BaseListItem.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", BaseListItem.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", BaseListItem.class);
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", BaseListItem.class);
    target.payLab = Utils.findRequiredViewAsType(source, R.id.pay_lab, "field 'payLab'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so a failure
    // message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.ali_bli, "field 'aliBli' and method 'ali_bli'");
    target.aliBli = Utils.castView(view, R.id.ali_bli, "field 'aliBli'", BaseListItem.class);
    view2131558612 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap on the row calls ali_bli once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ali_bli();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bli, "field 'wxBli' and method 'wx_bli'");
    target.wxBli = Utils.castView(view, R.id.wx_bli, "field 'wxBli'", BaseListItem.class);
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx_bli();
      }
    });
    view = Utils.findRequiredView(source, R.id.yl_bli, "field 'ylBli' and method 'yl_bli'");
    target.ylBli = Utils.castView(view, R.id.yl_bli, "field 'ylBli'", BaseListItem.class);
    view2131558614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yl_bli();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'order_tv'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    view2131558604 = view;
    // order_tv leaves the screen, so debouncing keeps a fast double tap from opening two new
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so this check makes a second unbind fail at
    // once instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.payResultLl = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.payLab = null;
    target.aliBli = null;
    target.wxBli = null;
    target.ylBli = null;
    target.orderTv = null;
    target.scrollLl = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that refer to target.
    view2131558612.setOnClickListener(null);
    view2131558612 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558614.setOnClickListener(null);
    view2131558614 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;

    this.target = null;
  }
}
