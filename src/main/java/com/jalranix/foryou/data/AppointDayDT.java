/*
 * Loads doctor availability for booking from bundled asset JSON files. Each doctor entry holds
 * remaining counts per hour slot.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.google.gson.Gson;
import com.jalranix.foryou.utils.Utils;

import java.util.List;

public class AppointDayDT extends BaseDT {

    public DocAppointInfo common;
    public List<DocAppointInfo> resultList;

    public static class DocAppointInfo{
        /**
         * One fixed field per hour, from 8 to 11 and from 13 to 16. There is no slot for 12, and
         * an hour missing from the JSON stays null.
         */
        public HourEntity hour8;
        public HourEntity hour9;
        public HourEntity hour10;
        public HourEntity hour11;
        public HourEntity hour13 ;
        public HourEntity hour14;
        public HourEntity hour15;
        public HourEntity hour16;
        public String level;
        public String status;
        public String name;
        public String type;
        public int account;
    }

    public static class HourEntity{
        public String time;
        public int remainAccount;
    }

    public static AppointDayDT getAppointDayDT(Context c){
        return new Gson().fromJson(Utils.readAssetString(c, "AppointDayDT.json"), AppointDayDT.class);
    }

    /**
     * Same type as getAppointDayDT, but read from a different asset file.
     */
    public static AppointDayDT getAppointDT(Context c){
        return new Gson().fromJson(Utils.readAssetString(c, "AppointDT.json"), AppointDayDT.class);
    }
}
