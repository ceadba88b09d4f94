/*
 * A reusable row view with an optional icon, a label, up to four content texts, an optional arrow
 * and a divider, all inflated from one layout into this FrameLayout. Child views are looked up
 * once in onFinishInflate, which the framework calls when the row is declared in XML and
 * getSelfInstance calls otherwise, and every setter depends on that having run first. Setters
 * return this, so a row is configured by chaining. setContent hides the icon and arrow, so the
 * icon and arrow setters must follow it. addContentToMap later reads a chosen text back through an
 * InputDT to fill a request map.
 */
package com.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerel.loader.ImageLoader;
import com.tool.utils.DConst;
import com.tool.utils.R;
import com.tool.utils.SYSTools;

import java.util.Map;

public class BaseMultiItem extends FrameLayout {

    /**
     * Keeps the child lookups to a single run even if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private ImageView iconIv;
    private ImageView arrowIv;
    private TextView labTv;
    private TextView content1Tv;
    private TextView content2Tv;
    private TextView content3Tv;
    private TextView content4Tv;
    private LinearLayout rootLl;
    private LinearLayout contentLl;
    private View hDiv;

    public BaseMultiItem(Context context) {
        this(context, null);
    }

    public BaseMultiItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseMultiItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflates the row layout with this view as parent, so the layout's views become children
        // of this FrameLayout; the fields stay null until onFinishInflate binds them.
        inflate(context, R.layout.base_multi_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            iconIv = (ImageView) findViewById(R.id.icon_iv);
            arrowIv = (ImageView) findViewById(R.id.arrow_iv);
            labTv = (TextView) findViewById(R.id.lab_tv);
            content1Tv = (TextView) findViewById(R.id.content1_tv);
            content2Tv = (TextView) findViewById(R.id.content2_tv);
            content3Tv = (TextView) findViewById(R.id.content3_tv);
            content4Tv = (TextView) findViewById(R.id.content4_tv);
            rootLl = (LinearLayout) findViewById(R.id.root_ll);
            contentLl = (LinearLayout) findViewById(R.id.content_ll);

            hDiv = findViewById(R.id.h_div);
        }
    }

    /**
     * A null or empty label sets the label view to GONE, so it takes no space, instead of showing
     * blank text.
     */
    public BaseMultiItem setLab(CharSequence labRes) {
        if (TextUtils.isEmpty(labRes)) {
            labTv.setVisibility(GONE);
        } else {
            labTv.setVisibility(VISIBLE);
            labTv.setText(labRes);
        }
        return this;
    }

    /**
     * Last values passed to setContent, kept so isEmptyCon can tell whether anything real was set.
     */
    private CharSequence[] defCons;

    /**
     * Shows one content view per value, up to four, and hides the rest; with null, no values or
     * only empty values it shows a single placeholder text instead. Five or more values match no
     * branch and leave the content views as they were. Example: setContent("A", "B") shows
     * content1 "A" and content2 "B" and hides 3 and 4.
     */
    public BaseMultiItem setContent(CharSequence... defaultContent) {
        this.defCons = defaultContent;
        if (isEmptyCon()) {
            //设置默认值
            content1Tv.setVisibility(VISIBLE);
            content2Tv.setVisibility(GONE);
            content3Tv.setVisibility(GONE);
            content4Tv.setVisibility(GONE);
            // This placeholder is the same text as InputDT.DefNoneValue, so a later
            // addContentToMap given getContent1 rejects it as unselected.
            content1Tv.setText("请选择");
        } else if (defaultContent.length == 1) {
            content1Tv.setVisibility(VISIBLE);
            content2Tv.setVisibility(GONE);
            content3Tv.setVisibility(GONE);
            content4Tv.setVisibility(GONE);
            content1Tv.setText(defaultContent[0]);
        } else if (defaultContent.length == 2) {
            content1Tv.setVisibility(VISIBLE);
            content2Tv.setVisibility(VISIBLE);
            content3Tv.setVisibility(GONE);
            content4Tv.setVisibility(GONE);
            content1Tv.setText(defaultContent[0]);
            content2Tv.setText(defaultContent[1]);
        } else if (defaultContent.length == 3) {
            content1Tv.setVisibility(VISIBLE);
            content2Tv.setVisibility(VISIBLE);
            content3Tv.setVisibility(VISIBLE);
            content4Tv.setVisibility(GONE);
            content1Tv.setText(defaultContent[0]);
            content2Tv.setText(defaultContent[1]);
            content3Tv.setText(defaultContent[2]);
        } else if (defaultContent.length == 4) {
            content1Tv.setVisibility(VISIBLE);
            content2Tv.setVisibility(VISIBLE);
            content3Tv.setVisibility(VISIBLE);
            content4Tv.setVisibility(VISIBLE);
            content1Tv.setText(defaultContent[0]);
            content2Tv.setText(defaultContent[1]);
            content3Tv.setText(defaultContent[2]);
            content4Tv.setText(defaultContent[3]);
        }
        // Icon and arrow are hidden on every call, so setIcon20dp/36dp/48dp, setArrow or
        // loadIconAndArrow must be called after setContent to show them.
        iconIv.setVisibility(GONE);
        arrowIv.setVisibility(GONE);
        return this;
    }

