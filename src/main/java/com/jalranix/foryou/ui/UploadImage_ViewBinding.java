/*
 * Binds UploadImage's four layout views into its fields. Clicks on the select area and the delete
 * icon go to select_view and closeContent through debouncing listeners. The two clicked views are
 * kept in their own fields so unbind can detach the listeners; unbind clears everything and may
 * run only once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class UploadImage_ViewBinding implements Unbinder {
  private UploadImage target;

  private View view2131296801;

  private View view2131296425;

  @UiThread
  public UploadImage_ViewBinding(UploadImage target) {
    // Uses the target itself as the root to search for the child views.
    this(target, target);
  }

  @UiThread
  public UploadImage_ViewBinding(final UploadImage target, View source) {
    this.target = target;

    View view;
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'uploadIv'", 
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_view, "field 'selectView' and method 'select_view'");
    target.selectView = view;
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_view();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'closeContent'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeContent();
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImage target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadIv = null;
    target.selectView = null;
    target.deleteIv = null;
    target.typeTv = null;

    // Listeners are removed through the kept views, not through the target fields, which are
    // already null.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
