/*
 * A message row for the personal center, with content and detail text views inflated from
 * self_center_mes. A tap on the detail view reaches detail_tv through the debounced listener that
 * the binding class attaches.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalranix.foryou.R;

/**
 * 个人中心消息
 */

public class SelfCenterMes extends BaseView {

    @BindView(R.id.con_tv)
    TextView conTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    public SelfCenterMes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.self_center_mes;
    }

    @Override
    public void initAfterViews() {
    }


    public void refreshContent(String con, String date) {

    }

    /**
     * Invoked by the binding's click listener on detail_tv, not called directly.
     */
    @OnClick(R.id.detail_tv)
    void detail_tv() {

    }


}
