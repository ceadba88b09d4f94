/*
 * Holds the day's registration orders as flat string fields and turns their status and session
 * codes into labels, color resources and action flags. The resstate code drives getStateLab,
 * getStateLabBg, canCancel, canOnlinePay, isPaid and needDisplyNotify. The _isHistory flag, false
 * by default, turns off only the cancel and online-pay checks.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.jalranix.foryou.R;

import java.util.List;

/**
 * 当日挂号订单列表数据
 *
 */
public class AppointDayOrderListDT extends BaseDT {

    /**
     * One entry per order.
     */
    public List<AppointOrderEntity> numList;

    public static class AppointOrderEntity{
        public String cardtype;
        public String cardno;
        public String numid;
        public String clinicno;
        public String doccode;
        public String docname;
        public String depcode;
        public String depname;
        public String levelname = "";
        public String schtype;
        public String schdate;
        public String starttime = "";
        public String schtime;
        public String schcharge;
        public String resstate;
        public String username;
        public String sex;
        public String birthday;
        public String mobileno;
        public String address;
        public String invoiceno;
        public String seeno;
        public String submittime;
        public String isotherpay;
        public String medicalcard;
        public String medicalcardtype;

        /**
         * Marks an order as history; while true, canCancel and canOnlinePay return false whatever
         * resstate holds.
         */
        public boolean _isHistory;

        /**
         * Maps resstate to a status label; both "10" and "50" give the same refunded label.
         */
        public String getStateLab(){
            if(!TextUtils.isEmpty(resstate)){
                switch (resstate){
                    case "10": return "已退号";
                    case "20": return "待支付"; // 已挂号待支付
                    case "30": return "已完成"; // 已支付
                    case "40": return "被取消"; // 被取消
                    case "50": return "已退号";

                    case "60": return "违约"; // 违约
                    case "70": return "审核中"; // 审核中
                }
            }
            // Reached for null, empty or any unlisted code, such as "99".
            return "无";
        }

        /**
         * Color resource for the status badge: blue300 for "20", "30" and "70", grey400 for every
         * other value, including null.
         */
        public int getStateLabBg(){
            if(!TextUtils.isEmpty(resstate)){
                switch (resstate){
                    case "10": return R.color.grey400;
                    case "20": return R.color.blue300;
                    case "30": return R.color.blue300;
                    case "40": return R.color.grey400;
                    case "50": return R.color.grey400;
                    case "60": return R.color.grey400;
                    case "70": return R.color.blue300;
                }
            }
            return R.color.grey400;
        }

        /**
         * 可取消的
         * @return
         */
        public boolean canCancel(){
            // Both the unpaid code "20" and the paid code "30" can be cancelled, unless the order
            // is history.
            return !_isHistory && (TextUtils.equals(resstate, "20") || TextUtils.equals(resstate, "30"));
        }

        /**
         * 可线上支付
         * @return
         */
        public boolean canOnlinePay(){
            return !_isHistory && TextUtils.equals(resstate, "20");
        }

        /**
         * 已支付
         * @return
         */
        public boolean isPaid(){
            return TextUtils.equals(resstate, "30");
        }

        /**
         * 需要显示已缴费提示
         * @return
         */
        public boolean needDisplyNotify(){
            // True only for a paid order whose isotherpay is exactly "1".
            return TextUtils.equals(resstate, "30") && TextUtils.equals(isotherpay, "1");
        }

        /**
         * Overrides plain field access with a label; "30" yields an empty string, which differs
         * from the "无" returned for unknown or empty codes.
         */
        public String getSchtime() {
            if(!TextUtils.isEmpty(schtime)){
                switch (schtime){
                    case "1": return "上午"; // 上午
                    case "2": return "下午"; // 下午
                    case "30": return ""; // 全天
                }
            }
            return "无";
        }
    }

}
