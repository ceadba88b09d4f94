/*
 * Maps form-field names and integer ids to configured InputDT descriptors. getIDT(String) turns a
 * field name into one of the id constants, and getIDT(int) builds a fresh InputDT for that id with
 * its label, request key and input settings. Any name or id without a case ends in a placeholder
 * descriptor with id 9999, so neither method returns null.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.ui.InputDT;
import com.ui.InputTP;

public class InputSet extends InputTP{

    /**
     * Used as the only option value of the IDCardType selector.
     */
    public static final String IDCardLab = "身份证";
	/**
	 * getIDT(String) accepts each of these constants' names exactly as written.
	 */
	public static final int MdcCardNumber = 1021;
	public static final int MdcCardType = 1020;
	public static final int IDCardNumber3 = 1019;
	public static final int IDOtherCardNum = 1018;
	public static final int IDCardNumber = 1017;
	public static final int IDCardType = 1016;
	public static final int Address = 1015;
	public static final int Name = 1014;
	public static final int TelNumber = 1013;
	public static final int BirthDate = 1012;
	public static final int Sex = 1011;
	/**
	 * NickName has a name mapping but no case in getIDT(int), so it yields the 9999 placeholder.
	 */
	public static final int NickName = 1010;
	public static final int TelNumber2 = 1022;
	public static final int TelNumber1 = 1023;
	public static final int MSwitchSelf = 1030;
	public static final int PGCTimes = 1040;
	public static final int YDSCTimes = 1041;
	public static final int YuYueSW = 1042;

	public InputSet(int id) {
        super(id);
    }

	/**
	 * Names must match a constant exactly, case included; null, empty, "None" or unknown names
	 * keep type 9999. For example, "Sex" gives 1011, and getIDT(1011) builds the sex selector.
	 */
	public static InputDT getIDT(String name){
		int type = 9999;
		if (!TextUtils.isEmpty(name)) {
			switch (name) {
			case "NickName":
				type = NickName;
				break;
			case "Sex":
				type = Sex;
				break;
			case "BirthDate":
				type = BirthDate;
				break;
			case "TelNumber":
				type = TelNumber;
				break;
			case "TelNumber2":
				type = TelNumber2;
				break;
			case "TelNumber1":
				type = TelNumber1;
				break;
			case "Name":
				type = Name;
				break;
			case "Address":
				type = Address;
				break;
			case "IDCardType":
				type = IDCardType;
				break;
			case "IDCardNumber":
				type = IDCardNumber;
				break;
			case "IDCardNumber3":
				type = IDCardNumber3;
				break;
			case "IDOtherCardNum":
				type = IDOtherCardNum;
				break;
			case "MdcCardType":
				type = MdcCardType;
				break;
			case "MdcCardNumber":
				type = MdcCardNumber;
				break;

			case "MSwitchSelf":
				type = MSwitchSelf;
				break;
			case "YDSCTimes":
				type = YDSCTimes;
				break;
			case "PGCTimes":
				type = PGCTimes;
				break;
			case "YuYueSW":
				type = YuYueSW;
				break;

			case "None":
            default:
				break;
			}
		}
		
		return getIDT(type);
	}
	
	/**
	 * Builds a new InputDT on each call. The fourth constructor argument is the key the field's
	 * value is sent under, and several ids share one key.
	 */
	public static InputDT getIDT(int type) {
		InputDT retDt = null;
		switch (type) {
		case Sex:
			// selKeys and selValues pair by position: key "0" shows male and "1" shows female.
			retDt = new InputDT(Sex, 2 , "性别","sex")
				.selKeys("0","1")
				.selValues("男","女");
			break;
		case BirthDate:
			retDt = new InputDT(BirthDate, 32,"出生日期","birthday")
			.setRange(-36500f, 0.3f);
			break;
		case TelNumber:
			retDt = new InputDT(TelNumber, 1 ,"联系电话","mobileno")
			.setType(5, 2);
			break;
		case TelNumber1:
			retDt = new InputDT(TelNumber1, 1 ,"联系电话1","mobileno1")
					.setType(5, 2);
			break;
		case TelNumber2:
			retDt = new InputDT(TelNumber2, 1,"联系电话2", "mobileno2")
			.setType(5, 2);
			break;
		case Name:
			retDt = new InputDT(Name, 1 ,"姓名","username")
			.setType(3, 2);
			break;
		case Address:
			retDt = new InputDT(Address, 1 ,"居住地址","djt")
			.setType(3, 2);
			break;
		case MdcCardNumber:
			retDt = new InputDT(MdcCardNumber, 1 ,"卡号","medicalcard")
			.setType(1, 2);
			break;
		case MdcCardType:
			InputDT tmpDt = new InputDT(MdcCardType, 2 ,"类型","medicalcardtype")
			.selKeys("1","2").selValues("市民卡","市民卡C卡");
			retDt = tmpDt;
			break;
		// IDCardNumber, IDOtherCardNum and IDCardNumber3 all use the cardno key; IDOtherCardNum
		// differs in its label and setType arguments.
		case IDCardNumber:
			retDt = new InputDT(IDCardNumber, 1 ,"身份证号","cardno")
			.setType(4, 2);
			break;
		case IDOtherCardNum:
			retDt = new InputDT(IDOtherCardNum, 1 ,"证件号码","cardno")
			.setType(1, 2);
			break;
		case IDCardNumber3:
			retDt = new InputDT(IDCardNumber3, 1 ,"身份证号","cardno")
					.setType(4, 2);
			break;

		// Offers a single option, key "10", labelled with IDCardLab.
		case IDCardType:
			retDt = new InputDT(IDCardType, 2 ,"证件类型","cardtype")
					.selKeys("10")
					.selValues(IDCardLab);
			break;

		case MSwitchSelf:
			// Uses the same medicalcard key as MdcCardNumber and is built with no further
			// settings.
			retDt = new InputDT(MSwitchSelf, 256 ,"本人预约","medicalcard");
			break;

		case PGCTimes:
			// Count fields that setRange limits to 0 through 10, with the unit 次.
			retDt = new InputDT(PGCTimes, 1 ,"剖宫产次数","pgccount")
					.setType(1, 6)
					.setRange(0,10)
					.setUnit("次");
			break;
		case YDSCTimes:
			retDt = new InputDT(YDSCTimes, 1 ,"阴道分娩次数","ydfwcount")
					.setType(1, 6)
					.setRange(0,10)
					.setUnit("次");
			break;
		case YuYueSW:
			retDt = new InputDT(YuYueSW, 2 ,"是否预约三维","isyysw")
					.selKeys("0","1")
					.selValues("否",
							"是");
			break;

		default:
        	// Placeholder for unknown ids, keyed "none", so callers always get a non-null
        	// descriptor.
        	retDt = new InputDT(9999, 1 ,"none","none");
        	break;
		}
		return retDt;
	}
	
}
