/*
 * Fills a HomeChannelItem's icon ImageView and two TextViews from its own view tree by id, and
 * nulls them in unbind(), which throws if called twice.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds HomeChannelItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class HomeChannelItem_ViewBinding implements Unbinder {
  private HomeChannelItem target;

  @UiThread
  public HomeChannelItem_ViewBinding(HomeChannelItem target) {
    // Uses the item itself as the search root, which requires HomeChannelItem to be a View with
    // icon_iv, name_tv and con_tv already inflated.
    this(target, target);
  }

  @UiThread
  public HomeChannelItem_ViewBinding(final HomeChannelItem target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChannelItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference lets the item be collected even while this binder object is
    // still held.
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.conTv = null;
  }
}
