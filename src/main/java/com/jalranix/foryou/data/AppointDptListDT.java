/*
 * Holds department types, each with its departments, and decides which departments are shown.
 * setAppointTodayType passes a same-day flag from the list down through each type to every
 * department. The flag makes isShow and isOut read isshow2 and isout2 instead of isshow and isout.
 * getSelectIndex finds which type holds a given department.
 */
package com.jalranix.foryou.data;

import java.util.ArrayList;

/**
 * 门诊号 科室列表数据
 *
 */
public class AppointDptListDT extends BaseDT {

    public ArrayList<TypeListEntity> typeList;

    public static class DepListEntity {
        public String id;
        public String depname;
        public String depurl;
        public int isshow;
        public int isshow2;

        public int ispay;
        public String px;

        /**
         * Default text that is kept unless the parsed data supplies its own value.
         */
        public String depremark = "儿童保健 营养不良 发育迟缓 小儿多动症 弱视 小儿厌食 脑发育不良";

        /**
         * Set only through setAppointTodayType; it selects which pair of show and out flags
         * applies.
         */
        public boolean isTodayAppointType = false;
        public int isout2;
        public String isin;

        public int isout;

        /**
         * 是否可线上支付
         *
         * @return
         */
        public boolean canOnlinePay() {
            return this.ispay == 1;
        }

        /**
         * 是否显示
         *
         * @return
         */
        public boolean isShow() {
            // Only the value 1 counts, so 0 or any other number hides the department.
            if (isTodayAppointType) {
                return isshow2 == 1;
            }
            return isshow == 1;
        }

        /**
         * Same switch as isShow: isout2 in same-day mode, isout otherwise, and only 1 means true.
         */
        public boolean isOut(){
            if (isTodayAppointType) {
                return isout2 == 1;
            }
            return isout==1;
        }

        public void setAppointTodayType() {
            this.isTodayAppointType = true;
        }
    }

    public static class TypeListEntity {
        public String typecode;
        public String typename;
        public ArrayList<DepListEntity> depList;
        public String typeremark = "儿童保健 营养不良 发育迟缓 小儿多动症 弱视 小儿厌食 脑发育不良";

        public boolean isTodayAppointType = false;

        /**
         * Builds a new list on each call with the shown departments in their original order; a
         * null or empty depList gives an empty list, never null.
         */
        public ArrayList<DepListEntity> getIsShowList() {
            ArrayList<DepListEntity> tmpList = new ArrayList<>();
            if (depList != null && depList.size() > 0) {
                for (DepListEntity item : depList) {
                    if (item.isShow()) {
                        tmpList.add(item);
                    }
                }
            }
            return tmpList;
        }

        /**
         * Sets the type's flag first, then each department's flag, so getIsShowList filters with
         * the same-day rules afterwards.
         */
        public void setAppointTodayType() {
            this.isTodayAppointType = true;
            if (depList != null && depList.size() > 0) {
                for (DepListEntity item : depList) {
                    item.setAppointTodayType();
                }
            }
        }

    }

    /**
     * 算出需要选中的项
     *
     * @param selDTp
     * @return
     */
    public int getSelectIndex(DepListEntity selDTp) {
        // Returns 0 at once when the selection or the type list is null or empty.
        if (selDTp != null && typeList != null && typeList.size() > 0) {
            // Scans backwards, so an id found under several types returns the highest index. A
            // null depList is skipped; each id must be non-null. No match returns 0, the same as
            // a match in the first type.
            for (int i = typeList.size() - 1; i >= 0; i--) {
                if (typeList.get(i).depList == null) {
                    continue;
                }
                for (DepListEntity tp : typeList.get(i).depList) {
                    if (tp.id.equals(selDTp.id)) {
                        return i;
                    }
                }
            }

        }
        return 0;
    }

    /**
     * Call this before reading isShow, isOut or getIsShowList for same-day booking; the flag is
     * never reset to false here.
     */
    public void setAppointTodayType() {
        if (typeList != null && typeList.size() > 0) {
            for (TypeListEntity type : typeList) {
                type.setAppointTodayType();
            }
        }
    }


}
