/*
 * Attaches DocHomeActivity's annotated view fields to views found in its layout and detaches them
 * afterwards. The two-argument constructor does every lookup; the one-argument form supplies the
 * window's decor view as the root. unbind guards against running twice and resets each field it
 * assigned.
 */
package com.jalranix.foryou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;

/**
 * Lives only as long as its bindings; unbind ends its use.
 */
public class DocHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the already-unbound flag.
   */
  private DocHomeActivity target;

  @UiThread
  public DocHomeActivity_ViewBinding(DocHomeActivity target) {
    // The decor view is used as the search root, so this form only works after the activity's
    // content has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocHomeActivity_ViewBinding(DocHomeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the quoted text names
    // the field in that error.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.commonTv = Utils.findRequiredViewAsType(source, R.id.common_tv, "field 'commonTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    target.timeTable = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'timeTable'", TextView.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.docAppointsLl = Utils.findRequiredViewAsType(source, R.id.doc_appoints_ll, "field 'docAppointsLl'", LinearLayout.class);
    target.scrollLl = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scrollLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The refresh layout and the error page are bound here as well; the activity drives its
    // loading and empty states through them.
    target.materialRefresh = Utils.findRequiredViewAsType(source, R.id.material_refresh, "field 'materialRefresh'", MaterialRefreshLayout.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'errorPage'", ErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocHomeActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before resetting the fields releases the activity from this object
    // even though the local copy is still in use below.
    this.target = null;

    // Each view field is set back to null, so code that runs after unbind must not touch these
    // views.
    target.rightTv = null;
    target.toolbar = null;
    target.nameTv = null;
    target.levelTv = null;
    target.commonTv = null;
    target.introTv = null;
    target.timeTable = null;
    target.expertTv = null;
    target.docAppointsLl = null;
    target.scrollLl = null;
    target.scrollView = null;
    target.materialRefresh = null;
    target.headerIv = null;
    target.errorPage = null;
  }
}
