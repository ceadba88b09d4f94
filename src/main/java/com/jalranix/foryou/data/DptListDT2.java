/*
 * Department list like DptListDT, adding a base web URL and a per-department URL.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class DptListDT2 extends BaseDT {
	public String baseWebUrl;

	public List<DptEntity> resultlist;
	public static class DptEntity{
		public String departmentName;
		public String departurl;
		public String departmentNO;
	}
}
