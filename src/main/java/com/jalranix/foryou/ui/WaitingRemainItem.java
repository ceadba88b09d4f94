/*
 * Shows one remaining-count row. refreshContent copies a WaitingRemainListDT.RemainEntity's
 * department name, type label, doctor info and left number into the bound text views. The layout
 * comes from getLayoutResID through BaseView.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.Utils;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.WaitingRemainListDT;

public class WaitingRemainItem extends BaseView {

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.remain_lab)
    TextView remainLab;
    @BindView(R.id.doc_lab)
    TextView docLab;
    @BindView(R.id.doc_name)
    TextView docName;
    @BindView(R.id.remain_count)
    TextView remainCount;

    public WaitingRemainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.waiting_remain_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshContent(WaitingRemainListDT.RemainEntity remainEntity) {
        // A null entity leaves the row's current text as it was, without clearing it.
        if (remainEntity == null) {
            return;
        }
        // Utils.setViewData receives the whole entity first, and the four setText calls after it
        // decide the final text of those views.
        Utils.setViewData(this, remainEntity);
        nameTv.setText(remainEntity.dept_name);
        docLab.setText(remainEntity.getType());
        docName.setText(remainEntity.getDocInfo());
        remainCount.setText(remainEntity.left_number);
    }
}
