/*
 * Shows one doctor's schedule for a day: name, level, the remark text in the type field, the photo
 * loaded by the entity, and at most two hour slots. The slots come from getTimeEntity(0) and
 * getTimeEntity(1). Each slot view is shown only when its entity is non-null. It also gets this
 * row's fatherOnClickListener, so taps on a slot reach the same listener the parent set on the
 * row.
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
import com.jalranix.foryou.data.AppointDepDaySchListDT;

public class AppointDayDocItem extends BaseView {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.dpt_name_tv)
    TextView dptNameTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.hour_item1)
    AppointTimeHourItem hourItem1;
    @BindView(R.id.hour_item2)
    AppointTimeHourItem hourItem2;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    public AppointDayDocItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(AppointDepDaySchListDT.SchInfoEntity schInfoEntity) {
        dptNameTv.setText(schInfoEntity.docname);
        levelTv.setText(schInfoEntity.levelname);
        typeTv.setText(schInfoEntity.remark);
        schInfoEntity.loadImg(iconIv);
        AppointDepDaySchListDT.TimeEntity timeEntity1 = schInfoEntity.getTimeEntity(0);
        AppointDepDaySchListDT.TimeEntity timeEntity2 = schInfoEntity.getTimeEntity(1);

        // Visibility is set in both branches so a row refreshed again hides a slot the new data
        // lacks. For example, one time entry shows hourItem1 and hides hourItem2.
        if (timeEntity1 != null) {
            hourItem1.setVisibility(View.VISIBLE);
            hourItem1.setFatherOnclickListener(fatherOnClickListener);
            hourItem1.refreshContent(schInfoEntity, timeEntity1);
        } else {
            hourItem1.setVisibility(View.GONE);
        }

        if (timeEntity2 != null) {
            hourItem2.setVisibility(View.VISIBLE);
            hourItem2.setFatherOnclickListener(fatherOnClickListener);
            hourItem2.refreshContent(schInfoEntity, timeEntity2);
        } else {
            hourItem2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_day_doc_item;
    }

    @Override
    public void initAfterViews() {

    }
}
