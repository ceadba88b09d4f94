/*
 * Lists past expense totals for the user's default member medical card in a pull-to-refresh list.
 * The adapter acts as the refresh listener, so the auto refresh set up in initRecyclerView starts
 * the first load. Each load replaces the whole result, turns off load-more and stops the refresh
 * indicator. Tapping a row opens the per-day breakdown and passes that row's entity in the Intent.
 */
package com.jalranix.foryou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ExpenseOutTotalListDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.ExpenseHisItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ExpenseHisActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    /**
     * Holds the latest response only; each load replaces it and nothing is appended across pages.
     */
    private ExpenseOutTotalListDT totalListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "历史费用");
        initRecyclerView();
        // The shared list layout has an add button that this screen hides.
        addTv.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Registering the adapter as the refresh listener lets the refresh layout's gestures and
        // autoRefresh reach the adapter's paging.
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }


    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {


        @Override
        public void loadPage(int pageIndex) {
            // The request is keyed by the default member medical card, so the list changes
            // whenever that card changes.
            new PageLoader(getActivity(), APIType.ExpenseTotalHis
                    , APIManager.getCardTypeMap(getActivity(), UserInfo.getDefMemberMedCard(getActivity()))
                    , ExpenseOutTotalListDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int respCode, BaseDT bean) {
                            // Data is replaced and the list redrawn only when the response check
                            // passes; otherwise the earlier list stays on screen.
                            if (PageLoader.checkRespError(respCode, bean, getActivity())) {
                                totalListDT = (ExpenseOutTotalListDT) bean;
                                //可以根据返回的信息，判断是否还有更多
                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                adapter.getItemCount();
                            }
                            // Runs whether the request succeeded or not, so the spinner stops
                            // either way; page 1 ends a pull refresh and later pages end a
                            // load-more.
                            if (MyAdapter.this.pageIndex == 1) {
                                materialRefresh.finishRefresh();
                            } else {
                                //加载更多，底部出现
                                materialRefresh.finishRefreshLoadMore();
                            }

                        }
                    }).startBackgroundLoad();
        }

        @Override
        public int getItemCountC() {
            // Returns 0 until a response with a non-null resultlist arrives, so binding never
            // reads a missing list.
            return (totalListDT==null||totalListDT.resultlist==null)?0:totalListDT.resultlist.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new ExpenseHisItem(getActivity(),null),this,null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((ExpenseHisItem)holder.itemView)
                    .refreshContent(totalListDT.resultlist.get(position));

        }


        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int position) {

            Intent intent=new Intent(getActivity(),ExpenseHisDaysActivity.class);
            // The chosen TotalEntity goes into the Intent, where ExpenseHisDaysActivity reads it
            // in onCreate.
            BaseDT.addToIntentExtr(intent,totalListDT.resultlist.get(position));
            startActivity(intent);
        }

    }
}
