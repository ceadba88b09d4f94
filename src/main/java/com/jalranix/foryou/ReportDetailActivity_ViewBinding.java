/*
 * Binds the fourteen view fields of ReportDetailActivity to their ids through ButterKnife and
 * nulls them again on unbind. Construction resolves each id under a root view and stores the cast
 * view on the activity. unbind runs once, clearing the same fields and the target. The lookups
 * must match the activity's @BindView fields one for one.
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

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first or the
   * lookups fail.
   */
  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is of
    // another type, and the message names the field.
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
    target.moreWaitingLl = Utils.findRequiredViewAsType(source, R.id.more_waiting_ll, "field 'moreWaitingLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.declareTv = Utils.findRequiredViewAsType(source, R.id.declare_tv, "field 'declareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references, so any view field read after
    // unbind is null.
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
    target.moreWaitingLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.declareTv = null;
  }
}
