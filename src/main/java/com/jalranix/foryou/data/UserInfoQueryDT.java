/*
 * Holds a user-info query response and converts it into the login response shape, so code that
 * reads UserLoginDT can use queried user data. convertToLoginDT copies the nested InfoEntity field
 * by field into a new UserLoginEntity, carries over the inherited code and status, and attaches
 * the token passed in.
 */
package com.jalranix.foryou.data;

public class UserInfoQueryDT extends BaseDT {


    public InfoEntity entity;


    /**
     * Returns null when no entity was received, otherwise a new object on each call. The local
     * variable entity shadows the field, so this.entity is the source and the bare name is the
     * target.
     */
    public UserLoginDT convertToLoginDT(String user_token){

        if(entity!=null){
            UserLoginDT dt=new UserLoginDT();
            UserLoginDT.UserLoginEntity entity=new UserLoginDT.UserLoginEntity();

            entity.uid=this.entity.uid;
            entity.password=this.entity.password;
            entity.id=this.entity.id;
            entity.mobileno=this.entity.mobileno;

            entity.conceiveState=this.entity.conceiveState;
            entity.stateStartDate=this.entity.stateStartDate;
            // userStatus goes into conceiveStateCon, and nickName, userName and imageUrl go into
            // fields with different casing. These assignments overwrite the constructor defaults
            // even when the source value is null.
            entity.conceiveStateCon=this.entity.userStatus;
            entity.nickname=this.entity.nickName;
            entity.username=this.entity.userName;
            entity.sex=this.entity.sex;

            entity.stateSex=this.entity.stateSex;
            entity.medicalCard=this.entity.medicalCard;
            entity.city=this.entity.city;
            entity.address=this.entity.address;
            entity.imageurl=this.entity.imageUrl;
            entity.cardid=this.entity.cardid;
            entity.registrationTime=this.entity.registrationTime;
            entity.level=this.entity.level;
            entity.opertaionTime=this.entity.opertaionTime;
            entity.goldId=this.entity.goldId;
            entity.honor=this.entity.honor;
            entity.local=this.entity.local;
            entity.userType=this.entity.userType;

            dt.result=entity;
            dt.user_token=user_token;
            // code and status are inherited fields and are copied unchanged; the token is set only
            // on the outer object, not on the entity's own user_token.
            dt.code=code;
            dt.status=status;
            return  dt;
        }else{
            return null;
        }
    }

    public static class InfoEntity{

        public String uid;
        public String mobileno;
        public int id;
        public String password;

        public int conceiveState;//妊娠状态（0表示未妊娠，1表示已妊娠，2表示已出生）
        public int sex;
        public int stateSex;
        public String nickName;
        public String userName;
        public String medicalCard;
        public String cardid;
        public String city;
        public String address;
        public String imageUrl;
        public String stateStartDate;
        public String registrationTime;
        public String userStatus;

        public String level;
        public String opertaionTime;
        public String goldId;
        public String honor;
        public int local;
        public int userType;

    }

}
