/*
 * Flattened copy of a DaysCostDT result, with string fields that default to "0" and an empty list.
 */
package com.jalranix.foryou.data;

import java.util.ArrayList;
import java.util.List;

public class DaysCostDTR extends BaseDT{
	public String id = "0";
	public String freecost = "0";
	public String prepaycost = "0";
	public String totcost = "0";
	
	public List<DaysCostDT.DayCostEntity> resultlist = new ArrayList<DaysCostDT.DayCostEntity>();
	

	/**
	 * A null response or result keeps those defaults. Otherwise every field is replaced, so a
	 * value missing from the response becomes null here, and the list reference is shared with the
	 * response.
	 */
	public DaysCostDTR(DaysCostDT selectR) {
		if (selectR == null || selectR.result == null) {
			return;
		}
		id = selectR.result.id;
		freecost = selectR.result.freecost;
		totcost = selectR.result.totcost;
		prepaycost = selectR.result.prepaycost;
		resultlist = selectR.result.resultlist;
	}
}
