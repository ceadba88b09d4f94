/*
 * A single-line notice view that inflates notice_item and shows any CharSequence in conTv, so
 * styled text keeps its spans. conTv is public and its gravity can be changed.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalranix.foryou.R;

public class NoticeItem extends BaseView {

    public NoticeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.notice_item;
    }

    @Override
    public void initAfterViews() {
    }

    @BindView(R.id.con_tv)
    public   TextView conTv;

    public void refreshContent(CharSequence conStr) {
        conTv.setText(conStr);
    }

    public void setTextGravity(int gravity) {
        conTv.setGravity(gravity);
    }
    /**
     * Built in code with null attributes. onFinishInflate is called by hand because no layout
     * inflater does it for a view created this way.
     */
    public static NoticeItem getNoticeItem(Context context) {
        NoticeItem footView = new NoticeItem(context, null);
        footView.onFinishInflate();
        return footView;
    }
}
