/*
 * Builds a text dialog with a title, a scrollable body and up to three buttons, whose labels and
 * handlers are set through chained setters before showing. The cancel and OK labels default to
 * string resources and the middle label to null, so by default only cancel and OK appear. onCreate
 * sizes the root, applies the stored text and routes all three button clicks into onClick, where
 * each listener decides whether the dialog closes.
 */
package com.jalranix.foryou.dia;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.tool.utils.DConst;
import com.tool.utils.Utils;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.R;

/**
 * 依照UI通用弹窗版式，提供文本、按钮相关信息配置
 */

public class CommonDiaDialog extends BaseDialog implements View.OnClickListener {
  private String okLab, cancelLab, midLab = null;
  private DialogButtonListener okListener, cancelListener, midListener;
  private String tit;
  private CharSequence con;

  private TextView title_tv, content_tv, ok_tv, cancel_tv, mid_tv;

  public CommonDiaDialog(Context context, Boolean cancelAble) {
    super(context, BaseDialog.getThemeStyle(BaseDialog.DiaStyle.FloatBG), cancelAble);
    cancelLab = context.getString(R.string.cancel);
    okLab = context.getString(R.string.ok);
  }

  public CommonDiaDialog setCancelListener(DialogButtonListener cancelListener) {
    this.cancelListener = cancelListener;
    return this;
  }

  public CommonDiaDialog setMidListener(DialogButtonListener midListener) {
    this.midListener = midListener;
    return this;
  }

  public CommonDiaDialog setOkListener(DialogButtonListener okListener) {
    this.okListener = okListener;
    return this;
  }

  public CommonDiaDialog setCancelLab(String cancelLab) {
    this.cancelLab = cancelLab;
    return this;
  }

  public CommonDiaDialog setMidLab(String midLab) {
    this.midLab = midLab;
    return this;
  }

  public CommonDiaDialog setOkLab(String okLab) {
    this.okLab = okLab;
    return this;
  }

  public CommonDiaDialog setDiaTit(String tit) {
    this.tit = tit;
    return this;
  }

  public CommonDiaDialog setDiaCon(CharSequence con) {
    this.con = con;
    return this;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dia_common);

    title_tv = (TextView) findViewById(R.id.title_tv);
    content_tv = (TextView) findViewById(R.id.content_tv);
    ok_tv = (TextView) findViewById(R.id.ok_tv);
    mid_tv = (TextView) findViewById(R.id.mid_tv);
    cancel_tv = (TextView) findViewById(R.id.cancel_tv);
    View common_root = findViewById(R.id.common_root);
    android.view.ViewGroup.LayoutParams layoutParams = common_root.getLayoutParams();
    // Seven eighths of the screen width with integer division: a 1080-pixel screen gives 1080 * 7
    // / 8 = 945.
    layoutParams.width = DConst.dm.widthPixels * 7 / 8;
    common_root.setLayoutParams(layoutParams);

    initCon();
    initButton();

  }

  private void initCon() {
    // A label that Utils.isNotEmpty rejects hides its button; setting a middle label is what makes
    // that button appear.
    if (Utils.isNotEmpty(cancelLab)) {
      cancel_tv.setText(cancelLab);
      cancel_tv.setVisibility(View.VISIBLE);
    } else {
      cancel_tv.setVisibility(View.GONE);
    }
    if (Utils.isNotEmpty(midLab)) {
      mid_tv.setText(midLab);
      mid_tv.setVisibility(View.VISIBLE);
    } else {
      mid_tv.setVisibility(View.GONE);
    }
    // Unlike the other two, this check has no else branch, so a rejected OK label leaves ok_tv
    // with the visibility and text the layout gives it.
    if (Utils.isNotEmpty(okLab)) {
      ok_tv.setText(okLab);
      ok_tv.setVisibility(View.VISIBLE);
    }
    title_tv.setText(tit);
    content_tv.setText(con);


    // 内容文本滑动处理
    content_tv.setMovementMethod(new ScrollingMovementMethod());
  }


  /**
   * All three buttons share this dialog as their click handler; a hidden button receives no
   * clicks, so its listener is never reached.
   */
  private void initButton() {
    ok_tv.setOnClickListener(this);
    mid_tv.setOnClickListener(this);
    cancel_tv.setOnClickListener(this);
  }

  /**
   * Every button follows one rule: with no listener, or with a listener that returns false, the
   * dialog dismisses; a listener that returns true keeps it open.
   */
  @Override
  public void onClick(View v) {
    if (v == ok_tv) {
      if (okListener == null || !okListener.onClickListener(this, ok_tv)) {
        dismiss();
      }
    } else if (v == cancel_tv) {
      if (cancelListener == null || !cancelListener.onClickListener(this, cancel_tv)) {
        dismiss();
      }
    } else if (v == mid_tv) {
      if (midListener == null || !midListener.onClickListener(this, mid_tv)) {
        dismiss();
      }
    }
  }
}
