/*
 * Looks up four child views of a DocHomeItem by resource id and stores them in its fields. Clicks
 * on the doc_root_ll view go to the item's no-argument onClick(). The constructors must run after
 * the item's layout holds those ids. unbind() later nulls the fields, removes the click listener,
 * and may be called only once.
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
import com.jalranix.foryou.R;

/**
 * Binds DocHomeItem's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class DocHomeItem_ViewBinding implements Unbinder {
  private DocHomeItem target;

  /**
   * Kept apart from target.docRootLl so unbind() can still reach the view to drop its listener
   * after the target's fields are nulled.
   */
  private View docRootLlView;

  @UiThread
  public DocHomeItem_ViewBinding(DocHomeItem target) {
    // Compiles only because DocHomeItem is itself a View, which then serves as the root searched
    // for the ids.
    this(target, target);
  }

  @UiThread
  public DocHomeItem_ViewBinding(final DocHomeItem target, View source) {
    this.target = target;

    View view;
    target.labTv = Utils.findRequiredViewAsType(source, R.id.lab_tv, "field 'labTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.appointTimeLl = Utils.findRequiredViewAsType(source, R.id.appoint_time_ll, "field 'appointTimeLl'", LinearLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout before the listener is attached.
    view = Utils.findRequiredView(source, R.id.doc_root_ll, "field 'docRootLl' and method 'onClick'");
    target.docRootLl = Utils.castView(view, R.id.doc_root_ll, "field 'docRootLl'", LinearLayout.class);
    docRootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocHomeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labTv = null;
    target.accountTv = null;
    target.appointTimeLl = null;
    target.docRootLl = null;

    docRootLlView.setOnClickListener(null);
    docRootLlView = null;
  }
}