    /**
     * True when no values were given or every value is null or empty; one non-empty value among
     * empty ones makes it false.
     */
    public boolean isEmptyCon() {
        if (defCons == null || defCons.length <= 0) {
            return true;
        }
        for (CharSequence con : defCons) {
            if (!TextUtils.isEmpty(con)) {
                return false;
            }
        }
        return true;
    }


    public BaseMultiItem setTextCol(int labCol, int contentCol) {
        labTv.setTextColor(labCol);
        content1Tv.setTextColor(contentCol);
        content2Tv.setTextColor(contentCol);
        content3Tv.setTextColor(contentCol);
        content4Tv.setTextColor(contentCol);
        return this;
    }

    /**
     * Each of the three size presets reads one dimension resource and applies it to the label and
     * all four content views alike.
     */
    public BaseMultiItem setTextBig() {
        return setTextSize(R.dimen.font_normal1);
    }

    public BaseMultiItem setTextNormal() {
        return setTextSize(R.dimen.font_normal2);
    }

    public BaseMultiItem setTextSmall() {
        return setTextSize(R.dimen.font_small1);
    }

    private BaseMultiItem setTextSize(int sizeRes) {
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX; the default scaled
        // unit would convert the value a second time.
        labTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        content1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        content2Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        content3Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        content4Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        return this;
    }

    public BaseMultiItem divGone() {
        // GONE also frees the divider's space, while divInvisible keeps the space and only hides
        // the divider.
        hDiv.setVisibility(GONE);
        return this;
    }

    public BaseMultiItem divInvisible() {
        hDiv.setVisibility(INVISIBLE);
        return this;
    }


    /**
     * A resource id of -1 hides the arrow; any other value is shown as its image.
     */
    public BaseMultiItem setArrow(int arrowRes) {
        if (arrowRes == -1) {
            arrowIv.setVisibility(GONE);
        } else {
            arrowIv.setVisibility(VISIBLE);
            arrowIv.setImageResource(arrowRes);
        }
        return this;
    }

