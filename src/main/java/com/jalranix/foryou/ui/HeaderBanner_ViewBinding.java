/*
 * Binds a HeaderBanner's ViewPager, CirclePageIndicator and FrameLayout children by id into its
 * fields, and nulls them again in unbind(). The indicator and the pager are only located here, not
 * linked to each other.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.viewpagerindicator.CirclePageIndicator;
import android.widget.FrameLayout;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds HeaderBanner's views; each required lookup throws if the id is absent or the view has another type.
 */
public class HeaderBanner_ViewBinding implements Unbinder {
  private HeaderBanner target;

  @UiThread
  public HeaderBanner_ViewBinding(HeaderBanner target) {
    // HeaderBanner is a View, so it doubles as the root under which the three ids are searched.
    this(target, target);
  }

  @UiThread
  public HeaderBanner_ViewBinding(final HeaderBanner target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind() fails at the null check above.
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
    target.headerLl = null;
  }
}
