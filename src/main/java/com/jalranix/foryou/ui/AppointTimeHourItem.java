/*
 * Renders one appointment time slot as a tappable tile, with one refreshContent overload per
 * schedule source: doctor or department, day or week. Each overload attaches the parent schedule
 * and the slot to the view through Utils.setViewData, writes the time or label, then picks one of
 * two looks. A bookable slot gets a blue border, blue text, the correr3 icon and the inherited
 * fatherOnClickListener; any other slot gets a grey border, secondary text, the correr4 icon and
 * no listener. The enclosing row must set fatherOnClickListener before calling refreshContent,
 * because that is the listener attached here.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tool.utils.Utils;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDepDaySchListDT;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.AppointDepWeekSchDT;
import com.jalranix.foryou.data.AppointDocSchListDT;
import com.jalranix.foryou.data.AppointDocWeekSchDT;

public class AppointTimeHourItem extends BaseView {

    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    /**
     * Its background switches between common_border and common_border_grey, and that switch is the
     * main visual cue for bookability.
     */
    @BindView(R.id.text_ll)
    LinearLayout textLl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.root_rl)
    FrameLayout rootRl;


    public AppointTimeHourItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Doctor day schedule: the schedule entity and the slot are both stored on the view before any
     * text is set, so whatever reads the view data later sees this slot.
     */
    public void refreshContent(AppointDocSchListDT.SchlistEntity schlistEntity, AppointDocSchListDT.TimelistEntity data) {
        Utils.setViewData(this, schlistEntity);
        Utils.setViewData(this, data);

        // The start time is shown unformatted, exactly as the slot holds it.
        dateTv.setText(data.starttime);

        // Only isleft == 1 is bookable. The else branch removes a listener attached by an
        // earlier bookable refresh.
        if (data.isleft == 1) {
            textLl.setBackgroundResource(R.drawable.common_border);
            // A bookable doctor slot shows its fee from getCharge() instead of a status word.
            amountTv.setText(data.getCharge());
            amountTv.setTextColor(getResources().getColor(R.color.blue500));
            iconIv.setImageResource(R.drawable.correr3);
            // In AppointTimeLineItem this listener is the row's own listener, passed down just
            // before this call, so a tap on a bookable slot reaches the row's handler.
            setOnClickListener(fatherOnClickListener);
        } else {
            textLl.setBackgroundResource(R.drawable.common_border_grey);
            setOnClickListener(null);
            // Two status texts: isleft 0 shows "约满", and any other non-1 value, for example -1 or
            // 2, shows "不可约".
            amountTv.setText(data.isleft == 0 ? "约满" : "不可约");
            amountTv.setTextColor(getResources().getColor(R.color.text_secondary));
            iconIv.setImageResource(R.drawable.correr4);
        }
    }

    /**
     * Doctor week schedule: same branching and texts as the doctor day overload, driven by the
     * week entity types.
     */
    public void refreshContent(AppointDocWeekSchDT.SchlistEntity schlistEntity, AppointDocWeekSchDT.TimelistEntity data) {
        Utils.setViewData(this, schlistEntity);
        Utils.setViewData(this, data);

        dateTv.setText(data.starttime);

        if (data.isleft == 1) {
            textLl.setBackgroundResource(R.drawable.common_border);
            amountTv.setText(data.getCharge());
            amountTv.setTextColor(getResources().getColor(R.color.blue500));
            iconIv.setImageResource(R.drawable.correr3);
            setOnClickListener(fatherOnClickListener);
        } else {
            textLl.setBackgroundResource(R.drawable.common_border_grey);
            setOnClickListener(null);
            amountTv.setText(data.isleft == 0 ? "约满" : "不可约");
            amountTv.setTextColor(getResources().getColor(R.color.text_secondary));
            iconIv.setImageResource(R.drawable.correr4);
        }
    }

    /**
     * Department schedule: the whole AppointDepSchListDT is the parent, and a bookable slot shows
     * the fixed text "可约" rather than a fee.
     */
    public void refreshContent(AppointDepSchListDT schlistEntity, AppointDepSchListDT.TimeEntity data) {
        Utils.setViewData(this, schlistEntity);
        Utils.setViewData(this, data);

        dateTv.setText(data.starttime);

        if (data.isleft == 1) {
            textLl.setBackgroundResource(R.drawable.common_border);
            amountTv.setText("可约");
            amountTv.setTextColor(getResources().getColor(R.color.blue500));
            iconIv.setImageResource(R.drawable.correr3);
            setOnClickListener(fatherOnClickListener);
        } else {
            textLl.setBackgroundResource(R.drawable.common_border_grey);
            setOnClickListener(null);
            amountTv.setText(data.isleft == 0 ? "约满" : "不可约");
            amountTv.setTextColor(getResources().getColor(R.color.text_secondary));
            iconIv.setImageResource(R.drawable.correr4);
        }
    }

    /**
     * Department week schedule: same as the department day-list overload above, including the
     * fixed "可约" text.
     */
    public void refreshContent(AppointDepWeekSchDT.SchlistEntity schlistEntity, AppointDepWeekSchDT.TimelistEntity data) {
        Utils.setViewData(this, schlistEntity);
        Utils.setViewData(this, data);

        dateTv.setText(data.starttime);

        if (data.isleft == 1) {
            textLl.setBackgroundResource(R.drawable.common_border);
            amountTv.setText("可约");
            amountTv.setTextColor(getResources().getColor(R.color.blue500));
            iconIv.setImageResource(R.drawable.correr3);
            setOnClickListener(fatherOnClickListener);
        } else {
            textLl.setBackgroundResource(R.drawable.common_border_grey);
            setOnClickListener(null);
            amountTv.setText(data.isleft == 0 ? "约满" : "不可约");
            amountTv.setTextColor(getResources().getColor(R.color.text_secondary));
            iconIv.setImageResource(R.drawable.correr4);
        }
    }

    /**
     * Department day-info overload: the label comes from getLabStr(), bookability comes from
     * isLeftAppoint() rather than isleft, and the fee text appears in both branches.
     */
    public void refreshContent(AppointDepDaySchListDT.SchInfoEntity schlistEntity, AppointDepDaySchListDT.TimeEntity data) {
        Utils.setViewData(this, schlistEntity);
        Utils.setViewData(this, data);

        dateTv.setText(data.getLabStr());
        // getDimension already returns density-scaled pixels, so the unit must be COMPLEX_UNIT_PX;
        // passing sp would scale the size a second time.
        dateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small2));

        if (data.isLeftAppoint()) {
            textLl.setBackgroundResource(R.drawable.common_border);
            amountTv.setText(data.getChargeStr());
            amountTv.setTextColor(getResources().getColor(R.color.blue500));
            iconIv.setImageResource(R.drawable.correr3);
            setOnClickListener(fatherOnClickListener);
        } else {
            textLl.setBackgroundResource(R.drawable.common_border_grey);
            setOnClickListener(null);
            // Unlike the other overloads, an unbookable slot here still shows its fee text and
            // changes only colour, border, icon and listener.
            amountTv.setText(data.getChargeStr());
            amountTv.setTextColor(getResources().getColor(R.color.text_secondary));
            iconIv.setImageResource(R.drawable.correr4);
        }
    }


    /**
     * No extra setup after inflation is needed, since every visible value is written by
     * refreshContent.
     */
    @Override
    public void initAfterViews() {

    }

    @Override
    public int getLayoutResID() {
        // This layout must contain date_tv, amount_tv, text_ll, icon_iv and root_rl, because the
        // binding looks each one up as required.
        return R.layout.appoint_time_hour_item;
    }



}
