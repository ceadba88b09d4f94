/*
 * Medical cards bound to the account. Each MedCardEntity holds one card's number, type, delete
 * flag and current flag.
 */
package com.jalranix.foryou.data;

import java.util.List;

/**
 * 就诊卡列表
 */
public class MedCardsDT extends BaseDT {
    public List<MedCardEntity> entityList;

    public static class MedCardEntity {
        public String id;
        public String medicalcard;
        public String medicalcardname;
        public String fid;
        public String optime;
        public int isdel;
        public int iscurr;
        public String medicalcardtype;

        /**
         * A card is the default only when iscurr is exactly 1.
         */
        public boolean isDefalut(){
            return iscurr==1;
        }
    }

}
