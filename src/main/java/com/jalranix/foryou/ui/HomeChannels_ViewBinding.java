/*
 * Connects HomeChannels' nine channel tiles and its root layout to views by id, and sets those
 * fields back to null on unbind.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class HomeChannels_ViewBinding implements Unbinder {
    private HomeChannels target;

    @UiThread
    public HomeChannels_ViewBinding(HomeChannels target) {
        // The one-argument form searches the HomeChannels view itself for the ids.
        this(target, target);
    }

    @UiThread
    public HomeChannels_ViewBinding(HomeChannels target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is not a HomeChannelItem. Binding therefore fails as a whole, never partly.
        target.channel1 = Utils.findRequiredViewAsType(source, R.id.channel1, "field 'channel1'", HomeChannelItem.class);
        target.channel2 = Utils.findRequiredViewAsType(source, R.id.channel2, "field 'channel2'", HomeChannelItem.class);
        target.channel3 = Utils.findRequiredViewAsType(source, R.id.channel3, "field 'channel3'", HomeChannelItem.class);
        target.channel4 = Utils.findRequiredViewAsType(source, R.id.channel4, "field 'channel4'", HomeChannelItem.class);
        target.channel5 = Utils.findRequiredViewAsType(source, R.id.channel5, "field 'channel5'", HomeChannelItem.class);
        target.channel6 = Utils.findRequiredViewAsType(source, R.id.channel6, "field 'channel6'", HomeChannelItem.class);
        target.channel7 = Utils.findRequiredViewAsType(source, R.id.channel7, "field 'channel7'", HomeChannelItem.class);
        target.channel8 = Utils.findRequiredViewAsType(source, R.id.channel8, "field 'channel8'", HomeChannelItem.class);
        target.channel9 = Utils.findRequiredViewAsType(source, R.id.channel9, "field 'channel9'", HomeChannelItem.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChannels target = this.target;
        // Unbinding twice throws. The target reference is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the tile fields are null, so onClick's reference comparisons no longer match
        // any tile and fall through to the notice branch.
        target.channel1 = null;
        target.channel2 = null;
        target.channel3 = null;
        target.channel4 = null;
        target.channel5 = null;
        target.channel6 = null;
        target.channel7 = null;
        target.channel8 = null;
        target.channel9 = null;
        target.rootFl = null;
    }
}
