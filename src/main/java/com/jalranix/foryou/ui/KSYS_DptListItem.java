/*
 * Row view for one department entry. refreshContent attaches the KSYS_DptDocsDT.DptEntity to the
 * row through this package's own Utils.setViewData and shows the entity's type name.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.KSYS_DptDocsDT;
import com.jalranix.foryou.utils.Utils;

public class KSYS_DptListItem extends BaseView {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.h_div)
    View hDiv;

    public KSYS_DptListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.ksys_dpt_list_item;
    }

    @Override
    public void initAfterViews() {
    }

    /**
     * Only the name label changes; the icon, arrow and divider keep what the layout gives them.
     * The entity must be non-null.
     */
    public void refreshContent(KSYS_DptDocsDT.DptEntity dptEntity){
        Utils.setViewData(this,dptEntity);

        dptNameTv.setText(dptEntity.typename);
    }

}
