/*
 * Connects the fifteen view fields of ReportDetailBCActivity to their layout ids through
 * ButterKnife, and clears them on unbind; eight of the fields are numbered BaseListItem rows.
 * Construction resolves each id under a root view and assigns the cast view to the matching
 * activity field. unbind may run only once, and it nulls those fields and the stored target.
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

import com.ui.BaseListItem;

public class ReportDetailBCActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null here means the bindings were already
   * released.
   */
  private ReportDetailBCActivity target;

  /**
   * Delegates with the window's decor view as the root, which requires the content view to be set
   * already.
   */
  @UiThread
  public ReportDetailBCActivity_ViewBinding(ReportDetailBCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailBCActivity_ViewBinding(ReportDetailBCActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes ButterKnife throw IllegalStateException,
    // and the quoted description names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reportItem1 = Utils.findRequiredViewAsType(source, R.id.report_item1, "field 'reportItem1'", BaseListItem.class);
    target.reportItem2 = Utils.findRequiredViewAsType(source, R.id.report_item2, "field 'reportItem2'", BaseListItem.class);
    target.reportItem3 = Utils.findRequiredViewAsType(source, R.id.report_item3, "field 'reportItem3'", BaseListItem.class);
    target.reportItem4 = Utils.findRequiredViewAsType(source, R.id.report_item4, "field 'reportItem4'", BaseListItem.class);
    // Rows five to seven are bound like the rest even though refreshPage hides them. Removing them
    // from the layout would break these required lookups.
    target.reportItem5 = Utils.findRequiredViewAsType(source, R.id.report_item5, "field 'reportItem5'", BaseListItem.class);
    target.reportItem6 = Utils.findRequiredViewAsType(source, R.id.report_item6, "field 'reportItem6'", BaseListItem.class);
    target.reportItem7 = Utils.findRequiredViewAsType(source, R.id.report_item7, "field 'reportItem7'", BaseListItem.class);
    target.reportItem8 = Utils.findRequiredViewAsType(source, R.id.report_item8, "field 'reportItem8'", BaseListItem.class);
    target.userLabTv = Utils.findRequiredViewAsType(source, R.id.user_lab_tv, "field 'userLabTv'", TextView.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
    target.resultLab = Utils.findRequiredViewAsType(source, R.id.result_lab, "field 'resultLab'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailBCActivity target = this.target;
    // Guards against a second unbind: the first call leaves target null, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reportItem1 = null;
    target.reportItem2 = null;
    target.reportItem3 = null;
    target.reportItem4 = null;
    target.reportItem5 = null;
    target.reportItem6 = null;
    target.reportItem7 = null;
    target.reportItem8 = null;
    target.userLabTv = null;
    target.conTv = null;
    target.resultLab = null;
    target.resultTv = null;
    target.scrollLl = null;
    target.scrollView = null;
  }
}
