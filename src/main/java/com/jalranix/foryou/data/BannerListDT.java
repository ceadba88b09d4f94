/*
 * Gson-mapped list of banner entries, each carrying an image, a title, a numeric id and a type
 * with an associated data string.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class BannerListDT extends BaseDT {

	public List<BannerEntity> listM;
	
	public static class BannerEntity{
		
		public String img;
		public String data;
		public int type;
		public String title;
		public int id;
		
	}
}
