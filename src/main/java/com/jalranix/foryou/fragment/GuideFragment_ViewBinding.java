/*
 * Connects GuideFragment's nine channel tiles and its ScrollView to the views with matching ids in
 * a root view, and detaches them again in unbind.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.HomeChannelItem;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted text names the
    // field in the error raised when the view is missing or of another type.
    target.channel1 = Utils.findRequiredViewAsType(source, R.id.channel1, "field 'channel1'", HomeChannelItem.class);
    target.channel2 = Utils.findRequiredViewAsType(source, R.id.channel2, "field 'channel2'", HomeChannelItem.class);
    target.channel3 = Utils.findRequiredViewAsType(source, R.id.channel3, "field 'channel3'", HomeChannelItem.class);
    target.channel4 = Utils.findRequiredViewAsType(source, R.id.channel4, "field 'channel4'", HomeChannelItem.class);
    target.channel5 = Utils.findRequiredViewAsType(source, R.id.channel5, "field 'channel5'", HomeChannelItem.class);
    target.channel6 = Utils.findRequiredViewAsType(source, R.id.channel6, "field 'channel6'", HomeChannelItem.class);
    target.channel7 = Utils.findRequiredViewAsType(source, R.id.channel7, "field 'channel7'", HomeChannelItem.class);
    target.channel8 = Utils.findRequiredViewAsType(source, R.id.channel8, "field 'channel8'", HomeChannelItem.class);
    target.channel9 = Utils.findRequiredViewAsType(source, R.id.channel9, "field 'channel9'", HomeChannelItem.class);
    target.refreshMrl = Utils.findRequiredViewAsType(source, R.id.refresh_mrl, "field 'refreshMrl'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // Reading target into a local and clearing the field first means a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views once the bindings are
    // released.
    target.channel1 = null;
    target.channel2 = null;
    target.channel3 = null;
    target.channel4 = null;
    target.channel5 = null;
    target.channel6 = null;
    target.channel7 = null;
    target.channel8 = null;
    target.channel9 = null;
    target.refreshMrl = null;
  }
}
