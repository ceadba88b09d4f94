/*
 * An outpatient fee summary list. Each group in typeList has a payment flag, a total cost and its
 * fee items. isEmpty reports true unless some group has at least one fee item.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import java.util.List;

public class MZJFListDT extends BaseDT {
   public List<SumEntity> typeList;
    public static class SumEntity{
    	/**
    	 * 支付标志  pay_flag //0 未缴费  1 已缴费
    	 * 缴费金额 sum_cost
    	 * 缴费项目 feeList
    	 */
    	public String pay_flag;
    	public float sum_cost;
    	public List<FeeEntity> feeList;


		/**
		 * Only the exact string "1" counts as paid; null or any other value counts as unpaid.
		 */
		public boolean isPayed() {
			return TextUtils.equals(pay_flag,"1");
		}
    }
    
    public static class FeeEntity{
    	public String order_content;
    }

	public boolean isEmpty() {
		if(typeList==null||typeList.size()<=0){
			return true;
		}

		// If every group's feeList is null or empty, the list still counts as empty.
		for(SumEntity entity:typeList){
			if(entity.feeList!=null&&entity.feeList.size()>0){
				return false;
			}
		}
		return true;
	}
}
