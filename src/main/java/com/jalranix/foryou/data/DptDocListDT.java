/*
 * Gson-mapped list of a department's doctors, each with an image URL, name, descriptive text
 * fields, a numeric id and doctcode.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class DptDocListDT extends BaseDT {

	public List<DocEntity> resultlist;
	public static class DocEntity{
		public String imageurl;
		public String dutyname;
		public String descript;
		public String departname;

		public int id;
		public String doctcode;

		public String name;
		public String arragestr;
	}

}
