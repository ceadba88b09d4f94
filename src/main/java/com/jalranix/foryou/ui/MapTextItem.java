/*
 * A custom view that inflates map_text_item and binds its root layout and two text views. Callers
 * can then reach those views through the fields, and it offers a refreshContent entry point taking
 * two strings.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

public class MapTextItem extends BaseView {

    public MapTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.map_text_item;
    }

    @Override
    public void initAfterViews() {
    }

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.content1_tv)
    TextView content1Tv;
    @BindView(R.id.content2_tv)
    TextView content2Tv;


    public void refreshContent(String content1, String content2) {
    }
}
