/*
 * Holds the account's member list and finds a member by card number. Each MemberEntity carries the
 * same raw codes as the default record, and its helpers derive labels and flags from them. iscurr
 * marks which member is the current default.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.tool.utils.StrFormatUtil;

import java.util.List;

public class AccountMemberListDT extends BaseDT {


    public List<MemberEntity> entityList;

    /**
     * Returns the first member whose cardno equals cardNo, or null. A member with a null cardno is
     * skipped. A null entityList throws inside the try and also ends in null.
     */
    public MemberEntity getItem(String cardNo) {

        try{
            for (MemberEntity memberEntity : entityList) {
                if(memberEntity.cardno != null && memberEntity.cardno.equals(cardNo))
                    return memberEntity;
            }
        }catch (Exception e){}

        return null;
    }



    public static class MemberEntity{
        public String id;
        public String uid;
        public String username;
        public String cardno;
        public String cardtype;
        public String mobileno;
        public String sex;
        public String birthday;
        public String medicalcard;
        public String medicalcardtype;
        public String optime;
        public int iscurr;  //1：是默认   0 ：非
        public int ismain;
        public int isdel;
        public boolean canSkip = false;

        public String getCardtypeLab(){
            return InputSet.getIDT(1016).getSelectValue(cardtype);
        }

        /**
         * Only iscurr == 1 counts; any other value, such as 0, means not default.
         */
        public boolean isDefalut(){
            return iscurr == 1;
        }

        /**
         * True when a medical card number is present, the reverse of the default record's
         * misMedicalCard check.
         */
        public boolean hasMdcCard(){
            return !TextUtils.isEmpty(medicalcard);
        }

        /**
         * Both conditions are needed: sex code "1" and an age of at least 16. A female member with
         * no birthday is therefore not counted.
         */
        public boolean isMum(){
            return isFemale() && isLarge16Age();
        }

        public boolean isIDCardType(){
            return "身份证".equals(getCardtypeLab());
        }

        //1女  0男
        public boolean isFemale(){
            return !TextUtils.isEmpty(sex) && "1".equals(sex);
        }

        /**
         * A missing birthday yields false without calling getAge; otherwise an age of exactly 16
         * already passes.
         */
        public boolean isLarge16Age(){
            if (TextUtils.isEmpty(birthday))
                return false;

            return StrFormatUtil.getAge(birthday) >= 16;
        }

    }

}
