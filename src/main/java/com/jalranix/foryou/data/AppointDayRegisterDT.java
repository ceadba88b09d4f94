/*
 * Holds the reply to a same-day registration: the result flag with its message, plus the booked
 * card, clinic number, date and session, which getSchDateStr formats for display.
 */
package com.jalranix.foryou.data;

/**
 * 当日挂号数据
 *
 */
public class AppointDayRegisterDT extends BaseDT {

    public ResultInfoEntity resultInfo;

    public String cardno;
    public String clinicno;
    public String schdate;
    public String invoiceno;
    public String schtime;

    public String seeno;
    public String submittime;

    public static class ResultInfoEntity {
        public String successful;
        public SubInfoEntity info;

        public boolean isSuccessful(){
            // Throws NumberFormatException when successful is null or not numeric, so callers need
            // a populated reply.
            return Integer.parseInt(successful) == 1;
        }

    }

    public static class SubInfoEntity {
        public String flag;
        public String msg;
    }


    /**
     * 获取门诊号显示的 出诊日期文本
     * @return
     */
    public String getSchDateStr(){
        // Any session other than 1 reads as afternoon; for example schdate "2020-01-02" with
        // schtime "2" gives "2020-01-02 下午". A null or non-numeric schtime throws.
        int schTime = Integer.parseInt(schtime);
        return schdate + (schTime == 1 ? " 上午" : " 下午");
    }

}
