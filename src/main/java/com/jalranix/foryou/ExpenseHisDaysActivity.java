/*
 * Shows the daily cost entries for one hospital stay that the previous screen chose, and opens a
 * single day's detail on tap. The stay arrives as a TotalEntity in the Intent, and its id keys the
 * day-list request that the adapter makes as refresh listener. Tapping a day makes a second
 * request for that day's costs. Only on success does it start OneDayCostActivity, which gets both
 * the response and the tapped day entity.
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

import com.ui.BaseListItem;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DaysCostDT;
import com.jalranix.foryou.data.ExpenseOutDaysListDT;
import com.jalranix.foryou.data.ExpenseOutTotalListDT;
import com.jalranix.foryou.data.OneDayCostDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class ExpenseHisDaysActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    private ExpenseOutDaysListDT daysListDT;
    /**
     * Read from the launching Intent in onCreate; its id is required by every load of the day
     * list.
     */
    private ExpenseOutTotalListDT.TotalEntity totalEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before binding so that it is set before the auto refresh in initAfterViews triggers
        // loadPage.
        totalEntity=BaseDT.readObjFromIntent(getIntent(),ExpenseOutTotalListDT.TotalEntity.class);
        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "历史费用");
        initRecyclerView();
        addTv.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }


    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {


        @Override
        public void loadPage(int pageIndex) {
            // Each request asks for the days of the stay identified by totalEntity.id.
            new PageLoader(getActivity(), APIType.ExpenseHisDays
                    , APIManager.getInHospitalMap(getActivity(), totalEntity.id)
                    , ExpenseOutDaysListDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int respCode, BaseDT bean) {
                            // A failed check leaves daysListDT unchanged, so the list keeps
                            // whatever it showed before.
                            if (PageLoader.checkRespError(respCode, bean, getActivity())) {
                                daysListDT = (ExpenseOutDaysListDT) bean;
                                //可以根据返回的信息，判断是否还有更多
                                materialRefresh.setLoadMore(false);
                                adapter.notifyDataSetChanged();
                                adapter.getItemCount();
                            }
                            // Always ends the refresh or load-more indicator, whether or not the
                            // request succeeded.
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
            // Reports 0 items until a response with a non-null resultlist arrives.
            return (daysListDT==null||daysListDT.resultlist==null)?0:daysListDT.resultlist.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(BaseListItem.getSelfInstance(getActivity()),this,null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // Each row shows the operation date on the left and the total cost with a yuan suffix;
            // for example a totcost of 35.5 is shown as "35.5元".
            DaysCostDT.DayCostEntity bean=daysListDT.resultlist.get(position);
            ((BaseListItem)holder.itemView).setContent(bean.operdates
                    ,bean.totcost+"元")
                    .setArrow(R.drawable.arrow_d);

        }


        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int position) {
            // Calls the entity overload below, which is separate from the paging loadPage(int).
            loadPage(daysListDT.resultlist.get(position));
        }

        /**
         * Fetches one day's costs using the day's date and the stay's fee id taken from the tapped
         * entity. dayDetail is final so the callback can put it in the Intent beside the response.
         */
        public void loadPage(final DaysCostDT.DayCostEntity dayDetail) {
            new PageLoader(getActivity(),APIType.OneDayCost
                    ,APIManager.getDaysCostMap(getActivity(),dayDetail.operdates,dayDetail.inhospitalfeeid)
                    ,OneDayCostDT.class).setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int respCode, BaseDT xbean) {
                            // Navigation happens only when the response check passes, so a failure
                            // leaves the user on this list.
                            if(PageLoader.checkRespError(respCode, xbean,getActivity())){
                                OneDayCostDT dayCost= (OneDayCostDT) xbean;
                                Intent intent=new Intent(getActivity(),OneDayCostActivity.class);
                                BaseDT.addToIntentExtr(intent,dayCost);
                                BaseDT.addToIntentExtr(intent,dayDetail);
                                startActivity(intent);
                            }
                }
            }).startLoad();
        }
    }
}
