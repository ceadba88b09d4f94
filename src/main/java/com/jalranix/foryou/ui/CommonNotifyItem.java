/*
 * Dismissible notice bar: refreshContent sets the message text, and tapping the close icon hides
 * the whole view.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalranix.foryou.R;

public class CommonNotifyItem extends BaseView {
    public static final int ResId_None = 0;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.h_div)
    View hDiv;

    public CommonNotifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(String msg) {
        messageTv.setText(msg);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.common_notify_item;
    }

    @Override
    public void initAfterViews() {

    }

    @OnClick(R.id.close_iv)
    void close_iv() {
        // GONE also frees the bar's layout space; the view stays attached and can be shown again
        // with setVisibility.
        setVisibility(GONE);
    }

}
