/*
 * Connects SelfCenterFragment's annotated fields to views in its inflated layout, and later
 * disconnects them; it is the binding object that ButterKnife.bind creates for that fragment. The
 * constructor looks up all sixteen views by id and stores them in the fragment, and unbind sets
 * the same sixteen fields back to null. The fragment is kept in target between the two calls.
 */
package com.jalranix.foryou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ui.BaseListItem;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.HeaderRounded;

public class SelfCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private SelfCenterFragment target;

  @UiThread
  public SelfCenterFragment_ViewBinding(SelfCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts the view to the given class,
    // failing with IllegalStateException if the view is missing or of another type; the quoted
    // field name goes into that message.
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", HeaderRounded.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
    target.baseInfoBli = Utils.findRequiredViewAsType(source, R.id.base_info_bli, "field 'baseInfoBli'", BaseListItem.class);
    target.homeMemberBli = Utils.findRequiredViewAsType(source, R.id.home_member_bli, "field 'homeMemberBli'", BaseListItem.class);
    target.messageBli = Utils.findRequiredViewAsType(source, R.id.message_bli, "field 'messageBli'", BaseListItem.class);
    target.myOrderBli = Utils.findRequiredViewAsType(source, R.id.my_order_bli, "field 'myOrderBli'", BaseListItem.class);
    target.myDayOrderBli = Utils.findRequiredViewAsType(source, R.id.my_day_order_bli, "field 'myDayOrderBli'", BaseListItem.class);
    target.myQuestionBli = Utils.findRequiredViewAsType(source, R.id.my_question_bli, "field 'myQuestionBli'", BaseListItem.class);
    target.myFavorBli = Utils.findRequiredViewAsType(source, R.id.my_favor_bli, "field 'myFavorBli'", BaseListItem.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.refreshMrl = Utils.findRequiredViewAsType(source, R.id.refresh_mrl, "field 'refreshMrl'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCenterFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the fragment holds no view references once its view is gone; checks
    // such as updatePage's null test on refreshMrl then see the unbound state.
    target.loginTv = null;
    target.registerTv = null;
    target.loginLl = null;
    target.userHeader = null;
    target.nameTv = null;
    target.emailTv = null;
    target.headerLl = null;
    target.baseInfoBli = null;
    target.homeMemberBli = null;
    target.messageBli = null;
    target.myOrderBli = null;
    target.myDayOrderBli = null;
    target.myQuestionBli = null;
    target.myFavorBli = null;
    target.logoutTv = null;
    target.refreshMrl = null;
  }
}
