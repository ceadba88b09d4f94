/*
 * Card for one department group: a title plus as many LabsLineItem rows as the group's departments
 * need. refreshContent clears the card and works out the width a row may use. It then keeps adding
 * rows, and each row takes departments off the front of one shared list until the list is empty.
 * The listener from setLabClickListener is passed to every row, so it must be set before
 * refreshContent to reach them.
 */
package com.jalranix.foryou.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.DConst;
import com.tool.utils.LogUtil;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDptListDT;

import java.util.ArrayList;

/**
 * 科室卡
 */
public class LabsCardItem extends BaseView {
    @BindView(R.id.lab_tit)
    TextView labTit;
    @BindView(R.id.con_ll)
    LinearLayout conLl;

    private View.OnClickListener fatherListener;

    private AppointDptListDT.TypeListEntity typeListEntity;

    public void setLabClickListener(View.OnClickListener fatherListener) {
        this.fatherListener = fatherListener;
    }

    public LabsCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.labs_card;
    }

    @Override
    public void initAfterViews() {
    }

    @SuppressLint("DefaultLocale")
    public void refreshContent(AppointDptListDT parent, AppointDptListDT.TypeListEntity typeListEntity, int width,final AppointDptListDT.DepListEntity seletedEntity) {
        LogUtil.e(getClass(), "fatherWidth:" + width);
        this.typeListEntity = typeListEntity;
        // A width of zero or less falls back to DConst.dm.widthPixels. The container's side
        // padding is then taken off, so 1080 with 24 and 24 of padding gives 1032.
        int tmpwith = DConst.dm.widthPixels;
        if (width > 0){
            tmpwith = width;
        }
        int fatherWidth = tmpwith - conLl.getPaddingLeft() - conLl.getPaddingRight();
        LogUtil.e(getClass(), "fatherWidth:" + fatherWidth);

        conLl.removeAllViews();

        if (typeListEntity != null && typeListEntity.depList != null) {
            ArrayList<AppointDptListDT.DepListEntity> list = typeListEntity.getIsShowList();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The loop ends because each row's refreshContent always fills its first label and
            // removes that entry, so every pass shortens the list by at least one.
            while (list.size() > 0) {
                LabsLineItem labsLineItem = new LabsLineItem(getContext(), null);
                labsLineItem.setLayoutParams(params);
                conLl.addView(labsLineItem);
                labsLineItem.refreshContent(parent,list,fatherWidth,seletedEntity);
                labsLineItem.setLabClickListener(fatherListener);
            }
        }

        labTit.setText(typeListEntity != null ? typeListEntity.typename : "");
    }
}
