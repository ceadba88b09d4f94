/*
 * Shows the department list loaded from the DptDocs API and lets the user search doctors and
 * departments in the same data. initRecyclerView registers MyAdapter as the pull-to-refresh
 * listener and triggers a refresh. The adapter's loadPage fetches a KSYS_DptDocsDT, stores it in
 * dptDocsDT and gives its dictionary entries to the search view as suggestions. List rows, row
 * taps and search results all read that one shared dptDocsDT, so the list stays empty until the
 * first successful load.
 */
package com.jalranix.foryou;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.DicEntity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.KSYS_DptDocsDT;
import com.jalranix.foryou.ui.KSYS_DptListItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.ArrayList;

/**
 * 选择科室列表页
 */
public class KSYS_DptListActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;

    private MyAdapter adapter;
    /**
     * Whole response of the last successful load; null until then and replaced as a whole on each
     * refresh.
     */
    private KSYS_DptDocsDT dptDocsDT;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksys_dep_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "科室列表");
        initRecyclerView();
        initSearchView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Ties the search view to the toolbar's search action, so tapping that action opens the
        // search overlay.
        searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search overlay, so only a second back press leaves the page.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the voice-recognition result: the first match, the highest-ranked one, is
        // written into the query without submitting it. The method then returns, so the base class
        // never sees this request.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initSearchView() {
        //是否打开语音输入搜索
        searchView.setVoiceSearch(false);
        //设置 搜索框输入文本的光标显示颜色
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        //溢出show,...
        searchView.setEllipsize(true);
        searchView.setSubmitOnClick(true);
        //输入框输入事件监听
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                DicEntity dic = searchView.getSearchedDic();
                printf("onQueryTextSubmit" + s);
                printf("onQueryTextSubmit" + new Gson().toJson(dic));
                jumpToSearchReulstPage(dic);
                // The submitted text matters only through the suggestion entry the search view
                // resolved; this returns true only when no entry was picked, which is exactly when
                // no page was opened.
                return dic == null;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                printf("onQueryTextChange" + s);
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                printf("onSearchViewShown");
            }

            @Override
            public void onSearchViewClosed() {
                printf("onSearchViewClosed");
            }
        });
    }

    /**
     * Type 0 is a doctor, resolved in dptDocsDT and converted before DocHomeActivity opens; type 1
     * is a department, opened as its doctor list together with the whole dataset. Any other type
     * opens nothing.
     */
    private void jumpToSearchReulstPage(DicEntity dic) {
        if (dic == null)
            return;
        // type 0: doctor, 1: department
        switch (dic.type) {
            case 0:
                DocHomeActivity.startActivity(getActivity(), dptDocsDT.getDocEntity(dic).convertTo());
                break;
            case 1:
                KSYS_DocListActivity.startActivity(getActivity(), dptDocsDT, dptDocsDT.getDptEntity(dic));
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The adapter doubles as the refresh listener, so autoRefresh starts the first load
        // through it without the user pulling.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    /**
     * Adapter over dptDocsDT.typeList, with one KSYS_DptListItem row per department; it also loads
     * the data as refresh listener and handles row taps as its own click listener.
     */
    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {

        //刷新页面
        @Override
        public void loadPage(int pagNo) {
            // The request carries only the user and hospital parameters, so one response holds
            // every department; that is why load-more is switched off after each success.
            PageLoader pageLoader = new PageLoader(getActivity(),
                    APIType.DptDocs,
                    APIManager.getUidAndHospitalMap(getActivity()),
                    KSYS_DptDocsDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int errorCode, BaseDT respDt) {
                    // An empty typeList shows the error page with true, while a failed request
                    // shows it with false.
                    if (PageLoader.checkRespError(errorCode, respDt, getActivity())) {
                        dptDocsDT = (KSYS_DptDocsDT) respDt;
                        searchView.setSuggestions(dptDocsDT.getDicEntityList());
                        materialRefresh.setLoadMore(false);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() == 0) {
                            materialRefresh.showErrorPage(null, true);
                        } else {
                            materialRefresh.disMissErrorPage();
                        }
                    } else {
                        materialRefresh.showErrorPage(null, false);
                    }
                    // However the request ended, the matching spinner must stop: pageIndex 1 means
                    // a pull-down refresh, any other value means a load-more.
                    if (pageIndex == 1) {//下拉刷新
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                }
            });
            pageLoader.startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // No rows while no data has arrived or the response has no typeList.
            if (dptDocsDT != null && dptDocsDT.typeList != null)
                return dptDocsDT.typeList.size();
            return 0;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            // The adapter itself, which implements OnItemClickListener, is handed to each holder.
            return new RecyclerViewHolder(new KSYS_DptListItem(getActivity(), null), this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // The cast holds because onCreateViewHolderC always builds the row view as a
            // KSYS_DptListItem.
            KSYS_DptListItem item = (KSYS_DptListItem) holder.itemView;
            item.refreshContent(dptDocsDT.typeList.get(position));
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int pos) {
            // Passes the whole dataset plus the tapped department, the same way the department
            // search result does.
            KSYS_DocListActivity.startActivity(getActivity(), dptDocsDT, dptDocsDT.typeList.get(pos));
        }
    }

}
