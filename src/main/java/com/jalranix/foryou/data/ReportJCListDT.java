/*
 * Response body that groups examination reports by exam name: each typeList entry carries a name
 * and its report list, and getTypeEntity swaps a caller's entry for the matching grouped one.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ReportJCListDT extends BaseDT {

    public List<ReportTypeEntity> typeList;

    /**
     * Returns null for null input. Otherwise returns the first typeList entry whose exam_name
     * equals the argument's, or the argument itself when the list is null, empty or has no match.
     */
    public ReportTypeEntity getTypeEntity(ReportTypeEntity reportInfo) {
        if (reportInfo == null) {
            return null;
        }
        if (typeList != null && typeList.size() > 0) {
            for (ReportTypeEntity typeEntity : typeList) {
                if (typeEntity.exam_name.equals(reportInfo.exam_name)) {
                    return typeEntity;
                }
            }
        }
        return reportInfo;
    }

    public static class ReportTypeEntity{
        public String exam_name;
        public List<ReportJCEntity> reportList;
    }

    public static class ReportJCEntity {
        public String pid;
        public String ipid;
        public String username;
        public String name;
        public String exam_name;
        public String exam_order_name;
        public String applier_dept;
        public String applier;
        public String exam_time;
        public String exam_reporter;
        public String audit_user_name;
        public String findings;
        public String result;
    }

}
