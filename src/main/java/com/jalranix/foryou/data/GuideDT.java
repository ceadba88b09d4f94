/*
 * Holds a fixed set of guide entries, one field per topic, each a title with its data string. The
 * field names are the JSON keys Gson matches.
 */
package com.jalranix.foryou.data;

public class GuideDT extends BaseDT {
	public GuideEntity jkzs;
	public GuideEntity yydh;
	public GuideEntity yyjj;
	
	public GuideEntity zylc;

	public GuideEntity yyghlc;
	
	public GuideEntity ckzklc;
	public GuideEntity pacsf;

	public GuideEntity yqsp;
	public GuideEntity jzlc;
	
	public GuideEntity ggl;
	
	public static class GuideEntity{
		public String title;
		public String data;
	}
}
