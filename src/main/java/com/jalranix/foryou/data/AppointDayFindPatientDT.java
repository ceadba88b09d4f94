/*
 * Holds the result of a patient lookup by card number.
 */
package com.jalranix.foryou.data;

public class AppointDayFindPatientDT extends BaseDT {

    public ResultInfoEntity resultInfo;
    public String cardno;

    public static class ResultInfoEntity {

        public SubInfoEntity info;
        public String successful;

        /**
         * Parses successful as an integer: "1" gives true and "0" gives false, while null or
         * non-numeric text throws NumberFormatException.
         */
        public boolean isSuccessful(){
            return Integer.parseInt(successful) == 1;
        }
    }

    public static class SubInfoEntity {

        public String flag;
        public String msg;
    }
}
