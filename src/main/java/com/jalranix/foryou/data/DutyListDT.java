/*
 * Holds a department's duty schedule as per-day doctor lists and flattens it into one doctor list,
 * with a start index and label for each day's section. getInstance parses a bundled asset.
 * initStickyData must run before all_doc_list, mSectionIndices or mSectionLab are read, since they
 * stay null until then.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.google.gson.Gson;
import com.tool.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DutyListDT extends BaseDT {

	public int dpt_id;
	public String dpt_name;
	public List<DutyDayListEntity> duty_day_list;

	public List<DocListEntity> all_doc_list;

	public static DutyListDT getInstance(Context context){
		// Always reads the fixed asset duty_list_1001.json and parses it without catching errors.
		String json = Utils.readAssetString(context, "duty_list_1001.json");
		return new Gson().fromJson(json,DutyListDT.class);
	}

	public void initStickyData(){
		// A null or empty day list leaves all three derived fields untouched.
		if (duty_day_list == null || duty_day_list.size() <=0) {
			return;
		}
		mSectionIndices = new int[duty_day_list.size()];
		mSectionLab = new String[duty_day_list.size()];
		all_doc_list = new ArrayList<DocListEntity>();
		
		DutyDayListEntity listEntity;
		for ( int i = 0 ; i < mSectionIndices.length ; i++) {
			listEntity = duty_day_list.get(i);
			if (listEntity == null || listEntity.doc_list== null || listEntity.doc_list.size() <=0) {
				continue;
			}
			// Each section starts at the running size of the flattened list. Days with 3, 0 and 2
			// doctors give indices 0, 0 and 3; the empty day keeps the default 0 and a null label.
			mSectionIndices[i] = all_doc_list.size();
			// The label joins week_day and time with no separator.
			mSectionLab[i] = listEntity.week_day + listEntity.time;
			all_doc_list.addAll(listEntity.doc_list);
		}
	}
	public int[] mSectionIndices;
	public String[] mSectionLab;
	public static class DutyDayListEntity{
		public String week_day;
		public String time;
		public int table_id;
		public List<DocListEntity> doc_list;
	}
	public static class DocListEntity{
		public String duty_sort;
		public String doc_id;
		public String doc_name;
		public String doc_level;
		public String doc_img;
	}
}
