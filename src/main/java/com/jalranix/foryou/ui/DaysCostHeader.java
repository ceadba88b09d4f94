/*
 * A header for the per-day cost screen. It is built on a fixed background, and initAfterViews
 * pairs the face placeholder with the real rounded face image. refreshContent fills in only the
 * prepaid amount, the remaining balance and the default member name. All other bound views keep
 * whatever the layout gives them.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.DaysCostDTR;
import com.jalranix.foryou.data.UserInfo;

public class DaysCostHeader extends BaseView {
    @BindView(R.id.notify_item)
    CommonNotifyItem notifyItem;
    @BindView(R.id.trans_iv)
    TransImageView transIv;
    @BindView(R.id.face_iv)
    RoundedImageView faceIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.reload_tv)
    TextView reloadTv;
    @BindView(R.id.dpt_tv)
    TextView dptTv;
    @BindView(R.id.room_tv)
    TextView roomTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.hsp_card_lab)
    TextView hspCardLab;
    @BindView(R.id.hsp_card_no)
    TextView hspCardNo;
    @BindView(R.id.prepay_lab)
    TextView prepayLab;
    @BindView(R.id.prepay_tv)
    TextView prepayTv;
    @BindView(R.id.balance_lab)
    TextView balanceLab;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.con_ll)
    LinearLayout conLl;

    public DaysCostHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so it applies before any content is loaded.
        setBackgroundResource(R.color.app_bg);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.days_cost_header;
    }

    @Override
    public void initAfterViews() {
        // Gives transIv the real face view and the default_face1 drawable to use for the face.
        transIv.setRealImageView(faceIv, R.drawable.default_face1);
    }

    public void refreshContent(DaysCostDTR daysCostDTR) {
        // The amounts are joined to 元 as they are, with no number formatting, so a null value
        // shows as "null元".
        prepayTv.setText(daysCostDTR.prepaycost + "元");
        balanceTv.setText(daysCostDTR.freecost + "元");
        nameTv.setText(UserInfo.getDefMemberName(getContext()));
    }
}
