/*
 * Report list response plus four static builders, each returning a hard-coded list for one report
 * category. Each builder creates entities through the constructor, which fills name, sample,
 * declare, review_doc and sort with default text, and then overwrites most of those fields.
 * declare and review_doc keep the constructor's text in every built entry. Every call builds new
 * objects, so callers can change the result without affecting later calls.
 */
package com.jalranix.foryou.data;

import java.util.ArrayList;
import java.util.List;

public class ReportListDT extends BaseDT {

    public List<ReportEntity> resultlist;

    /**
     * Category labels stored in ReportEntity.sort. The constructor defaults to the first one, so
     * an entity whose sort is never set counts as that category.
     */
    public final static String Sort_SH = "生化";
    public final static String Sort_BC = "B超";
    public final static String Sort_XD = "心电图";
    public final static String Sort_YX = "影像";

    public static class ReportEntity {
        public String name;
        public String sample;
        public String declare;
        public String patienttype;
        public String barcode;
        public String doctorname;
        public String review_doc;
        public String printtime;
        public String testdate;
        public String sort;

        /**
         * Sets every field except patienttype, barcode, doctorname, printtime and testdate, which
         * stay null until assigned.
         */
        public ReportEntity(){
            name = "报告名称";
            sample = "样本名称";
            declare = "暂无";
            review_doc = "暂无";
            sort = Sort_SH;
        }
    }

    /**
     * Returns three Sort_SH entries that share patient type, barcode, doctor and times and differ
     * only in name and sample.
     */
    public static ReportListDT getShengHua(){
        ReportListDT reportListDT = new ReportListDT();
        // The field has no initializer, so each builder must create the list before adding
        // entries.
        reportListDT.resultlist = new ArrayList<>();

        ReportEntity reportEntity = new ReportEntity();
        reportEntity.name = "血常规";
        reportEntity.sample = "血液";
        reportEntity.patienttype = "门诊";
        reportEntity.barcode = "2009018966";
        reportEntity.doctorname = "张立新";
        reportEntity.printtime = "2016-03-22 15:41:55.0";
        reportEntity.testdate = "2016-03-21 15:41:55.0";
        reportEntity.sort = Sort_SH;
        reportListDT.resultlist.add(reportEntity);

        ReportEntity reportEntity1 = new ReportEntity();
        reportEntity1.name = "尿常规";
        reportEntity1.sample = "尿液";
        reportEntity1.patienttype = "门诊";
        reportEntity1.barcode = "2009018966";
        reportEntity1.doctorname = "张立新";
        reportEntity1.printtime = "2016-03-22 15:41:55.0";
        reportEntity1.testdate = "2016-03-21 15:41:55.0";
        reportEntity1.sort = Sort_SH;
        reportListDT.resultlist.add(reportEntity1);

        ReportEntity reportEntity2 = new ReportEntity();
        reportEntity2.name = "激素五项";
        reportEntity2.sample = "血液";
        reportEntity2.patienttype = "门诊";
        reportEntity2.barcode = "2009018966";
        reportEntity2.doctorname = "张立新";
        reportEntity2.printtime = "2016-03-22 15:41:55.0";
        reportEntity2.testdate = "2016-03-21 15:41:55.0";
        reportEntity2.sort = Sort_SH;
        reportListDT.resultlist.add(reportEntity2);

        return reportListDT;
    }

    /**
     * Returns two Sort_BC entries whose sample is set to an empty string rather than left at the
     * constructor's text.
     */
    public static ReportListDT getBC(){
        ReportListDT reportListDT = new ReportListDT();
        reportListDT.resultlist = new ArrayList<>();

        ReportEntity reportEntity = new ReportEntity();
        reportEntity.name = "肝胆彩超";
        reportEntity.sample = "";
        reportEntity.patienttype = "门诊";
        reportEntity.barcode = "2009018966";
        reportEntity.doctorname = "张立新";
        reportEntity.printtime = "2016-03-22 15:41:55.0";
        reportEntity.testdate = "2016-03-21 15:41:55.0";
        reportEntity.sort = Sort_BC;
        reportListDT.resultlist.add(reportEntity);

        ReportEntity reportEntity1 = new ReportEntity();
        reportEntity1.name = "三维彩超";
        reportEntity1.sample = "";
        reportEntity1.patienttype = "门诊";
        reportEntity1.barcode = "2009018966";
        reportEntity1.doctorname = "张立新";
        reportEntity1.printtime = "2016-03-22 15:41:55.0";
        reportEntity1.testdate = "2016-03-21 15:41:55.0";
        reportEntity1.sort = Sort_BC;
        reportListDT.resultlist.add(reportEntity1);

        return reportListDT;
    }

    /**
     * Returns two Sort_XD entries with the same name and an empty sample; they differ only in
     * print and test times.
     */
    public static ReportListDT getXD(){
        ReportListDT reportListDT = new ReportListDT();
        reportListDT.resultlist = new ArrayList<>();

        ReportEntity reportEntity = new ReportEntity();
        reportEntity.name = "心电图";
        reportEntity.sample = "";
        reportEntity.patienttype = "门诊";
        reportEntity.barcode = "2009018966";
        reportEntity.doctorname = "张立新";
        reportEntity.printtime = "2016-03-22 15:41:55.0";
        reportEntity.testdate = "2016-03-21 15:41:55.0";
        reportEntity.sort = Sort_XD;
        reportListDT.resultlist.add(reportEntity);

        ReportEntity reportEntity1 = new ReportEntity();
        reportEntity1.name = "心电图";
        reportEntity1.sample = "";
        reportEntity1.patienttype = "门诊";
        reportEntity1.barcode = "2009018966";
        reportEntity1.doctorname = "张立新";
        reportEntity1.printtime = "2016-03-25 15:41:55.0";
        reportEntity1.testdate = "2016-03-24 15:41:55.0";
        reportEntity1.sort = Sort_XD;
        reportListDT.resultlist.add(reportEntity1);

        return reportListDT;
    }

    /**
     * Returns two Sort_YX entries whose sample field names a body part.
     */
    public static ReportListDT getYX(){
        ReportListDT reportListDT = new ReportListDT();
        reportListDT.resultlist = new ArrayList<>();

        ReportEntity reportEntity2 = new ReportEntity();
        reportEntity2.name = "核磁共振";
        reportEntity2.sample = "膝盖";
        reportEntity2.patienttype = "门诊";
        reportEntity2.barcode = "2009018966";
        reportEntity2.doctorname = "张立新";
        reportEntity2.printtime = "2016-03-22 15:41:55.0";
        reportEntity2.testdate = "2016-03-21 15:41:55.0";
        reportEntity2.sort = Sort_YX;
        reportListDT.resultlist.add(reportEntity2);

        ReportEntity reportEntity = new ReportEntity();
        reportEntity.name = "胸片";
        reportEntity.sample = "胸部";
        reportEntity.patienttype = "门诊";
        reportEntity.barcode = "2009018966";
        reportEntity.doctorname = "张立新";
        reportEntity.printtime = "2016-03-25 15:41:55.0";
        reportEntity.testdate = "2016-03-24 15:41:55.0";
        reportEntity.sort = Sort_YX;
        reportListDT.resultlist.add(reportEntity);

        return reportListDT;
    }
}
