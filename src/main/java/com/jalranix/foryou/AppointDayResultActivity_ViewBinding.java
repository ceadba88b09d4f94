/*
 * Connects AppointDayResultActivity's annotated fields to views found under a root view and wires
 * its two buttons to their handler methods. The constructor looks up each required view by id and
 * casts it to the field's type. The pay and OK buttons each get a click listener that calls
 * onLinePay and ok_tv. unbind undoes all of this once and fails on a second call.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.BaseListItem;

public class AppointDayResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AppointDayResultActivity target;

  /**
   * Holds the pay button so unbind can remove its click listener.
   */
  private View view2131296675;

  /**
   * Holds the OK button so unbind can remove its click listener.
   */
  private View view2131296659;

  @UiThread
  public AppointDayResultActivity_ViewBinding(AppointDayResultActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set,
    // as it is in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDayResultActivity_ViewBinding(final AppointDayResultActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.resultLab = Utils.findRequiredViewAsType(source, R.id.result_lab, "field 'resultLab'", TextView.class);
    target.resultBli1 = Utils.findRequiredViewAsType(source, R.id.result_bli1, "field 'resultBli1'", BaseListItem.class);
    target.resultBli2 = Utils.findRequiredViewAsType(source, R.id.result_bli2, "field 'resultBli2'", BaseListItem.class);
    target.resultBli3 = Utils.findRequiredViewAsType(source, R.id.result_bli3, "field 'resultBli3'", BaseListItem.class);
    target.resultBli4 = Utils.findRequiredViewAsType(source, R.id.result_bli4, "field 'resultBli4'", BaseListItem.class);
    target.resultBli5 = Utils.findRequiredViewAsType(source, R.id.result_bli5, "field 'resultBli5'", BaseListItem.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    // The view is found once and used twice: cast into the payTv field, and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onLinePay'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view2131296675 = view;
    // DebouncingOnClickListener ignores a click that comes in right after another, so a double tap
    // on pay does not fetch the tip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onLinePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'ok_tv'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.ok_tv();
      }
    });
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDayResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iconIv = null;
    target.resultLab = null;
    target.resultBli1 = null;
    target.resultBli2 = null;
    target.resultBli3 = null;
    target.resultBli4 = null;
    target.resultBli5 = null;
    target.notifyTv = null;
    target.payTv = null;
    target.okTv = null;
    target.scrollLl = null;

    // Listeners are detached so the views no longer call into the released activity.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
