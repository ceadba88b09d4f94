/*
 * Holds a doctor's week of sessions, one entry per date with department, remaining count, session
 * code and time slots. Each day entry formats availability and session, and each slot formats its
 * charge.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;
import android.widget.TextView;

import com.jalranix.foryou.R;

import java.util.ArrayList;

/**
 * 指定医生 一周门诊号列表数据
 *
 */
public class AppointDocWeekSchDT extends BaseDT {

    public ArrayList<SchlistEntity> schlist;

    public static class TimelistEntity {
        public String schid;
        public String schcharge;
        public String starttime;
        public int isleft;

        /**
         * Text replacement of ".00": "30.00" becomes "30 元", while a value such as "30.5" is
         * returned unchanged.
         */
        public String getCharge() {
            if(!TextUtils.isEmpty(schcharge)){
                return schcharge.replace(".00"," 元");
            }
            return "";
        }

    }

    public static class SchlistEntity {

        public String depcode;
        public String depname;
        public String schdate;
        public int leftnum;
        /**
         * Session code as a string; getSchtime reads "10", "20" and "30" as morning, afternoon and
         * whole day.
         */
        public String schtime;
        public ArrayList<TimelistEntity> timelist;

        /**
         * Positive counts show as available, 0 as none, -2 as suspended, and other negatives show
         * empty text.
         */
        public void setLeftNumStatus(TextView tv) {
            if (tv == null) {
                return;
            }

            if (leftnum > 0) {
                tv.setText("有号");
                tv.setTextColor(tv.getResources().getColor(R.color.blue600));
            } else if (leftnum == 0) {
                tv.setText("无号");
                tv.setTextColor(tv.getResources().getColor(R.color.text_secondary));
            } else if (leftnum == -2) {
                tv.setText("停诊");
                tv.setTextColor(tv.getResources().getColor(R.color.red500));
            } else {
                tv.setText("");
                tv.setTextColor(tv.getResources().getColor(R.color.text_secondary));
            }
        }

        /**
         * Null, empty or unlisted codes give "无".
         */
        public String getSchtime() {
            if(!TextUtils.isEmpty(schtime)){
                switch (schtime){
                    case "10": return "上午 门诊";
                    case "20": return "下午 门诊";
                    case "30": return "全天 门诊";
                }
            }
            return "无";
        }
    }

}
