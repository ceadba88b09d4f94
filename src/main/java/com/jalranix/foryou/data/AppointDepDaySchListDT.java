/*
 * Holds one department's schedule for a day as a list of doctor or clinic entries, each with its
 * own list of time slots. The list-level methods scan schlist by schematype, and entries supply
 * photo loading and slot lookups. Each slot turns its numeric strings into session, availability
 * and fee labels.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tool.utils.StrFormatUtil;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

import java.util.ArrayList;

/**
 * 指定科室 当日排班信息列表数据
 *
 */
public class AppointDepDaySchListDT extends BaseDT {

    /**
     * Mixes regular and expert entries; getComSchInfoEntity and hasExpertSchInfoEntity tell them
     * apart.
     */
    public ArrayList<SchInfoEntity> schlist;


    public static class SchInfoEntity {
        public String depname;
        public String depcode;
        public String doccode;
        public String docname;
        public String levelname;
        public String schdate;
        public String remark;
        public String imgurl;
        public String schematype; // 1=专家
        public ArrayList<TimeEntity> timelist;

        /**
         * Only schematype 1 is expert; a null or non-numeric value throws NumberFormatException
         * and stops the list scans below.
         */
        public boolean isExpertType(){
            return Integer.parseInt(schematype) == 1;
        }

        /**
         * Returns null when timelist is null or the index is too large, so callers can ask for
         * slot 0 or 1 without checking the size. A negative index is not guarded.
         */
        public TimeEntity getTimeEntity(int index){
            if(timelist!=null && timelist.size() > index){
                return timelist.get(index);
            }
            return null;
        }

        /**
         * A missing URL falls back to the default male photo, since this entry has no sex field.
         */
        public void loadImg(ImageView imageView){
            if(imageView == null){
                return;
            }
            if(TextUtils.isEmpty(imgurl)){
                imageView.setImageResource(R.drawable.doc_photo_m);
            }else{
                FYApplication.loadBitmap(imgurl,imageView,null,1);
            }
        }
    }

    public static class TimeEntity {
        public String id;
        public String regfee;
        public String limit;
        public String nooncode;

        /**
         * Code 1 means morning and every other number means afternoon; a non-numeric nooncode
         * throws.
         */
        public String getTimeStr(){
            int code = Integer.parseInt(nooncode);
            return code == 1 ? "上午" : "下午";
        }

        /**
         * Morning with limit "3" gives "上午有号", and limit "0" gives "上午无号".
         */
        public String getLabStr() {
            return getTimeStr() +  (isLeftAppoint() ? "有号":"无号");
        }

        /**
         * Parses regfee as a float and formats it with StrFormatUtil, then appends the currency
         * unit; a null or malformed fee throws.
         */
        public String getChargeStr() {
            return StrFormatUtil.getFormatFloats(Float.parseFloat(regfee)) + " 元";
        }

        /**
         * A positive limit means places remain; "0" or a negative value means none.
         */
        public boolean isLeftAppoint(){
            return Integer.parseInt(limit) > 0;
        }

    }

    /**
     * 获得 普通号 信息实体
     */
    public SchInfoEntity getComSchInfoEntity() {
        // Returns the first non-expert entry in list order, or null when there is none or the list
        // is empty.
        if (this.schlist != null && this.schlist.size() > 0) {
            for (SchInfoEntity info : this.schlist) {
                if (!info.isExpertType()) { // 普通号
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * 是否有专家号
     * @return
     */
    public boolean hasExpertSchInfoEntity() {
        if (this.schlist != null && this.schlist.size() > 0) {
            for (SchInfoEntity info : this.schlist) {
                if (info.isExpertType()) { // 专家号
                    return true;
                }
            }
        }
        return false;
    }



}
