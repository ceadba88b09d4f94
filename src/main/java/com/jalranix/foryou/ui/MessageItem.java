/*
 * A custom view for one message row that inflates message_item. refreshContent puts the given text
 * and date straight into the two bound text views, with no formatting applied.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

public class MessageItem extends BaseView {

    public MessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.message_item;
    }

    @Override
    public void initAfterViews() {
    }

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.con_tv)
    TextView conTv;
    @BindView(R.id.date_tv)
    TextView dateTv;


    public void refreshContent(String con, String date) {
        conTv.setText(con);
        dateTv.setText(date);
    }
}
