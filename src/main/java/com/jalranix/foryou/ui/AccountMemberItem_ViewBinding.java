/*
 * Connects an AccountMemberItem to its child views by looking each annotated field up by id in the
 * source view and casting it to its declared type. The three clickable views also get listeners
 * that forward to target.onClick. The binding keeps the target and those three views so unbind can
 * clear the fields and remove the listeners. unbind may run only once.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalranix.foryou.R;

public class AccountMemberItem_ViewBinding implements Unbinder {
  private AccountMemberItem target;

  private View delTvView;
  private View defaultTvView;
  private View rootLlView;

  @UiThread
  public AccountMemberItem_ViewBinding(AccountMemberItem target) {
    // Uses the item itself as the view that is searched for its children.
    this(target, target);
  }

  @UiThread
  public AccountMemberItem_ViewBinding(final AccountMemberItem target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.statusTagTv = Utils.findRequiredViewAsType(source, R.id.status_tag_tv, "field 'statusTagTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.idCardLabTv = Utils.findRequiredViewAsType(source, R.id.id_card_lab_tv, "field 'idCardLabTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
    // Clickable views are first found as plain View and then cast, so the same reference can get a
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delTvView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so one tap on delete or
    // default cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_tv, "field 'defaultTv' and method 'onClick'");
    target.defaultTv = Utils.castView(view, R.id.default_tv, "field 'defaultTv'", TextView.class);
    defaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'onClick'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusLabTv = Utils.findRequiredViewAsType(source, R.id.status_lab_tv, "field 'statusLabTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMemberItem target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTagTv = null;
    target.nameTv = null;
    target.birthTv = null;
    target.telTv = null;
    target.idCardLabTv = null;
    target.idCardTv = null;
    target.delTv = null;
    target.defaultTv = null;
    target.rootLl = null;
    target.statusLabTv = null;
    target.selectIv = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the child views
    // stop referencing the item.
    delTvView.setOnClickListener(null);
    delTvView = null;
    defaultTvView.setOnClickListener(null);
    defaultTvView = null;
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
