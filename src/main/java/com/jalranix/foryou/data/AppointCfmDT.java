/*
 * Carries the chosen doctor, department, slot and fee used to confirm an appointment.
 */
package com.jalranix.foryou.data;

public class AppointCfmDT extends BaseDT {

    public String docId;
    public int type;
    public String depCode;
    public String startTime;
    public String startDate;
    public String schid;
    public String nooncode;
    public String docName;
    public String docLevel;
    public String depName;
    public String schCharge;

    /**
     * Values of type: same-day bookings use 1 and 2, and advance bookings use 20 and 10.
     */
    public static final int  Type_Day_Expert = 1;
    public static final int  Type_Day_Common = 2;

    public static final int  Type_Appoint_Expert = 20;
    public static final int  Type_Appoint_Common = 10;


}
