/*
 * Binds the four content views of an AppointWeekDocItem and wires root_ll's clicks to the item's
 * onClick through a debouncing listener. The root view is kept in its own field because unbind has
 * to detach that listener. Unbind nulls the target's fields, removes the click listener and then
 * drops the view reference, and it throws if called twice.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AppointWeekDocItem_ViewBinding implements Unbinder {
  private AppointWeekDocItem target;

  /**
   * Held separately from target.rootLl so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View rootLlView;

  @UiThread
  public AppointWeekDocItem_ViewBinding(AppointWeekDocItem target) {
    this(target, target);
  }

  @UiThread
  public AppointWeekDocItem_ViewBinding(final AppointWeekDocItem target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.dptNameTv = Utils.findRequiredViewAsType(source, R.id.dpt_name_tv, "field 'dptNameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    // The description names both the field and the method, so a missing root_ll produces an error
    // that points at both uses.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'onClick'");
    // castView throws if root_ll is not a LinearLayout.
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    rootLlView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open the doctor screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointWeekDocItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.dptNameTv = null;
    target.levelTv = null;
    target.introTv = null;
    target.rootLl = null;

    // Removing the listener breaks the link from the view back to the item, since the anonymous
    // listener captures target.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
