/*
 * Holds a doctor's scheduled sessions, each entry carrying department, doctor profile, date,
 * session code, remaining count and time slots. Each entry formats its own availability, session
 * label and photo. Slots format their charge by text replacement rather than number parsing.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出诊医生 排班列表数据
 *
 */
public class AppointDocSchListDT extends BaseDT {

    public List<SchlistEntity> schlist;

    public static class TimelistEntity {
        public String schid;
        public String schcharge;
        public String starttime;
        public int isleft;

        /**
         * Replaces every ".00" with " 元", so "25.00" becomes "25 元" while "12.50" is returned
         * unchanged without the unit. Null or empty returns "".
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

        public String doccode;
        public String docname;
        public String levelname;
        public String remark;
        private String imgurl;
        public String goodat;
        public String sex;

        public String schdate;
        public int leftnum;
        /**
         * getSchtime maps these codes to labels; any other code yields "无".
         */
        public String schtime; // 10=上午 20=下午 30=全天
        public ArrayList<TimelistEntity> timelist;

        /**
         * Positive means available (blue600), 0 means none, -2 means suspended (red500), and any
         * other negative value clears the text.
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

        /**
         * Checks against the female constant of AppointDocListDT, so the same exact "F" rule
         * applies.
         */
        private boolean isFemale() {
            return !TextUtils.isEmpty(sex) && sex.equals(AppointDocListDT.Doc_Sex_F);
        }

        public void loadImg(ImageView imageView){
            if(imageView == null){
                return;
            }
            if(TextUtils.isEmpty(imgurl)){
                // Without an image URL, an exact "F" picks the female placeholder and anything
                // else picks the male one.
                imageView.setImageResource(this.isFemale() ? R.drawable.doc_photo_f : R.drawable.doc_photo_m);
            }else{
                FYApplication.loadBitmap(imgurl,imageView,null,1);
            }

        }
    }

}
