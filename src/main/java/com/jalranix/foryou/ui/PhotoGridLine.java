/*
 * One row of a three-column photo grid. onMeasure sets each cell's height to a third of the width
 * minus a DConst.getPx(10) gap and forces that as the row height. refreshContent loads up to three
 * URLs into the cells. A refresh before the first measure only stores the list and makes the row
 * visible, because loading needs that height; onMeasure then repeats the refresh once the height
 * is known. A tap records which cell was hit and opens ImagesViewActivity at that index, unless
 * the parent takes it through onFatherClick.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selnerel.loader.ImageConfig;
import com.tool.utils.DConst;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.ImagesViewActivity;
import com.jalranix.foryou.R;

import java.util.List;

/**
 * 图像格子一行
 * 3列
 */

public class PhotoGridLine extends BaseView implements View.OnClickListener {

    @BindView(R.id.photo1_iv)
    ImageView photo1Iv;
    @BindView(R.id.photo2_iv)
    ImageView photo2Iv;
    @BindView(R.id.photo3_iv)
    ImageView photo3Iv;
    @BindView(R.id.photo_ll)
    LinearLayout photoLl;
    private List<String> imageEntitiesList;
    private List<String> imageUrls;
    private int itemHeight;
    /**
     * Index of the last tapped cell, from 0 (first) to 2 (third). It is exposed through
     * getClickIndex so whoever handles onFatherClick(this) can read it.
     */
    private int clickIndex = 0;//0-2

    public int getClickIndex() {
        return clickIndex;
    }

    public PhotoGridLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int cap = DConst.getPx(10);
        // For example, if the row is 730 px wide and the gap comes to 10 px, each cell is (730 -
        // 10) / 3 = 240 px tall.
        itemHeight = (widthSize - cap) / 3;
        // OR-ing the size with EXACTLY forms an exact measure spec, so the row is measured at
        // exactly itemHeight tall.
        super.onMeasure(widthMeasureSpec, itemHeight | MeasureSpec.EXACTLY);
        if (imageUrls != null && imageUrls.size() > 0) {
            refreshContent(imageUrls);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.photo_grid_line;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        if (imageUrls != null && imageUrls.size() > 0) {
            setVisibility(View.VISIBLE);
            // No height yet: the list stays stored and onMeasure calls back in once the width is
            // known.
            if (itemHeight <= 0) {
                return;
            }
            ImageConfig cfg = ImageConfig.getImageCfg(itemHeight);
            this.imageUrls = imageUrls;
            // The cells beyond the list size are set INVISIBLE, not GONE. For example, a two-item
            // list hides only cell 3, which still keeps its slot so the column widths do not
            // shift.
            if (imageUrls.size() > 2) {
                FYApplication.loadBitmap(imageUrls.get(2), photo3Iv, null, 3, cfg);
                photo3Iv.setOnClickListener(this);
                photo3Iv.setVisibility(View.VISIBLE);
            } else {
                photo3Iv.setVisibility(View.INVISIBLE);
            }
            if (imageUrls.size() > 1) {
                FYApplication.loadBitmap(imageUrls.get(1), photo2Iv, null, 3, cfg);
                photo2Iv.setOnClickListener(this);
                photo2Iv.setVisibility(View.VISIBLE);
            } else {
                photo2Iv.setVisibility(View.INVISIBLE);
            }
            FYApplication.loadBitmap(imageUrls.get(0), photo1Iv, null, 3, cfg);
            photo1Iv.setOnClickListener(this);
        } else {
            // A null or empty list collapses the whole row.
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (imageUrls != null && imageUrls.size() > 0) {
            // Defaults to the first cell when the view is not one of the three.
            clickIndex = 0;
            if (v == photo1Iv) {
                clickIndex = 0;
            } else if (v == photo2Iv) {
                clickIndex = 1;
            } else if (v == photo3Iv) {
                clickIndex = 2;
            }
            // If onFatherClick returns true, the parent has handled the tap and the viewer is not
            // opened.
            if (!onFatherClick(this)) {
                ImagesViewActivity.startImagesViewActivity(getContext(), imageUrls, clickIndex);
            }
        }
    }

}
