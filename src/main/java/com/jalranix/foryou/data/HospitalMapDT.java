/*
 * List of hospital map images, each a title paired with an image URL.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class HospitalMapDT extends BaseDT {
	public List<MapEntity> entityList;
	
	public static class MapEntity{
		public String title;
		public String imgurl;
	}
}
