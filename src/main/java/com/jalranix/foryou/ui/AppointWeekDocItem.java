/*
 * Shows one doctor in a weekly list, with photo, name, level and remark, and opens DocHomeActivity
 * for that doctor when the row is tapped. refreshContent attaches the entity to the view, and
 * onClick reads it back by class, so refreshContent must run before a tap can do anything useful.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.Utils;
import com.jalranix.foryou.DocHomeActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointWeekDocListDT;

public class AppointWeekDocItem extends BaseView {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;


    public AppointWeekDocItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the entity on the view first, so onClick can find it later, then lets the entity load
     * its own image into iconIv.
     */
    public void refreshContent(AppointWeekDocListDT.DocListEntity docList) {
        Utils.setViewData(this, docList);
        docList.loadImg(iconIv);
        dptNameTv.setText(docList.docname);
        levelTv.setText(docList.levelname);
        introTv.setText(docList.remark);

    }

    /**
     * Bound to root_ll by the generated binding. The doctor passed to the next screen is whatever
     * DocListEntity is attached to this view, not a field of this class.
     */
    @OnClick(R.id.root_ll)
    public void onClick() {
        DocHomeActivity.startActivity(getContext(), Utils.getViewData(this, AppointWeekDocListDT.DocListEntity.class));
    }

    @Override
    public void initAfterViews() {

    }

    @Override
    public int getLayoutResID() {
        // Uses appoint_doc_item2, which must define icon_iv, dpt_name_tv, level_tv, intro_tv and
        // root_ll.
        return R.layout.appoint_doc_item2;
    }


}
