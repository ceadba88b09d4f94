/*
 * Binds this screen's fifteen @BindView fields to views by id and clears them again. The
 * one-argument constructor delegates to the two-argument one using the activity's decor view. The
 * main constructor looks up each id as a required view of the given type. unbind nulls every field
 * and can run only once.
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
import butterknife.internal.Utils;

public class MZJFOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MZJFOrderDetailActivity target;

  @UiThread
  public MZJFOrderDetailActivity_ViewBinding(MZJFOrderDetailActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MZJFOrderDetailActivity_ViewBinding(MZJFOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, with the
    // quoted field name in the message, instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    target.info1Ll = Utils.findRequiredViewAsType(source, R.id.info1_ll, "field 'info1Ll'", LinearLayout.class);
    target.checkDateTv = Utils.findRequiredViewAsType(source, R.id.check_date_tv, "field 'checkDateTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    target.info2Ll = Utils.findRequiredViewAsType(source, R.id.info2_ll, "field 'info2Ll'", LinearLayout.class);
    target.reportDocTv = Utils.findRequiredViewAsType(source, R.id.report_doc_tv, "field 'reportDocTv'", TextView.class);
    target.reviewDocTv = Utils.findRequiredViewAsType(source, R.id.review_doc_tv, "field 'reviewDocTv'", TextView.class);
    target.info3Ll = Utils.findRequiredViewAsType(source, R.id.info3_ll, "field 'info3Ll'", LinearLayout.class);
    target.paidItemsLl = Utils.findRequiredViewAsType(source, R.id.paid_items_ll, "field 'paidItemsLl'", LinearLayout.class);
    target.unpaidItemsLl = Utils.findRequiredViewAsType(source, R.id.unpaid_items_ll, "field 'unpaidItemsLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.declareTv = Utils.findRequiredViewAsType(source, R.id.declare_tv, "field 'declareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MZJFOrderDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // while the fields are being reset.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any later refreshPage call
    // would hit these nulls.
    target.toolbar = null;
    target.nameTv = null;
    target.noTv = null;
    target.info1Ll = null;
    target.checkDateTv = null;
    target.reportDateTv = null;
    target.info2Ll = null;
    target.reportDocTv = null;
    target.reviewDocTv = null;
    target.info3Ll = null;
    target.paidItemsLl = null;
    target.unpaidItemsLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.declareTv = null;
  }
}
