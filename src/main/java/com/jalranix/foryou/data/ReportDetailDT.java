/*
 * Response body whose resultlist holds report detail rows; each row's unit starts as a fixed text
 * label and its type as 0 unless overwritten.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ReportDetailDT extends BaseDT{
    public List<DetailItem> resultlist;

    public static class DetailItem{
        public String itemname;
        public String result;
        public String unit = "无";
        public int type = 0;
        public String ranges;
    }
}
