/*
 * Holds a list of appointment orders parsed from a response and turns each order's raw codes into
 * display text, colours and action flags. The resstate code drives getStateLab, getStateLabBg,
 * isPaid, canCancel and canOnlinePay, and ispay and _isHistory narrow the two action checks.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.jalranix.foryou.R;

import java.util.List;

public class AppointOrderListDT extends BaseDT {

	public List<AppointOrderEntity> numList;
	
	public static class AppointOrderEntity{
		public String numid;
		public String cardtype;
		public String medicalcard;
		public String medicalcardtype;
		public String cardno;
		public String depcode;
		public String depname;
		public String doccode;
		public String docname;
		public String username;
		public String sex;
		public String birthday;
		public String address;
		public String invoiceno;
		public String seeno;
		public String mobileno;
		public String verifycode;
		public String schtype;
		public String schdate;
		public String schtime;
		public String schcharge;
		public String resstate;
		public String changeHosId;
		
		public int ispay;

		/**
		 * These default to empty strings, so a response missing these keys still gives non-null
		 * text.
		 */
		public String levelname = "";
		public String starttime = "";
		
		/**
		 * When true, canCancel and canOnlinePay both return false; isPaid ignores it.
		 */
		public boolean _isHistory;
		public boolean canCancel(){
			// && binds tighter than ||, so this means state 20, or state 30 with ispay 1. For
			// example, resstate "30" with ispay 0 cannot be cancelled.
			return !_isHistory && (TextUtils.equals(resstate, "20") || ispay == 1 && TextUtils.equals(resstate, "30"));
		}
		
		public boolean canOnlinePay(){
			return !_isHistory && TextUtils.equals(resstate, "20") && ispay == 1;
		}
		
		public boolean isPaid(){
			return TextUtils.equals(resstate, "30");
		}

		/**
		 * Codes "10" and "20" give the morning and afternoon labels and "30" gives an empty
		 * string. Null, empty or any other code falls through to "无".
		 */
		public String getSchtime(){
			if (!TextUtils.isEmpty(schtime)) {
				switch (schtime) {
					case "10":
						return "上午";
					case "20":
						return "下午";
					case "30":
						return "";
				}
			}
			return "无";
		}
		public String getStateLab(){
			if (!TextUtils.isEmpty(resstate)) {
				switch (resstate) {
					case "20":
						return "待支付";
					case "30":
						return "已完成";
					case "40":
						return "被取消";
					case "10":
						return "已退号";
					case "60":
						return "违约";
					case "50":
						return "已退号";
					case "70":
						return "审核中";
				}
			}
			return "无";
		}
		/**
		 * Returns a colour resource id: states 20, 30 and 40 use blue300, and every other state,
		 * including null or unknown, uses grey400.
		 */
		public int getStateLabBg(){
			if (!TextUtils.isEmpty(resstate)) {
				switch (resstate) {
					case "20":
						return R.color.blue300;
					case "30":
						return R.color.blue300;
					case "40":
						return R.color.blue300;
					case "10":
						return R.color.grey400;
					case "60":
						return R.color.grey400;
					case "50":
						return R.color.grey400;
					case "70":
						return R.color.grey400;
				}
			}
			return R.color.grey400;
		}
	}
}
