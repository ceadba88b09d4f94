/*
 * Gson-mapped list of one day's expense items, each with a fee name, amount, sale price and total,
 * all as strings.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ExpenseDayDT extends BaseDT {

	public List<ItemEntity> result_list;
	
	public static class ItemEntity{
		public String fee_name;
		public String amount;
		public String sale_price;
		public String tot_cost;
		
	}
}
