/*
 * Fee list card laid out as a name, a status tag and seven BaseListItem entries inside a root
 * layout, all bound through field annotations. Its refreshContent takes a MZJFListDT.FeeEntity,
 * but its body sets none of these views.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ui.BaseListItem;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.MZJFListDT;

public class MZJFItem extends BaseView {
    @BindView(R.id.item1)
    BaseListItem item1;
    @BindView(R.id.item2)
    BaseListItem item2;
    @BindView(R.id.item3)
    BaseListItem item3;
    @BindView(R.id.item4)
    BaseListItem item4;
    @BindView(R.id.item5)
    BaseListItem item5;
    @BindView(R.id.item6)
    BaseListItem item6;
    @BindView(R.id.item7)
    BaseListItem item7;
    @BindView(R.id.status_tag_tv)
    TextView statusTagTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.name_tv)
    TextView nameTv;

    public MZJFItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mz_jf_item;
    }

    @Override
    public void initAfterViews() {
    }

    /**
     * With an empty body, this call leaves every bound view showing what the layout defines.
     */
    public void refreshContent(MZJFListDT.FeeEntity feeEntity) {
    }
}
