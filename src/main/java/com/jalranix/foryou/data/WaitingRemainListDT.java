/*
 * Holds remaining-slot entries per department and doctor, with helpers that turn the coded
 * half-day and clinic type into display text.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.List;

public class WaitingRemainListDT extends BaseDT {

    public List<RemainEntity> infoList;

    public static class RemainEntity{

        public String dept_code;
        public String dept_name;
        public String noon_code;
        public String see_date;
        public String left_number;
        public String schema_type;
        public String doct_code;
        public String doct_name;

        /**
         * noon_code "1" gives the morning label, "2" gives the afternoon label, and any other
         * value, including null, gives the whole-day label.
         */
        public String getTime(){
            return TextUtils.equals(noon_code,"1")?"上午":(TextUtils.equals(noon_code,"2")?"下午":"全天");
        }

        /**
         * Only "1" selects the expert clinic; every other value falls through to the general
         * clinic.
         */
        public String getType() {
            return TextUtils.equals(schema_type,"1")?"专家门诊":"普通门诊";//'1'爲专家门诊，'0'爲普通门诊
        }

        /**
         * With no doctor name, only the time label is returned; doctor name "A" with noon_code "2"
         * gives "A 下午".
         */
        public String getDocInfo() {
            return TextUtils.isEmpty(doct_name)?getTime():(doct_name+" "+getTime());
        }

    }

}
