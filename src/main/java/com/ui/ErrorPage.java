/*
 * A status page that shows an icon, a message and an optional button. updateIsEmpty picks one of
 * two presets (empty result or failed load), and updateErrorPage takes a caller-chosen icon, text
 * and button. Child views are bound in onFinishInflate, which getSelfInstance calls for instances
 * built in code, so both update methods must run after it. The button's listener reads
 * fatherOnClickListener only when tapped and passes the page itself as the clicked view, so the
 * callback may be set before or after the mode is chosen.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.utils.DConst;
import com.tool.utils.R;

public class ErrorPage extends FrameLayout {

    private boolean alreadyInflated_ = false;

    private TextView error_ok;
    private ImageView error_icon_iv;
    private TextView error_con_tv;

    public ErrorPage(Context context) {
        this(context, null);
    }

    public ErrorPage(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ErrorPage(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        inflate(context, R.layout.error_page, this);
        setBackgroundResource(R.color.white);
    }

    /**
     * Kept in a field so the button's listener forwards to whichever callback is current at the
     * moment of the tap.
     */
    protected OnClickListener fatherOnClickListener;

    public void setOkOnClickListener(OnClickListener onClickListener) {
        this.fatherOnClickListener = onClickListener;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            error_ok = (TextView) findViewById(R.id.error_ok);
            error_con_tv = (TextView) findViewById(R.id.error_con_tv);
            error_icon_iv = (ImageView) findViewById(R.id.error_icon_iv);
        }
    }

    private boolean isEmpty = true;


    public void updateIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        // In empty mode the button is hidden but its earlier listener is not removed; in failure
        // mode the button is relabelled and gets a new listener on every call.
        if (isEmpty) {
            error_icon_iv.setImageResource(R.drawable.loading_empty);
            error_con_tv.setText("暂无内容，请稍后再来哟！");
            error_ok.setVisibility(GONE);
        } else {
            error_icon_iv.setImageResource(R.drawable.loading_network_failed);
            error_con_tv.setText("网络访问失败了，请检查网络后刷新重试！");
            error_ok.setText("刷新");
            error_ok.setVisibility(VISIBLE);
            error_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fatherOnClickListener != null) {
                        fatherOnClickListener.onClick(ErrorPage.this);
                    }
                }
            });
        }
    }


    /**
     * A null listener hides the button but leaves any earlier fatherOnClickListener in place, and
     * an iconRes of -1 hides the icon. content and okText are always written, even when the button
     * is hidden.
     */
    public void updateErrorPage(OnClickListener onOkClickListener, int iconRes, String content, String okText) {
        if (onOkClickListener != null) {
            this.fatherOnClickListener = onOkClickListener;
            error_ok.setVisibility(VISIBLE);
            error_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fatherOnClickListener != null) {
                        fatherOnClickListener.onClick(ErrorPage.this);
                    }
                }
            });
        } else {
            error_ok.setVisibility(GONE);
        }

        if (iconRes != -1) {
            error_icon_iv.setImageResource(iconRes);
            error_icon_iv.setVisibility(VISIBLE);
        } else {
            error_icon_iv.setVisibility(GONE);
        }
        error_con_tv.setText(content);
        error_ok.setText(okText);
    }

    /**
     * Shrinks the icon to 32 through DConst.getPx, sets smaller fonts and tightens margins; the
     * casts require the icon, message and button to sit in LinearLayouts.
     */
    public void smallSize() {
        //iconRes
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) error_icon_iv.getLayoutParams();
        lp1.height = DConst.getPx(32);
        lp1.width = lp1.height;
        error_icon_iv.setLayoutParams(lp1);

        error_con_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small1));
        error_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal2));

        //contentCon
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) error_con_tv.getLayoutParams();
        int pd = (int) getResources().getDimension(R.dimen.base_space2);
        lp2.setMargins(pd, pd, pd, pd);
        error_con_tv.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) error_ok.getLayoutParams();
        pd = (int) getResources().getDimension(R.dimen.base_space2);
        lp3.setMargins(0, pd, 0, (int) getResources().getDimension(R.dimen.base_space3));
        lp3.height = (int) getResources().getDimension(R.dimen.base_h_small_n);
        error_ok.setLayoutParams(lp3);
    }


    /**
     * isEmpty true gives the empty-content preset; false gives the failed-load preset with a
     * refresh button.
     */
    public static ErrorPage getSelfInstance(Context context, boolean isEmpty) {
        ErrorPage errorPage = new ErrorPage(context, null);
        errorPage.onFinishInflate();
        errorPage.updateIsEmpty(isEmpty);
        return errorPage;
    }


    /**
     * Returning true claims every touch that reaches the page, so taps do not fall through to
     * views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
