/*
 * One day's cost breakdown: resultlist holds each fee item's name, unit price, amount and total,
 * all as strings.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class OneDayCostDT extends BaseDT {

	public List<DayItemCost> resultlist;
	
	public static class DayItemCost{
		public String sale_price;
		public String amount;
		public String totcost;
		public String feename;
	}
}
