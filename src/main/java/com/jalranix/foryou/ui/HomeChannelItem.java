/*
 * Renders one home-screen channel tile with an icon, a name and a subtitle, and forces every
 * tile's height to a third of the screen width. refreshContent fills the tile, optionally greyed
 * out, and setEmptyCon turns it into a blank grey cell.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.DConst;
import com.jalranix.foryou.R;

/**
 * 首页的Channel按钮
 *
 */

public class HomeChannelItem extends BaseView {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.con_tv)
    TextView conTv;

    /**
     * Shared by every instance and computed on the first measure. A value of 0 means it has not
     * been computed yet.
     */
    private static int itemHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            itemHeight = DConst.dm.widthPixels / 3;
        }
        // The width is left to the parent and the height is fixed exactly: on a screen 1080 px
        // wide, 1080 / 3 gives 360 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    public HomeChannelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAfterViews() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.home_channel_item;
    }

    public void refreshContent(String name, String con, int resid) {
        iconIv.setImageResource(resid);
        nameTv.setText(name);
        conTv.setText(con);
    }

    public void refreshContent(String name, String con, int resid, boolean disable) {
        if (disable) {
            nameTv.setText(name);
            conTv.setText(con);
            nameTv.setTextColor(getResources().getColor(R.color.text_secondary));

            // Wrapping the drawable lets DrawableCompat apply the text_secondary tint, so the icon
            // greys out to match the name.
            Drawable mDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), resid));  //包装
            DrawableCompat.setTint(mDrawable, ContextCompat.getColor(getContext(), R.color.text_secondary));  //设置颜色
            iconIv.setImageDrawable(mDrawable);
        } else {
            // When enabled, the three-argument version sets the content and leaves the name's text
            // colour unchanged.
            refreshContent(name, con, resid);
        }
    }

    public void setEmptyCon() {
        // The tile keeps its measured size, but all three children are hidden and only the grey
        // background remains.
        iconIv.setVisibility(GONE);
        nameTv.setVisibility(GONE);
        conTv.setVisibility(GONE);
        this.setBackgroundResource(R.color.grey50);
    }
}
