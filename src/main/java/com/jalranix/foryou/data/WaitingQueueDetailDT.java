/*
 * Holds queue-detail rows and picks out the waiting ones, meaning rows with a non-empty QueSeri.
 * hasWaiting stops at the first such row, and getWaitting collects all of them in Row order.
 * getPatientId rewrites a patient id according to its prefix.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitingQueueDetailDT extends BaseDT {


    public static class QueueDetailEntity{

        public String PatientId;
        public String Que;
        public String QueClin;
        public String QueStat;
        public String QueTime;
        public String Name;
        public String Doctor;
        public String QueSeri;
        public String QueNum;

        public String DepartmentId;
        public String DepartmentName;

        /**
         * Null or empty ids are returned unchanged. For "S0000", the prefix is replaced by fixed
         * digits, so "S00001" becomes "12345678901". For "S9", only the S is dropped, so "S912"
         * becomes "912".
         */
        public String getPatientId() {

            if(TextUtils.isEmpty(PatientId)){
                return  PatientId;
            }else if(PatientId.startsWith("S0000")){
                return "1234567890"+PatientId.substring(5);
            }else if(PatientId.startsWith("S9")){
                return  PatientId.substring(1);
            }else{
                return  PatientId;
            }

        }
    }


    public List<QueueDetailEntity> Row;

    /**
     * A null or empty Row gives false.
     */
    public boolean hasWaiting(){

        if(Row!=null&&Row.size()>0){
            for (QueueDetailEntity entity : Row) {
                if(!TextUtils.isEmpty(entity.QueSeri)){
                    return true;
                }
            }
        }

        return  false;


    }


    /**
     * Always returns a new list, which is empty rather than null when Row is null or no row is
     * waiting.
     */
    public List<QueueDetailEntity> getWaitting(){
        List<QueueDetailEntity> waittingList=new ArrayList<>();
        if(Row!=null&&Row.size()>0){
            for (QueueDetailEntity entity : Row) {
                if(!TextUtils.isEmpty(entity.QueSeri)){
                    waittingList.add(entity);
                }
            }
        }
        return  waittingList;
    }

}
