/*
 * Binds a ReportListItem's five TextViews for type, name, report date, sample and check date, plus
 * its arrow, root layout and divider, by id. unbind() nulls all eight fields. Binding happens
 * once, at construction, and registers no listeners.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds ReportListItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class ReportListItem_ViewBinding implements Unbinder {
  private ReportListItem target;

  @UiThread
  public ReportListItem_ViewBinding(ReportListItem target) {
    // Passing the item as the source means ReportListItem must be a View whose layout is inflated
    // before this call.
    this(target, target);
  }

  @UiThread
  public ReportListItem_ViewBinding(final ReportListItem target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
    target.sampleTv = Utils.findRequiredViewAsType(source, R.id.sample_tv, "field 'sampleTv'", TextView.class);
    target.checkDateTv = Utils.findRequiredViewAsType(source, R.id.check_date_tv, "field 'checkDateTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // Bound as plain View, so h_div may be any widget type; only its absence makes this throw.
    target.hDiv = Utils.findRequiredViewAsType(source, R.id.h_div, "field 'hDiv'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind() throw rather than run again.
    this.target = null;

    target.typeTv = null;
    target.nameTv = null;
    target.reportDateTv = null;
    target.sampleTv = null;
    target.checkDateTv = null;
    target.arrowIv = null;
    target.rootLl = null;
    target.hDiv = null;
  }
}
