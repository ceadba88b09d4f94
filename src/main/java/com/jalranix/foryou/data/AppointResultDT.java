/*
 * Result of placing an appointment; online payment is offered only when ispay equals 1.
 */
package com.jalranix.foryou.data;

public class AppointResultDT extends BaseDT {
	public String number;
	public String verifycode;
	public String appid;
	public String schcharge;
	public int ispay;
	
	public boolean canOnlinePay(){
		return ispay == 1;
	}
}
