/*
 * Stores DayCostItem's seven child views in its fields. Clicks on the root row go to the item's
 * root_ll method through a debouncing listener, which is how a tap reaches loadPage. unbind nulls
 * every field, detaches the row listener, and refuses to run a second time.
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

public class DayCostItem_ViewBinding implements Unbinder {
  private DayCostItem target;

  private View rootLlView;

  @UiThread
  public DayCostItem_ViewBinding(DayCostItem target) {
    this(target, target);
  }

  @UiThread
  public DayCostItem_ViewBinding(final DayCostItem target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
    target.conLabTv = Utils.findRequiredViewAsType(source, R.id.con_lab_tv, "field 'conLabTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    // A single lookup serves both the rootLl field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'root_ll'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // The row view is kept here so that unbind can clear its listener independently of the item's
    // rootLl field.
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.root_ll();
      }
    });
    target.hDiv = Utils.findRequiredView(source, R.id.h_div, "field 'hDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCostItem target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.labTv = null;
    target.conLabTv = null;
    target.contentTv = null;
    target.arrowIv = null;
    target.rootLl = null;
    target.hDiv = null;

    // Detaching the listener stops a later tap from calling root_ll on an item whose views are
    // gone.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
