/*
 * Row view for one doctor entry. refreshContent takes a KSYS_DptDocsDT.DocEntity and attaches it
 * to the row through Utils.setViewData. It then fills the photo, name, department-and-level line,
 * remark and work time. The layout comes from getLayoutResID and the fields are set by
 * KSYS_DocListItem_ViewBinding, so refreshContent must run only after that binding.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.Utils;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.KSYS_DptDocsDT;

public class KSYS_DocListItem extends BaseView {


    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.lab1_tv)
    TextView lab1Tv;
    @BindView(R.id.skill_tv)
    TextView skillTv;
    @BindView(R.id.time_lab_tv)
    TextView timeLabTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;

    public KSYS_DocListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.doc_list_item;
    }

    @Override
    public void initAfterViews() {
    }

    /**
     * Expects a non-null entity, since its fields are read without checks.
     */
    public void refreshContent(KSYS_DptDocsDT.DocEntity docEntity) {
        Utils.setViewData(this, docEntity);

        // With an empty imgurl the icon goes back to the default photo, so a reused row does not keep
        // its earlier image.
        if (Utils.isNotEmpty(docEntity.imgurl)) {
           FYApplication.loadBitmap(docEntity.imgurl,iconIv,null,3);
        } else {
           iconIv.setImageResource(R.drawable.doc_photo_m);
        }

        dptNameTv.setText(docEntity.docname);
        // Joins the department name and level name with one space, so "A" and "B" show as "A B".
        levelTv.setText(docEntity.depname + " " + docEntity.levelname);
        skillTv.setText(docEntity.remark);
        // When Utils.isNotEmpty rejects the work time, the fixed text 无 is shown so the field is
        // never left blank.
        timeTv.setText(Utils.isNotEmpty(docEntity.worktime)?docEntity.worktime:"无");
    }
}
