/*
 * Binds the one-day cost screen's toolbar, name and prepay list items, date text, waiting section,
 * scroll content and scroll view, and clears all seven on unbind. Each lookup is typed, so the
 * name and prepay ids must be BaseListItem views and the scroll view must be a ScrollView. The
 * stored target marks whether the bindings are still live.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.BaseListItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds OneDayCostActivity's views; each required lookup throws if the id is absent or the view has another type.
 */
public class OneDayCostActivity_ViewBinding implements Unbinder {
  private OneDayCostActivity target;

  @UiThread
  public OneDayCostActivity_ViewBinding(OneDayCostActivity target) {
    // The root is the decor view; calling this before setContentView makes the toolbar lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDayCostActivity_ViewBinding(final OneDayCostActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Two fields use BaseListItem; a plain view under either id fails the typed lookup.
    target.nameBli = Utils.findRequiredViewAsType(source, R.id.name_bli, "field 'nameBli'", BaseListItem.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.prepayBli = Utils.findRequiredViewAsType(source, R.id.prepay_bli, "field 'prepayBli'", BaseListItem.class);
    // Lookups run in order, so a missing waiting section leaves the four fields above it assigned.
    target.moreWaitingLl = Utils.findRequiredViewAsType(source, R.id.more_waiting_ll, "field 'moreWaitingLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayCostActivity target = this.target;
    // unbind can run once; after that the target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so code that reads them after unbind gets null.
    target.toolbar = null;
    target.nameBli = null;
    target.dateTv = null;
    target.prepayBli = null;
    target.moreWaitingLl = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
