/*
 * Holds a list of payment records; each item carries a prepay amount, number, date, states, pay
 * way and name as strings, with no logic.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ZYInfoDetailDT extends BaseDT {


    public List<ItemEntity> infoList;

    public static class ItemEntity{
        public String prepay_cost;
        public String happen_no;
        public String balance_date;
        public String prepay_state;
        public String pay_way;
        public String balance_state;
        public String name;
    }

}
