/*
 * Models a login response, made of a user entity and a token, together with the tables that
 * translate conception state and sex between stored int codes and display labels.
 * UserLoginEntity's helpers map Status_* codes to labels and back, and the static helpers map sex
 * labels to codes. Labels or codes that are not recognised fall back to the not-pregnant state or
 * to female.
 */
package com.jalranix.foryou.data;

import java.util.Arrays;
import java.util.List;

public class UserLoginDT extends BaseDT {


    public UserLoginEntity result;
    public String user_token;

    public static class UserLoginEntity{

        public String uid;
        public String mobileno;
        public int id;
        public String password;

        public int conceiveState;
        public String stateStartDate;
        public String conceiveStateCon;
        public String nickname;
        public String username;
        public int sex;
        public int stateSex;
        public String medicalCard;
        public String cardid;
        public String city;
        public String address;
        public String imageurl;



        public String registrationTime;

        public String level;
        public String opertaionTime;
        public String goldId;
        public String honor;

        public int local;
        public int userType;

        public String user_token;

        /**
         * Sets defaults: a placeholder state text and nickname, an empty username, local 1 and
         * user type UserType_PT (2). Any later field assignment overwrites them.
         */
        public UserLoginEntity() {
            this.conceiveStateCon ="孕18周10天";
            this.nickname ="喜羊羊";
            this.username = "";

            this.local=1;
            this.userType=UserType_PT;

        }

        /**
         * True only when conceiveState is 2, because the born label resolves to Status_ChuSheng
         * through getConceiveState.
         */
        public boolean isBorned(){
            return getConceiveState(Status_ChuSheng_Lab)==conceiveState;
        }

        /**
         * The exact pregnant label gives 1, the born label gives 2 and any other string gives 0.
         * statusLab must be non-null because equals is called on it.
         */
        public void updateConceiveState(String statusLab){
            conceiveState=statusLab.equals(Status_HuaiYun_Lab)?Status_HuaiYun:(statusLab.equals(Status_ChuSheng_Lab)?Status_ChuSheng:Status_BeiYun);
        }

        /**
         * Uses the same mapping as updateConceiveState, but returns the code without storing it.
         */
        public int getConceiveState(String statusLab){
            return statusLab.equals(Status_HuaiYun_Lab)?Status_HuaiYun:(statusLab.equals(Status_ChuSheng_Lab)?Status_ChuSheng:Status_BeiYun);
        }

        /**
         * The order follows codes 0, 1 and 2, so a label's list index equals its state code.
         */
        public List<String> getStatusLabs(){
            return Arrays.asList(Status_BeiYun_Lab,Status_HuaiYun_Lab,Status_ChuSheng_Lab);
        }

        /**
         * Index 0 is female and index 1 is male, matching Sex_Femal and Sex_Male.
         */
        public List<String> getSexLabs(){
            return Arrays.asList(Sex_Femal_Lab,Sex_Male_Lab);
        }

        /**
         * Any value other than 1 gives the female label.
         */
        public String getSexLab(int sex){
          return   sex==Sex_Male?Sex_Male_Lab:Sex_Femal_Lab;
        }
        /**
         * Inverse of getConceiveState; any code other than 1 or 2 gives the not-pregnant label.
         */
        public String getStatus(int status){
            return status==Status_HuaiYun?Status_HuaiYun_Lab:(status==Status_ChuSheng?Status_ChuSheng_Lab:Status_BeiYun_Lab);
        }

    }

    public static final  int Status_BeiYun=0;
    public static final  String Status_BeiYun_Lab="未怀孕";//未怀孕
    public static final  int Status_HuaiYun=1;
    public static final  String Status_HuaiYun_Lab="已怀孕";
    public static final  int Status_ChuSheng=2;
    public static final  String Status_ChuSheng_Lab="宝宝已出生";


    public static final  String Sex_Male_Lab="男";
    public static final  int Sex_Male=1;

    public static final  String Sex_Femal_Lab="女";
    public static final  int Sex_Femal=0;

    public static final  int Status_None=-1000;


    public static final  int UserType_JL=1;
    public static final  int UserType_PT=2;




    /**
     * Calling equals on the constant accepts a null lab, and anything other than the male label
     * gives 0.
     */
    public static int getSex(String lab){
        return Sex_Male_Lab.equals(lab)?Sex_Male:Sex_Femal;
    }

    /**
     * Uses the same mapping as getSex, returned as text; for example, the male label gives "1".
     */
    public static String changeToSex(String lab) {
        return String.valueOf(Sex_Male_Lab.equals(lab)?Sex_Male:Sex_Femal);
    }
}
