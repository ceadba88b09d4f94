/*
 * Binds a MedCardItem's title, status tag, two BaseListItem rows and two action TextViews. Clicks
 * on del_tv and default_tv both go to the same target.onClick(View). Those two views are also
 * saved in this binder's own fields so unbind() can remove their listeners after nulling the
 * target's fields. unbind() works once; a second call throws.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ui.BaseListItem;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds MedCardItem's views and clicks; each required lookup throws if the id is absent or the view has another type.
 */
public class MedCardItem_ViewBinding implements Unbinder {
  private MedCardItem target;

  private View delTvView;
  private View defaultTvView;

  @UiThread
  public MedCardItem_ViewBinding(MedCardItem target) {
    this(target, target);
  }

  @UiThread
  public MedCardItem_ViewBinding(final MedCardItem target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // One lookup serves both the delTv field and the listener; castView then checks that the view
    // is a TextView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onClick must tell del_tv
        // from default_tv, for example by id.
        target.onClick(p0);
      }
    });
    target.statusTagTv = Utils.findRequiredViewAsType(source, R.id.status_tag_tv, "field 'statusTagTv'", TextView.class);
    target.medCardNumBli = Utils.findRequiredViewAsType(source, R.id.medCardNumBli, "field 'medCardNumBli'", BaseListItem.class);
    target.medCardTypeBli = Utils.findRequiredViewAsType(source, R.id.medCardTypeBli, "field 'medCardTypeBli'", BaseListItem.class);
    view = Utils.findRequiredView(source, R.id.default_tv, "field 'defaultTv' and method 'onClick'");
    target.defaultTv = Utils.castView(view, R.id.default_tv, "field 'defaultTv'", TextView.class);
    defaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedCardItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.delTv = null;
    target.statusTagTv = null;
    target.medCardNumBli = null;
    target.medCardTypeBli = null;
    target.defaultTv = null;

    // Uses the saved view because target.delTv was already nulled above.
    delTvView.setOnClickListener(null);
    delTvView = null;

    defaultTvView.setOnClickListener(null);
    defaultTvView = null;
  }
}
