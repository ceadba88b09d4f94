/*
 * Holds hospital-stay records and interprets each record's in_state code. getInState maps the code
 * to a display label using the meanings listed in its comment, and needShowBalance uses the same
 * code to decide whether a balance appears. Both first treat an empty in_date as no record, giving
 * the no-info label and no balance. Costs are floats and the other fields are strings.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.List;

public class ZYInfoListDT extends BaseDT {


    public List<ZYInfoEntity>  infoList;

    public static class ZYInfoEntity{

        public String name;
        public String pact_name;
        public String idenno;
        public String in_date;
        public String dept_name;
        public String nurse_cell_name;
        public float tot_cost;
        public float prepay_cost;
        public String in_state;
        public String patient_no;
        public String inpatient_no;

        public String out_date;
        public float free_cost;

        /**
         * in_date is checked first, so a record with no date reports no info whatever in_state
         * holds. When in_date is set, in_state must be non-null, because switching on a null
         * string throws.
         */
        public String getInState() {
            /*
            *  'B'为出院登记，'R'为住院登记，'O'为出院结算，'P'为预约出院，'N'为无费退院，'I'为病房接诊。
            * */
            if(TextUtils.isEmpty(in_date)){
                return "无信息";
            }

            // Codes not listed fall to the no-info label; for example, "O" gives the settlement
            // label.
            switch (in_state){
                case "P":
                    return "预约出院";
                case "B":
                    return "出院登记";
                case "R":
                    return "住院登记";
                case "O":
                    return "出院结算";
                case "N":
                    return "无费退院";
                case "I":

                    return "病房接诊";
                default:
                    return "无信息";

            }
        }

        /**
         * True only for B, R and I; P, O, N, unknown codes and an empty in_date all give false.
         * in_state must be non-null under the same condition as in getInState.
         */
        public boolean needShowBalance(){


            if(TextUtils.isEmpty(in_date)){
                return false;
            }

            switch (in_state){
                case "P":
                    return  false;
                case "B":
                    return true;
                case "R":
                    return true;
                case "O":
                    return  false;
                case "N":
                    return false;
                case "I":

                    return  true;
                default:
                    return  false;

            }

        }
    }
}
