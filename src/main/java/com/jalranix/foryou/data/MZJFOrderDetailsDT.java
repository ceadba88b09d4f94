/*
 * A fee detail response for a clinic visit. The items arrive under one of two list fields
 * depending on the query, and resultInfo carries the success flag and the error message.
 * getPayFeeList picks whichever list is present, while isSuccessful and getErrorDescrible read
 * resultInfo. Each OrderDetailsEntity supplies display strings for payment method, quantity and
 * cost.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.ArrayList;

public class MZJFOrderDetailsDT extends BaseDT {
	
	public ArrayList<OrderDetailsEntity> GetFeeListByClinicCode;
	public ArrayList<OrderDetailsEntity> GetPayFeeListByClinicCode;
	public ResultInfoEntity resultInfo;
	
	
	public boolean isSuccessful(){
		return resultInfo!=null&&resultInfo.isSuccessful();
	}
	
	public ArrayList<OrderDetailsEntity> getPayFeeList(){
		// Prefers GetFeeListByClinicCode and falls back to GetPayFeeListByClinicCode only when the
		// first is null. An empty first list is therefore returned as it is.
		return (GetFeeListByClinicCode==null)?GetPayFeeListByClinicCode:GetFeeListByClinicCode;
	}
	
	/**
	 * Returns "" when there is no result info or the result succeeded. Only a failed result yields
	 * info.msg.
	 */
	public String getErrorDescrible(){
		if(resultInfo==null||resultInfo.info==null){
			return "";
		}else{
			return resultInfo.isSuccessful()?"":resultInfo.info.msg;
		}
	}
	
	public static class OrderDetailsEntity {
		
		public String item_code;
		public String item_name;
		public String spec;
		public String unit;
		public String unit_price;
		public String qty;
		public String pack_qty;
		public String tot_cost;
		public String doc_name;
		public String exec_deptname;
		public String doc_code;
		public String zffs;
		public String seqno;
		public String fee_code;
		public String drug_flag;
		public String trans_type;
		public String center_code;
		public String mo_date;
		public String docdept_name;
		public String invoiceNO;
		public String exec_deptcode;
		public String days;
		public String oncedose;
		public String dose;
		public String frequency;
		public String recipe_key;
		public String recipe_no;
		public String operDate;
		
		
		public String getPayMethord(){
			// Only zffs "XS" is shown as "APP"; anything else, including null, is shown as "窗口".
			return TextUtils.equals(zffs,"XS")?"APP":"窗口";
		}

		
		public String getItemName(){
			return item_name;
		}
		
		public String getAmountStr(){
			// Adds the unit after a space when one is present: qty "2" and unit "盒" give "2 盒".
			// With no unit, the result is just qty.
			return TextUtils.isEmpty(unit)?qty:qty+" "+unit;
		}
		
		public String getTotCostStr(){
			return tot_cost;
		}
		
	}

	public static class SubInfoEntity {
		public String flag;
		public String msg;
	}

	public static class ResultInfoEntity {
		public String successful;
		public SubInfoEntity info;

		/**
		 * Success means successful parses to the integer 1. Integer.parseInt throws
		 * NumberFormatException on null or non-numeric text.
		 */
		public boolean isSuccessful(){
			return Integer.parseInt(successful)==1;
		}
	}

}
