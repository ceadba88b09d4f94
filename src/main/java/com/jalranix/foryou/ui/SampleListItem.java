/*
 * A single-text list row that shows one sample name; refreshContent puts the given string into
 * contentTv as it is.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

/**
 * 取样名称列表项
 */

public class SampleListItem extends BaseView {

    @BindView(R.id.content_tv)
    TextView contentTv;

    public SampleListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sample_list_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void refreshContent(String sampleName) {
        contentTv.setText(sampleName);
    }
}
