/*
 * Holds the account's default member record as parsed response data. Sex, birthday and card type
 * arrive as raw codes or dates, and the helper methods turn them into labels and yes/no flags for
 * display logic.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.tool.utils.StrFormatUtil;

public class AccountDefaultDT extends BaseDT {

    public DefaultEntity entity;

    public static class DefaultEntity {
        public String fid;
        public String mid;
        public String username;
        public String cardno;
        public String cardtype;
        public String mobileno;
        public String sex;
        public String birthday;
        public String medicalcard;
        public String medicalcardtype;
        public String medicalcardname;


        /**
         * A blank fid counts as having no default member, even when other fields are filled.
         */
        public boolean isEmpty(){
            return TextUtils.isEmpty(fid);
        }

        /**
         * True when medicalcard is null or empty, meaning no medical card is on record.
         */
        public boolean misMedicalCard(){
            return TextUtils.isEmpty(medicalcard);
        }

        public String getCardtypeLab(){
            return InputSet.getIDT(1016).getSelectValue(cardtype);
        }

        public boolean isIDCardType(){
            return "身份证".equals(getCardtypeLab());
        }

        public boolean isMum(){
            return isFemale() && isLarge16Age();
        }

        public String getSexLab(){
            return isFemale()? "女" : "男";
        }

        //1女  0男
        public boolean isFemale(){
            return !TextUtils.isEmpty(sex) && "1".equals(sex);
        }
        /**
         * A missing birthday gives false without calling getAge; an age of exactly 16 passes.
         */
        public boolean isLarge16Age(){
            if (TextUtils.isEmpty(birthday))
                return false;

            return StrFormatUtil.getAge(birthday) >= 16;
        }
    }
}
