/*
 * Response for per-day inpatient costs: a result with cost totals as strings and a list of daily
 * entries, each with a date string and a numeric total.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class DaysCostDT extends BaseDT {

	public ResultEntity result;
	public static class ResultEntity{

		public String freecost;
		public String id;
		public String prepaycost;
		public List<DayCostEntity> resultlist;
		public String totcost;
	}
	public static class DayCostEntity{
		public String inhospitalfeeid;
		public String operdates;
		public double totcost;
	}
}
