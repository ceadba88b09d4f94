/*
 * A department-and-doctor directory: typeList holds departments, and each department holds its
 * doctors. The lookup methods find a department or a doctor from a search-dictionary DicEntity or
 * another DptEntity by comparing code strings with TextUtils.equals. getDicEntityList flattens the
 * tree into DicEntity rows for the search view, and each row's name is converted to pinyin so it
 * can be found by spelling. DocEntity.convertTo maps a doctor to the week-schedule list entity.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.miguelcatalan.materialsearchview.DicEntity;

import java.util.ArrayList;
import java.util.List;

public class KSYS_DptDocsDT extends BaseDT {

	/**
	 * Top-level departments. When this is null, every lookup treats it as having no data.
	 */
	public List<DptEntity> typeList;
	
	public static class DocEntity {
		/**
		 * 科室编号 depcode 科室名称 depname 医生编号 doccode 医生姓名 docname 性别 sex 称号 worktime
		 * 头像地址 imgurl 擅长 remark 级别 levelname
		 */
		public String depcode;
		public String depname;
		public String doccode;
		public String docname;
		public String sex;
		public String worktime;
		public String imgurl;
		public String remark;
		public String levelname;
		/**
		 * The weekday status fields are not copied by convertTo.
		 */
		public String mon;//0 无；1 出诊；-1 停诊
		public String tues;//0 无；1 出诊；-1 停诊
		public String wed;//0 无；1 出诊；-1 停诊
		public String thur;//0 无；1 出诊；-1 停诊
		public String fri;//0 无；1 出诊；-1 停诊
		public String sat;//0 无；1 出诊；-1 停诊
		public String sun;//0 无；1 出诊；-1 停诊

		/**
		 * Copies into a new DocListEntity: doccode becomes id, depcode becomes dptID, and remark
		 * is written to both remark and goodat.
		 */
		public AppointWeekDocListDT.DocListEntity convertTo(){
			AppointWeekDocListDT.DocListEntity entity=new AppointWeekDocListDT.DocListEntity();
			
			entity.id=this.doccode;
			entity.docname=this.docname;
			
			entity.dptID=this.depcode;
			entity.sex=this.sex;
			entity.remark=this.remark;
			entity.worktime=this.worktime;
			entity.goodat=this.remark;
			entity.levelname=this.levelname;
			entity.imgurl=this.imgurl;
			
			return entity;
		}
	}
	
	
	/**
	 * 科室名称 depname 科室编码 depcode
	 *
	 */
	public static class DptEntity {
		public String typecode;
		public String typename;
		public String depurl;
		public List<DocEntity> docList;
		
		
	}
	
	/**
	 * Returns the department in typeList whose typecode equals entity's, so the caller gets the
	 * loaded instance with its docList. If nothing matches, or either input is null, the argument
	 * itself is returned unchanged.
	 */
	public DptEntity getDptEntity(DptEntity entity){
		if(entity==null||typeList==null){return entity;}
		
		for(DptEntity s:typeList){
			if(TextUtils.equals(s.typecode,entity.typecode)){
				return s;
			}
		}
		return entity;
	}
	
	
	/**
	 * Scans each department's docList in order for a doctor whose doccode and depcode both match,
	 * and the first match wins. Matching on both codes keeps apart a doctor listed in two
	 * departments. Returns null when there is no match or an input is missing.
	 */
	public DocEntity getDocEntity(DicEntity dicEntity){
		if(typeList==null||dicEntity==null){
			return null;
		}
		
		for(DptEntity deptEntity:typeList){
			if(deptEntity.docList==null){
				continue;
			}
			
			for(DocEntity docEntity:deptEntity.docList){
				if (TextUtils.equals(docEntity.doccode,dicEntity.doccode)&&
						TextUtils.equals(docEntity.depcode,dicEntity.depcode)) {
					return docEntity;
				}				
			}
		}
		return null;
	}
	
	/**
	 * Finds the department by comparing dicEntity.depcode with typecode. Returns null when there
	 * is no match or no data.
	 */
	public DptEntity getDptEntity(DicEntity dicEntity){
		if(typeList==null||dicEntity==null){
			return null;
		}
		
		for(DptEntity deptEntity:typeList){
			if(TextUtils.equals(dicEntity.depcode,deptEntity.typecode)){
				return deptEntity;
			}
		}
		return null;
	}
	

	/**
	 * 用来填充筛选字典
	 */
	public ArrayList<DicEntity> getDicEntityList(){
		// Rows come out department first, followed at once by that department's doctors. For
		// example, department A with doctors x and y, then department B with none, gives A, x, y,
		// B. The list is never null; it is empty when typeList is null.
		ArrayList<DicEntity> dicEntityArrayList=new ArrayList<DicEntity>();

		if(typeList==null){
			return dicEntityArrayList;
		}
		
		for(DptEntity deptEntity:typeList){
			dicEntityArrayList.add(makeDicEntity(deptEntity));
			
			// A department with no doctor list still gets its own row.
			if(deptEntity.docList==null){
				continue;
			}
			
			for(DocEntity docEntity:deptEntity.docList){
				dicEntityArrayList.add(makeDicEntity(docEntity));
			}
		}
		
		return dicEntityArrayList;
	}
	
	// 科室条目，type 为 1
	private static DicEntity makeDicEntity(DptEntity entity){
		DicEntity dicEntity = new DicEntity();
		dicEntity.type = 1;
		dicEntity.key_value=entity.typename;
        // key_word is the name in pinyin with its syllables joined by "_", and key_word_noSep is
        // the same text with the underscores removed. This lets a search match with or without
        // separators.
        dicEntity.key_word=Pinyin.toPinyin(dicEntity.key_value,"_");
        dicEntity.key_word_noSep=dicEntity.key_word.replace("_", "");
        dicEntity.depcode=entity.typecode;
		dicEntity.depname=entity.typename;
		// Department rows get empty strings, not null, for doccode and imgurl.
		dicEntity.doccode="";
		dicEntity.imgurl="";

		return dicEntity;
	}
	
	// 医生条目，type 为 0
	private static DicEntity makeDicEntity(DocEntity entity){
		DicEntity dicEntity = new DicEntity();
		dicEntity.type = 0;
		dicEntity.key_value=entity.docname;
        dicEntity.key_word=Pinyin.toPinyin(dicEntity.key_value,"_");
        dicEntity.key_word_noSep=dicEntity.key_word.replace("_", "");
        dicEntity.depcode=entity.depcode;
        dicEntity.depname=entity.depname;
		// Doctor rows carry doccode, which getDocEntity matches together with depcode.
		dicEntity.doccode=entity.doccode;
		dicEntity.imgurl=entity.imgurl;
		
		return dicEntity;
	}
}
