/*
 * Shows a single line made of a DocAppointInfo's status followed directly by its account value,
 * with no separator.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDayDT;

public class AppointDayComItem extends BaseView {

    @BindView(R.id.common_tv)
    TextView commonTv;
    @BindView(R.id.time_item)
    AppointTimeLineItem timeItem;

    public AppointDayComItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no null check here, so a null argument throws. A null field prints as the text null
     * through string concatenation.
     */
    public void refreshContent(AppointDayDT.DocAppointInfo docAppointInfo) {
        commonTv.setText(docAppointInfo.status + docAppointInfo.account);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_day_com_item;
    }

    @Override
    public void initAfterViews() {

    }
}
