/*
 * A list of paid registrations. Each OrderPaidEntity is one paid visit with its department,
 * doctor, clinic number and total cost, and getDocName gives a name for display.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class MZJFOrderPaidListDT extends BaseDT {
    
    public ArrayList<OrderPaidEntity> GetPayRegList;
    
    public static class OrderPaidEntity {
        public String cardnum;
        public String dept_code;
        public String dept_name;
        public String doct_code;
        public String doct_name;
        public String regtime;
        public String clinicno;
        public String tot_cost;

        public String getDocName(){
            // Shows "无" when doct_name is empty or is the literal text "null" in any case, such as
            // "NULL".
            return (!TextUtils.isEmpty(doct_name)&&!doct_name.equalsIgnoreCase("null"))?doct_name:"无";
        }
        
    }

}
