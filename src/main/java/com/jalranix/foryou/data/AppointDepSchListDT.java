/*
 * Holds a department's schedule as a remaining-count value plus a list of time slots.
 * setLeftNumStatus shows that count on a TextView as text and color.
 */
package com.jalranix.foryou.data;

import android.widget.TextView;

import com.jalranix.foryou.R;

import java.util.ArrayList;

/**
 * 科室出诊排班列表
 *
 */
public class AppointDepSchListDT extends BaseDT {

    public int leftnum;

    public ArrayList<TimeEntity> timelist;

    public static class TimeEntity {
        public int isleft;
        public String schid;
        public String schcharge;
        public String starttime;
    }

    /**
     * The leftnum codes: above 0 means places remain (blue), 0 means none (secondary color), and
     * -2 means the clinic is suspended (red).
     */
    public void setLeftNumStatus(TextView tv) {
        if (tv == null) {
            return;
        }

        if(leftnum > 0){
            tv.setText("有号");
            tv.setTextColor(tv.getResources().getColor(R.color.blue600));
        }else if(leftnum == 0){
            tv.setText("无号");
            tv.setTextColor(tv.getResources().getColor(R.color.text_secondary));
        }else if(leftnum == -2){
            tv.setText("停诊");
            tv.setTextColor(tv.getResources().getColor(R.color.red500));
        }else{
            // Any other negative value, such as -1, clears the text and uses the secondary color.
            tv.setText("");
            tv.setTextColor(tv.getResources().getColor(R.color.text_secondary));
        }

    }

}
