/*
 * Holds the department waiting-list response, with one Row entry per department carrying its queue
 * numbers and counts as strings.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class WaitingDptListDT extends BaseDT {



    public List<WaitDptEntity> Row;

    public static class WaitDptEntity{

        public String DepartmentId;
        public String DepartmentName;
        public String NowQueNum;
        public String QueCount;
        public String QueList;

        public String QueNum;


    }

}
