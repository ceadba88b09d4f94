/*
 * Wraps an FYBrowserRL in a full-width bottom dialog that opens the URL given to the constructor.
 * The public backListener does nothing by default and is handed to the browser view in onCreate,
 * so any replacement must be assigned before the dialog is first shown.
 */
package com.jalranix.foryou.dia;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.tool.utils.DConst;
import com.ui.BaseDialog;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.FYBrowserRL;

public class BrowserDialog extends BaseDialog {
  public FYBrowserRL.BrowserBackListener backListener = new FYBrowserRL.BrowserBackListener() {
    @Override
    public void onBrowserBack(String callType) {
    }
  };
  private FYBrowserRL fyBrowserRL;
  private String visitUrl = "http://baidu.com";

  public BrowserDialog(Context context, String visitUrl) {
    super(context, BaseDialog.getThemeStyle(BaseDialog.DiaStyle.WithoutBG), true);
    this.visitUrl = visitUrl;
    setGravity(Gravity.BOTTOM);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dia_browser);

    fyBrowserRL = (FYBrowserRL) findViewById(R.id.common_root);
    android.view.ViewGroup.LayoutParams layoutParams = fyBrowserRL.getLayoutParams();
    layoutParams.width = DConst.dm.widthPixels;
    fyBrowserRL.setLayoutParams(layoutParams);
    fyBrowserRL.setBrowserBackListener(backListener);
    fyBrowserRL.initDouboBrowser(visitUrl);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Each time the dialog stops, the browser view is told to go back with the argument "uc",
    // passed as it stands.
    fyBrowserRL.doBack("uc");
  }
}
