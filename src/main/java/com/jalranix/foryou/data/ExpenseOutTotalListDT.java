/*
 * List of cost summaries, each with an id, a name, in and out dates and a balance.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ExpenseOutTotalListDT extends BaseDT {
	
	public List<TotalEntity> resultlist;
	
	public static class TotalEntity{

		public String id;
		public String name = "xxx住院手术";
		public String inDate;
		public String outDate;
		public String balancecost;

	}

}
