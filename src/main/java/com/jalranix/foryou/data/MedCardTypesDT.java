/*
 * A list of medical card types, plus an input definition for choosing one that is built on first
 * use. getMedCardInputDT fetches InputSet entry 1020 once. It fills the entry's selectable keys
 * from medicalcardtype and its labels from medicalcardname, in list order, then caches it.
 * getEntity and getDefEntity map a chosen label back to a list entry.
 */
package com.jalranix.foryou.data;

import com.ui.InputDT;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊卡类型列表
 */
public class MedCardTypesDT extends BaseDT {
    public List<MedCardTypeEntity> entityList;
    
    public static class MedCardTypeEntity {
        public String medicalcardname;
        public String imgurl1;
        public String imgurl2;
        public String medicalcardtype;
    }

    /**
     * Cached after the first getMedCardInputDT call, so later changes to entityList do not reach
     * it.
     */
    private InputDT medCardInputDT;

    public InputDT getMedCardInputDT(){
        if(medCardInputDT==null){
            medCardInputDT=InputSet.getIDT(1020);
            // With no types loaded, the definition is cached without keys or values and stays that
            // way.
            if (entityList != null&&entityList.size()>0) {
                medCardInputDT.selKeys(getKeys());
                medCardInputDT.selValues(getValues());
            }
        }
        return medCardInputDT;
    }


    /**
     * getKeys and getValues build their lists in the same order, so index i pairs entityList[i]'s
     * type code with its name.
     */
    public ArrayList<String> getKeys(){
        ArrayList<String> keys=new ArrayList<String>();
        if (entityList == null||entityList.size()<=0) {
            return keys;
        }

        for(int i=0;i<entityList.size();i++){
            keys.add(entityList.get(i).medicalcardtype);
        }
        return keys;
    }

    public ArrayList<String> getValues(){
        ArrayList<String> values=new ArrayList<String>();
        if (entityList == null||entityList.size()<=0) {
            return values;
        }

        for(int i=0;i<entityList.size();i++){
            values.add(entityList.get(i).medicalcardname);
        }
        return values;
    }

    /**
     * Matches by exact display name, and returns the first entry when nothing matches. entityList
     * must hold at least one entry, and each medicalcardname must be non-null.
     */
    public MedCardTypeEntity getEntity(String title){
        for(MedCardTypeEntity s:entityList){
            if(s.medicalcardname.equals(title)){
                return s;
            }
        }
        return entityList.get(0);
    }

    public MedCardTypeEntity getDefEntity(){
        return entityList.get(0);
    }

}
