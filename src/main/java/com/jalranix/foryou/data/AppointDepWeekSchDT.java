/*
 * Holds a department's week of sessions, one entry per date with its remaining count and time
 * slots. Each day entry can show its own availability on a TextView.
 */
package com.jalranix.foryou.data;

import android.widget.TextView;

import com.jalranix.foryou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定科室 一周门诊号列表数据
 *
 */
public class AppointDepWeekSchDT extends BaseDT {

    /**
     * One entry per scheduled date.
     */
    public List<SchlistEntity> schlist;

    public static class TimelistEntity {
        public String schid;
        public String schcharge;
        public String starttime;
        public int isleft;

    }

    public static class SchlistEntity {

        public int leftnum;
        public String schdate;
        public ArrayList<TimelistEntity> timelist;

        /**
         * Same rules as the department-level check: positive means available in blue600, 0 means
         * none, -2 means suspended in red500.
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
                // Other negative codes show empty text, so the view is not left with stale text
                // from a recycled row.
                tv.setText("");
                tv.setTextColor(tv.getResources().getColor(R.color.text_secondary));
            }
        }


    }

}
