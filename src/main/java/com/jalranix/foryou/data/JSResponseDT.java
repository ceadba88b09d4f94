/*
 * Holds the result sent back to JavaScript: a result code, a message, the request tag and a data
 * payload. PaymentDataEntity builds the flat payment record for a registration or an outpatient
 * fee order. Each initData overload copies fields from one kind of source: an unpaid fee order, a
 * same-day registration, a same-day order row, an appointment result or an appointment order row.
 * It also sets appointType to "MZJFOrderPayment", "today" or "appoint". Every overload fills uid
 * from UserInfo, clears outtradeno and stamps t with the current time.
 */
package com.jalranix.foryou.data;

import android.content.Context;

/**
* 与JS通信的基类
*/
public class JSResponseDT{
	/**
	 * 对JS的请求处理结果码
	 */
	public int resultCode=0;
	/**
	 * 对JS的请求处理结果描述
	 */
	public String resultMes="success";
	/**
	 * JS请求标识
	 */
	public String reqActionType="";
	
	/**
	 * 对JS的请求处理结果数据
	 */
	public Object data;
	
	
	/**
	 * A flat set of string fields. Each initData overload fills only the fields its source
	 * supplies, so any field it leaves alone keeps the value from an earlier call or stays null.
	 */
	public static class PaymentDataEntity{
		public String appointType;
		public String uid;
		public String clinicno;
		public String submittime;
		public String schtime;
		
		public String medicalcard;
		public String medicalcardtype;
		public String depname;
		public String depcode;
		public String doccode;
		public String docname;
		public String regtime;
		public String cardno;
		public String username;
		public String sex;
		public String birthday;
		public String mobileno;
		public String total_fee;
		public String outtradeno="";
		public String t;

		public String schdate;
		public String starttime;
		public String schcharge;
		public String schtype;
		
		public String id;
		public String verifycode;
		
		
		/**
		 * Builds an unpaid outpatient fee order. Department, doctor, clinic number, registration
		 * time and fee come from the order; patient identity and card come from curMember.
		 */
		public void initData(Context context,AccountDefaultDT.DefaultEntity curMember,MZJFOrderUnPaidListDT.OrderUnPaidEntity entity){
			appointType="MZJFOrderPayment";
			
			uid=UserInfo.getUserID(context);
			
			clinicno=entity.clinicno;
			depname=entity.dept_name;
			depcode=entity.dept_code;
			doccode=entity.doct_code;
			docname=entity.doct_name;
			regtime=entity.regtime;
			username=curMember.username;
			sex=curMember.sex;
			cardno=curMember.cardno;
			birthday=curMember.birthday;
			birthday=curMember.birthday;
			mobileno=curMember.mobileno;
			medicalcardtype=curMember.medicalcardtype;
			medicalcard=curMember.medicalcard;
			
			
			total_fee=entity.tot_cost;
			outtradeno="";
			// t is the call time in epoch milliseconds as a decimal string, so each initData call
			// gets a fresh value.
			t=String.valueOf(System.currentTimeMillis());
			
		}
		
		/**
		 * Builds a same-day registration. Department, doctor, date, noon code, start time, type
		 * and charge come from cfm; submit time and clinic number come from entity; the patient
		 * comes from curMember.
		 */
		public void initData(Context context,AccountDefaultDT.DefaultEntity curMember,AppointCfmDT cfm,AppointDayRegisterDT entity){
			appointType="today";
			
			//当天挂号
			submittime=entity.submittime;
			schtime=entity.schtime;
			clinicno=entity.clinicno;
			medicalcardtype=curMember.medicalcardtype;
			medicalcard=curMember.medicalcard;
			depname=cfm.depName;
			docname=cfm.docName;
			schdate=cfm.startDate;
			schtime=cfm.nooncode;
			starttime=cfm.startTime;
			// Concatenating with "" turns cfm.type into its string form for schtype.
			schtype=""+cfm.type;
			schcharge=cfm.schCharge;
			username=curMember.username;
			cardno=curMember.cardno;
			mobileno=curMember.mobileno;
			uid=UserInfo.getUserID(context);
			outtradeno="";
			t=String.valueOf(System.currentTimeMillis());
		}
		
		/**
		 * Pays an existing same-day order again. Every field is copied from the list row clinic,
		 * with no member object involved; only uid comes from UserInfo.
		 */
		public void initData(Context context,AppointDayOrderListDT.AppointOrderEntity clinic){
			appointType="today";
			
			submittime=clinic.submittime;
			schtime=clinic.schtime;
			clinicno=clinic.clinicno;
			medicalcardtype=clinic.medicalcardtype;
			medicalcard=clinic.medicalcard;
			depname=clinic.depname;
			docname=clinic.docname;
			schdate=clinic.schdate;
			schtime=clinic.schtime;
			starttime=clinic.starttime;
			schtype=clinic.schtype;
			schcharge=clinic.schcharge;
			username=clinic.username;
			cardno=clinic.cardno;
			mobileno=clinic.mobileno;
			uid=UserInfo.getUserID(context);
			outtradeno="";
			t=String.valueOf(System.currentTimeMillis());
		}
				
		
		
		/**
		 * Builds an appointment after booking. Schedule details come from cfm, id and verifycode
		 * from the booking result, and the patient from curMember. Here schtime takes
		 * cfm.startTime, the same value as starttime.
		 */
		public void initData(Context context,AccountDefaultDT.DefaultEntity curMember,AppointCfmDT cfm,AppointResultDT entity){
			appointType="appoint";
			
			depname=cfm.depName;
			docname=cfm.docName;
			schdate=cfm.startDate;
			schtime=cfm.startTime;
			starttime=cfm.startTime;
			schtype=""+cfm.type;
			schcharge=cfm.schCharge;
			id=entity.appid;			
			verifycode=entity.verifycode;
			username=curMember.username;
			cardno=curMember.cardno;
			mobileno=curMember.mobileno;
			uid=UserInfo.getUserID(context);
			outtradeno="";
			t=String.valueOf(System.currentTimeMillis());
		}
		
		/**
		 * Pays an existing appointment order from the order list; id is taken from the row's
		 * numid.
		 */
		public void initData(Context context,AppointOrderListDT.AppointOrderEntity entity){
			appointType="appoint";
			depname=entity.depname;
			docname=entity.docname;
			schdate=entity.schdate;
			schtime=entity.schtime;
			starttime=entity.starttime;
			schtype=entity.schtype;
			schcharge=entity.schcharge;
			id=entity.numid;
			verifycode=entity.verifycode;
			username=entity.username;
			cardno=entity.cardno;
			mobileno=entity.mobileno;
			uid=UserInfo.getUserID(context);
			outtradeno="";
			t=String.valueOf(System.currentTimeMillis());
		}
		
	}
	
	
	/**
	 * A payload that holds one message string.
	 */
	public static class DataEntity{
		public String message;
	}
	
	
}
