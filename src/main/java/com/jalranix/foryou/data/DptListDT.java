/*
 * Gson-mapped list of departments, each with a name and a department number.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class DptListDT extends BaseDT {

	public List<DptEntity> resultlist;
	public static class DptEntity{
		public String departmentName;
		public String departmentNO;
	}
}