    /**
     * Shared by the three icon presets. w_h becomes both width and height through DConst.getPx,
     * keeping the icon square, and topMargin goes to both the label and the content column so they
     * stay level with each other. Even with iconRes -1, which hides the icon, the sizes and
     * margins are still written.
     */
    private BaseMultiItem setIconSize(int w_h, int rightMargin, int iconRes, int topMargin) {
        if (iconRes == -1) {
            iconIv.setVisibility(GONE);
        } else {
            iconIv.setVisibility(VISIBLE);
            iconIv.setImageResource(iconRes);
        }
        // The casts require the icon, label and content column to sit directly in LinearLayouts in
        // the inflated layout; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
        lp.height = DConst.getPx(w_h);
        lp.rightMargin = DConst.getPx(rightMargin);
        lp.width = lp.height;
        iconIv.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) labTv.getLayoutParams();
        lp2.topMargin = DConst.getPx(topMargin);
        labTv.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
        lp3.topMargin = DConst.getPx(topMargin);
        contentLl.setLayoutParams(lp3);
        return this;
    }

    public BaseMultiItem setIcon20dp(int iconRes) {
        return setIconSize(20, 10, iconRes, 1);
    }

    /**
     * Example: setIcon36dp(res) gives a 36 by 36 icon with a right margin of 16 and a top margin
     * of 8 on label and content, each value passed through DConst.getPx.
     */
    public BaseMultiItem setIcon36dp(int iconRes) {
        return setIconSize(36, 16, iconRes, 8);
    }

    public BaseMultiItem setIcon48dp(int iconRes) {
        return setIconSize(48, 16, iconRes, 15);
    }

    /**
     * Only changes opacity, to 0.48; size, image and visibility are left as they are.
     */
    public BaseMultiItem setIconTrans48() {
        iconIv.setAlpha(0.48f);
        return this;
    }


    /**
     * Each non-empty URL makes its image view visible and hands it to the loader. A null or empty
     * URL leaves that view's visibility and image unchanged, so a view hidden by setContent stays
     * hidden.
     */
    public BaseMultiItem loadIconAndArrow(String iconUrl, String arrowUrl, ImageLoader imageLoader) {
        if (!TextUtils.isEmpty(iconUrl)) {
            iconIv.setVisibility(VISIBLE);
            imageLoader.loadImage(iconUrl, iconIv, null, 1, null);
        }
        if (!TextUtils.isEmpty(arrowUrl)) {
            arrowIv.setVisibility(VISIBLE);
            imageLoader.loadImage(arrowUrl, arrowIv, null, 1, null);
        }
        return this;
    }

    public BaseMultiItem setBg(int res) {
        rootLl.setBackgroundResource(res);
        return this;
    }

    /**
     * Resolves each dimension resource to whole pixels, with -1 meaning zero. The first becomes
     * left and right padding of the root layout, the second top and bottom. This private
     * two-argument method overloads View.setPadding rather than overriding it.
     */
    private BaseMultiItem setPadding(int marginR, int marginT) {
        int h = 0;
        if (marginR != -1) {
            h = getResources().getDimensionPixelOffset(marginR);
        }
        int v = 0;
        if (marginT != -1) {
            v = getResources().getDimensionPixelOffset(marginT);
        }
        rootLl.setPadding(h, v, h, v);
        return this;
    }

    public BaseMultiItem setPadding16x16() {
        return setPadding(R.dimen.base_space3, R.dimen.base_space3);
    }

    /**
     * Example: setPadding16x10 pads the root by base_space3 at the sides and base_space2 at top
     * and bottom.
     */
    public BaseMultiItem setPadding16x10() {
        return setPadding(R.dimen.base_space3, R.dimen.base_space2);
    }

    public BaseMultiItem setPadding10x10() {
        return setPadding(R.dimen.base_space2, R.dimen.base_space2);
    }

    public BaseMultiItem setPadding10x5() {
        return setPadding(R.dimen.base_space2, R.dimen.base_space1);
    }

    public BaseMultiItem setPadding0x0() {
        return setPadding(R.dimen.base_none, R.dimen.base_none);
    }


    /**
     * Registers the listener on this row view itself rather than on any single child.
     */
    public BaseMultiItem updateClickListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }


    /**
     * Returns whatever content1 shows, which after an empty setContent is the placeholder text
     * rather than a blank.
     */
    public String getContent1() {
        return content1Tv.getText().toString();
    }

    public String getContent2() {
        return content2Tv.getText().toString();
    }

    public String getContent3() {
        return content3Tv.getText().toString();
    }

    public String getContent4() {
        return content4Tv.getText().toString();
    }

    //添加数据
    public boolean addContentToMap(Map<String, String> map, InputDT inputDT, String content) {
        // A null descriptor fails without a message. Empty or placeholder content shows a message
        // built from the label and fails. Otherwise one entry is written under postKey and true is
        // returned.
        if (inputDT == null)
            return false;
        if (TextUtils.isEmpty(content) || inputDT.isDefNoneValue(content)) {
            SYSTools.showInfoBox("请选择" + inputDT.lab + "!", getContext());
            return false;
        } else {
            // Action 2 posts the key whose display value equals content, or "" if none matches.
            // Action 4 maps each comma-separated value to its key, so "Y,X" with keys a,b and
            // values X,Y posts "b,a". Any other action posts the shown text itself.
            if (inputDT.action == 2) {
                map.put(inputDT.postKey, inputDT.getSelectKey(content));
            } else if (inputDT.action == 4) {
                map.put(inputDT.postKey, inputDT.getMultiSelectKeys(content));
            } else {
                map.put(inputDT.postKey, content);
            }
            return true;
        }
    }


    /**
     * A view built with new is not inflated from XML as a whole, so the framework does not call
     * its onFinishInflate; the factory calls it itself so the child fields are bound before the
     * row is returned.
     */
    public static BaseMultiItem getSelfInstance(Context context) {
        BaseMultiItem by = new BaseMultiItem(context, null);
        by.onFinishInflate();
        return by;
    }

}
