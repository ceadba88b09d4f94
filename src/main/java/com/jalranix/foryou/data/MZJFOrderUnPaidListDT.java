/*
 * A list of unpaid registrations with the query status. GetNoPayRegList holds the visits still
 * waiting for payment, and resultInfo tells whether the query succeeded and, if not, why. An
 * OrderUnPaidEntity row is what JSResponseDT.PaymentDataEntity.initData reads to build a fee
 * payment.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class MZJFOrderUnPaidListDT extends BaseDT {

    public ArrayList<OrderUnPaidEntity> GetNoPayRegList;
    public ResultInfoEntity resultInfo;
    
    /**
     * Returns false when resultInfo is missing; otherwise it defers to
     * ResultInfoEntity.isSuccessful.
     */
    public boolean isSuccessful(){
    	return resultInfo!=null&&resultInfo.isSuccessful();
    }
    
    /**
     * Returns an empty string when info is missing or the result succeeded; otherwise it returns
     * the server message.
     */
    public String getErrorDescrible(){
    	if(resultInfo==null||resultInfo.info==null){
    		return "";
    	}else{
    		return resultInfo.isSuccessful()?"":resultInfo.info.msg;
    	}
    }
    
    public static class OrderUnPaidEntity {
        public String cardnum;
        public String dept_code;
        public String dept_name;
        public String doct_code;
        public String doct_name;
        public String regtime;
        public String clinicno;
        public String tot_cost;

        public String getDocName(){
            // Falls back to "无" for empty text or the string "null", ignoring case.
            return (!TextUtils.isEmpty(doct_name)&&!doct_name.equalsIgnoreCase("null"))?doct_name:"无";
        }
    }

    public static class SubInfoEntity {
        public String flag;
        public String msg;
    }
    
    public static class ResultInfoEntity {
        public String successful;
        public SubInfoEntity info;
        
        public boolean isSuccessful(){
        	// Parses successful as an integer and compares it with 1. A null or non-numeric value
        	// makes Integer.parseInt throw NumberFormatException.
        	return Integer.parseInt(successful)==1;
        }
    }



}
