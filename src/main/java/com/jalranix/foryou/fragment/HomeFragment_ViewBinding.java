/*
 * Hands a HomeFragment its waiting panel, channel strip, banner, scroll container and sixteen text
 * buttons, all found by id in one layout, and nulls the same twenty fields on unbind. Construction
 * and unbind work as a pair: the constructor fills fields the fragment reads afterwards, and
 * unbind, called once, leaves them all null.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.jalranix.foryou.ui.HeaderBanner;
import com.jalranix.foryou.ui.HomeChannels;
import com.jalranix.foryou.ui.HomeWaiting;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds HomeFragment's views; each required lookup throws if the id is absent or the view has another type.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which fragment to clear; it is null once unbind has run.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The lookups are independent; if one throws, fields assigned on earlier lines keep their
    // views, and since the constructor never returns, no unbind can clear them.
    target.homeWaiting = Utils.findRequiredViewAsType(source, R.id.home_waiting, "field 'homeWaiting'", HomeWaiting.class);
    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", HomeChannels.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HeaderBanner.class);
    // refreshMrl is typed as a plain ScrollView, so a layout holding another view class under
    // refresh_mrl fails here.
    target.refreshMrl = Utils.findRequiredViewAsType(source, R.id.refresh_mrl, "field 'refreshMrl'", ScrollView.class);
    target.textBut1 = Utils.findRequiredViewAsType(source, R.id.text_but1, "field 'textBut1'", TextView.class);
    target.textBut2 = Utils.findRequiredViewAsType(source, R.id.text_but2, "field 'textBut2'", TextView.class);
    target.textBut3 = Utils.findRequiredViewAsType(source, R.id.text_but3, "field 'textBut3'", TextView.class);
    target.textBut4 = Utils.findRequiredViewAsType(source, R.id.text_but4, "field 'textBut4'", TextView.class);
    target.textBut5 = Utils.findRequiredViewAsType(source, R.id.text_but5, "field 'textBut5'", TextView.class);
    // The buttons are bound out of numeric order (7 and 8 before 6); the order changes nothing,
    // since every line reads the same source.
    target.textBut7 = Utils.findRequiredViewAsType(source, R.id.text_but7, "field 'textBut7'", TextView.class);
    target.textBut8 = Utils.findRequiredViewAsType(source, R.id.text_but8, "field 'textBut8'", TextView.class);
    target.textBut6 = Utils.findRequiredViewAsType(source, R.id.text_but6, "field 'textBut6'", TextView.class);
    target.textBut9 = Utils.findRequiredViewAsType(source, R.id.text_but9, "field 'textBut9'", TextView.class);
    target.textBut10 = Utils.findRequiredViewAsType(source, R.id.text_but10, "field 'textBut10'", TextView.class);
    target.textBut11 = Utils.findRequiredViewAsType(source, R.id.text_but11, "field 'textBut11'", TextView.class);
    target.textBut12 = Utils.findRequiredViewAsType(source, R.id.text_but12, "field 'textBut12'", TextView.class);
    target.textBut13 = Utils.findRequiredViewAsType(source, R.id.text_but13, "field 'textBut13'", TextView.class);
    target.textBut14 = Utils.findRequiredViewAsType(source, R.id.text_but14, "field 'textBut14'", TextView.class);
    target.textBut15 = Utils.findRequiredViewAsType(source, R.id.text_but15, "field 'textBut15'", TextView.class);
    target.textBut16 = Utils.findRequiredViewAsType(source, R.id.text_but16, "field 'textBut16'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first while the fields below are still
    // reachable.
    HomeFragment target = this.target;
    // A second unbind ends here with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without these fields
    // keeping those views alive.
    target.homeWaiting = null;
    target.channels = null;
    target.banner = null;
    target.refreshMrl = null;
    target.textBut1 = null;
    target.textBut2 = null;
    target.textBut3 = null;
    target.textBut4 = null;
    target.textBut5 = null;
    target.textBut7 = null;
    target.textBut8 = null;
    target.textBut6 = null;
    target.textBut9 = null;
    target.textBut10 = null;
    target.textBut11 = null;
    target.textBut12 = null;
    target.textBut13 = null;
    target.textBut14 = null;
    target.textBut15 = null;
    target.textBut16 = null;
  }
}
