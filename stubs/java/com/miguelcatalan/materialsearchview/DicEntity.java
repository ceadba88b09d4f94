// Stand-in for DicEntity of the project's modified MaterialSearchView copy (not served): one search entry.
package com.miguelcatalan.materialsearchview;

public class DicEntity {
	public int type; // 0 doctor, 1 department
	public String key_value; // the name shown and searched
	public String key_word; // its pinyin, one syllable per character, "_" between them
	public String key_word_noSep; // key_word without the separators
	public String depcode;
	public String depname;
	public String doccode;
	public String imgurl;
}
