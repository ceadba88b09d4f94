/*
 * Response body for lab reports. Each report carries patient, sample and staff fields plus two
 * item lists: the first holds result values marked normal, high or low through change_flag, and
 * the second holds sensitivity and concentration fields.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ReportJYListDT extends BaseDT {

    public List<ReportJYEntity> reportList;

    public static class ReportJYEntity {
        public String pid;
        public String ipid;
        public String username;
        public String age;
        public String sample;
        public String lab_rep_name;
        public String applier_dept;
        public String bed_no;
        public String sample_recv_time;
        public String sample_submit_time;
        public String sample_submiter_name;
        public String lab_recorder;
        public String lab_time;
        public String audit_user_name;
        public String remark;
        public List<Item1Entity> itemList;
        public List<Item2Entity> itemList2;
    }

    public static class Item1Entity {
        public String lab_repitem_name;
        public String result_text;
        public String lab_repitem_unit;
        public String reference_text;
        /**
         * Read by the three predicates below: 0 means normal, 1 higher and 2 lower. It defaults to
         * 0, so an item without a flag counts as normal, and any other value makes all three
         * return false.
         */
        public int change_flag = 0;

        public boolean normal() {
            return change_flag == 0;
        }

        public boolean higher() {
            return change_flag == 1;
        }

        public boolean lower() {
            return change_flag == 2;
        }
    }

    public static class Item2Entity {
        public String lab_repitem_name;
        public String result_text;
        public String sensitivity;
        public String kb;
        public String blood_concentration;
        public String use_method;
        public String urine_concentration;
        public int type = 0;
    }
}
