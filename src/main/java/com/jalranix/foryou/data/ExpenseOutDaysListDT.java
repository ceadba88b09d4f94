/*
 * List of daily cost entries, reusing DaysCostDT.DayCostEntity as its element type.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ExpenseOutDaysListDT extends BaseDT {

	public List<DaysCostDT.DayCostEntity> resultlist;
	
	
}
