/*
 * Binds a WaitingQueueItem's text views and root layout to its fields by resource id, and sends
 * clicks on the root layout to the item's onClick. unbind later clears those fields and removes
 * the listener. The two-argument constructor looks views up in source, and the one-argument form
 * uses the item itself as source. unbind may run only once after construction, because a second
 * call finds target null and throws.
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

public class WaitingQueueItem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it. Its null value is what marks the bindings
   * as already cleared.
   */
  private WaitingQueueItem target;

  /**
   * Holds the root_ll view so unbind can remove the click listener set on it.
   */
  private View view2131296765;

  @UiThread
  public WaitingQueueItem_ViewBinding(WaitingQueueItem target) {
    this(target, target);
  }

  @UiThread
  public WaitingQueueItem_ViewBinding(final WaitingQueueItem target, View source) {
    this.target = target;

    View view;
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.dptTv = Utils.findRequiredViewAsType(source, R.id.dpt_tv, "field 'dptTv'", TextView.class);
    target.patientNameLab = Utils.findRequiredViewAsType(source, R.id.patient_name_lab, "field 'patientNameLab'", TextView.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patientName'", TextView.class);
    target.queueTimeLab = Utils.findRequiredViewAsType(source, R.id.queue_time_lab, "field 'queueTimeLab'", TextView.class);
    target.queueTime = Utils.findRequiredViewAsType(source, R.id.queue_time, "field 'queueTime'", TextView.class);
    target.queueNoLab = Utils.findRequiredViewAsType(source, R.id.queue_no_lab, "field 'queueNoLab'", TextView.class);
    target.queueNo = Utils.findRequiredViewAsType(source, R.id.queue_no, "field 'queueNo'", TextView.class);
    target.waitingCountLab = Utils.findRequiredViewAsType(source, R.id.waiting_count_lab, "field 'waitingCountLab'", TextView.class);
    target.waitingCount = Utils.findRequiredViewAsType(source, R.id.waiting_count, "field 'waitingCount'", TextView.class);
    // root_ll is looked up once as a plain View because it serves both as the rootLl field (after
    // the cast below) and as the click source.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'onClick'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    view2131296765 = view;
    // DebouncingOnClickListener hands each accepted click to doClick, which forwards the clicked
    // view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingQueueItem target = this.target;
    // A second unbind reaches this check with target already null and fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docNameTv = null;
    target.dptTv = null;
    target.patientNameLab = null;
    target.patientName = null;
    target.queueTimeLab = null;
    target.queueTime = null;
    target.queueNoLab = null;
    target.queueNo = null;
    target.waitingCountLab = null;
    target.waitingCount = null;
    target.rootLl = null;
    target.statusTv = null;

    // Removing the listener drops the anonymous listener, which still refers to the item, so
    // clicks no longer reach an item whose fields are now null.
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
