/*
 * Builds the default search-history adapter from a string-array resource, wrapping each string in
 * an SData record and handing the list to a SearchAdapter that shows each key in the item layout's
 * text view.
 */
package com.ui.titbar;

import android.content.Context;

import com.tool.utils.R;

import java.util.ArrayList;

public class SearchDatas {

    public ArrayList<SData> keys;

    public static final int Type_His = 0;
    public static final int Type_Search = Type_His + 1;

    /**
     * A non-static inner class, so each instance is created through a SearchDatas object; a record
     * starts as the history type with lasttime 0.
     */
    public class SData {
        public String key;
        public long lasttime;
        public int type = Type_His;
    }

    /***
     * 获取默认的搜索的key历史数据
     *
     * @param context
     * @return
     */
    public static SearchAdapter getDefaultAdapter(Context context) {
        String[] keys = context.getResources().getStringArray(R.array.titbar_drops_test);
        SearchDatas searchDatas = new SearchDatas();
        searchDatas.keys = new ArrayList<SearchDatas.SData>();
        for (int i = 0; i < keys.length; i++) {
            SData s = searchDatas.new SData();
            s.key = keys[i];
            searchDatas.keys.add(s);
        }
        SearchAdapter adapter = new SearchAdapter(context, R.layout.titbar_search_item, R.id.key_tv, searchDatas.keys);
        return adapter;
    }

}
