/*
 * Shows a bottom-anchored dialog hosting an AppointDptList for one department entry and its list
 * data. The constructor stores the data, and onCreate sizes the root and hands the data and the
 * optional click listener to the list view.
 */
package com.jalranix.foryou.dia;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tool.utils.DConst;
import com.ui.BaseDialog;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.ui.AppointDptList;

public class AppointDptListDialog extends BaseDialog {

  private AppointDptListDT.DepListEntity depListEntity;
  private AppointDptListDT listDT;
  private AppointDptList appointDptList;
  private LinearLayout common_root;
  private View.OnClickListener fatherListener;

  public AppointDptListDialog(Context context, AppointDptListDT.DepListEntity depListEntity, AppointDptListDT listDT) {
    super(context, BaseDialog.getThemeStyle(BaseDialog.DiaStyle.FloatBG), true);
    setGravity(Gravity.BOTTOM);
    this.depListEntity = depListEntity;
    this.listDT = listDT;
  }

  /**
   * Must be called before the dialog is first shown, because onCreate copies the listener into the
   * list only once; returns this for chaining.
   */
  public AppointDptListDialog setLabClickListener(View.OnClickListener fatherListener) {
    this.fatherListener = fatherListener;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dia_appoint_dpt_list);

    appointDptList = (AppointDptList) findViewById(R.id.appoint_dpt_list);
    common_root = (LinearLayout) findViewById(R.id.common_root);
    android.view.ViewGroup.LayoutParams layoutParams = common_root.getLayoutParams();
    // Full screen height minus DConst.getPx(130): if that call gave 390 on a 1920-pixel screen,
    // the root would be 1530 pixels tall.
    layoutParams.height = DConst.dm.heightPixels - DConst.getPx(130);
    layoutParams.width = DConst.dm.widthPixels;
    common_root.setLayoutParams(layoutParams);

    appointDptList.setLabClickListener(fatherListener);
    appointDptList.refreshContent(depListEntity, listDT);

  }
}
