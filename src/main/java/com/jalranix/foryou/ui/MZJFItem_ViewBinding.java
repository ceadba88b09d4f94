/*
 * Binds seven BaseListItem rows, a status tag, a name TextView and the root LinearLayout of an
 * MZJFItem by id, and nulls those ten fields in unbind(). No click handling is set up here.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.BaseListItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds MZJFItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class MZJFItem_ViewBinding implements Unbinder {
  private MZJFItem target;

  @UiThread
  public MZJFItem_ViewBinding(MZJFItem target) {
    // MZJFItem acts as both target and search root, so it must be a View whose children include
    // item1 to item7.
    this(target, target);
  }

  @UiThread
  public MZJFItem_ViewBinding(final MZJFItem target, View source) {
    this.target = target;

    // Each row must be a BaseListItem or a subclass; a row declared as another widget type fails
    // the cast and throws during construction.
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", BaseListItem.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", BaseListItem.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", BaseListItem.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", BaseListItem.class);
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", BaseListItem.class);
    target.item6 = Utils.findRequiredViewAsType(source, R.id.item6, "field 'item6'", BaseListItem.class);
    target.item7 = Utils.findRequiredViewAsType(source, R.id.item7, "field 'item7'", BaseListItem.class);
    target.statusTagTv = Utils.findRequiredViewAsType(source, R.id.status_tag_tv, "field 'statusTagTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MZJFItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference gone, a later unbind() call hits the null check and throws instead of
    // nulling the fields twice.
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.statusTagTv = null;
    target.rootLl = null;
    target.nameTv = null;
  }
}
