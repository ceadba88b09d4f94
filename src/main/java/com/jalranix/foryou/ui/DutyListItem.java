/*
 * A doctor row in a duty list. refreshContent shows the doctor's name, level and duty order, and
 * sets up the face picture. When there is no image URL, a waiting icon is shown. Otherwise the
 * bitmap is loaded through TransImageView into the rounded face view.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.DutyListDT;

public class DutyListItem extends BaseView {
    @BindView(R.id.trans_iv)
    TransImageView transIv;
    @BindView(R.id.face_iv)
    RoundedImageView faceIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.sort_tv)
    TextView sortTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;
    /**
     * Stored on each refresh, but not read anywhere in this class.
     */
    private DutyListDT.DocListEntity docListEntity;

    public DutyListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.duty_list_item;
    }

    @Override
    public void initAfterViews() {
    }

    public void refreshContent(DutyListDT.DocListEntity docListEntity) {
        this.docListEntity = docListEntity;
        // This runs on every refresh, so a reused row is re-linked to its face view and default
        // drawable before the image is chosen.
        transIv.setRealImageView(faceIv, R.drawable.default_face1);

        // isEmpty is true for both null and "", so either case skips the network load.
        if (TextUtils.isEmpty(docListEntity.doc_img)) {
            faceIv.setImageResource(R.drawable.waiting_default_icon);
        } else {
            // The loaded image goes to transIv. Its link to faceIv was set up just above.
            FYApplication.loadBitmap(docListEntity.doc_img, transIv, null, 3);
        }
        nameTv.setText(docListEntity.doc_name);
        levelTv.setText(docListEntity.doc_level);
        sortTv.setText(docListEntity.duty_sort);
    }
}
