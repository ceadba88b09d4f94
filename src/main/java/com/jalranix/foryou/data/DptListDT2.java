package com.jalranix.foryou.data;

import java.util.List;

public class DptListDT2 extends BaseDT {
	/**
	 * Gson keeps this default unless the JSON supplies baseWebUrl.
	 */
	public String baseWebUrl = "http://203.0.113.10:28080/WebProject/";

	public List<DptEntity> resultlist;
	public static class DptEntity{
		public String departmentName;
		public String departurl;
		public String departmentNO;
	}
}
