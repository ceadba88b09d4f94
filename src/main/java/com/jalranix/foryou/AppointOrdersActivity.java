/*
 * Shows the user's appointment records in a pull-to-refresh list, with an empty state that leads
 * to booking. initAfterViews sets the toolbar title and sets up the recycler, using MyAdapter as
 * both list adapter and refresh listener before an automatic refresh. loadPage fetches the records
 * in the background. On success the callback saves the page id, stores the response in
 * appointOrderListDT and refreshes the list. With no records, the empty page gets an image, a
 * message and a button that opens the department list; a failed request shows the plain error
 * page.
 */
package com.jalranix.foryou;

import android.content.Context;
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

import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.data.AppointOrderListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.ui.AppointMyOrderItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class AppointOrdersActivity extends RootActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.material_refresh) MaterialRefreshLayout materialRefresh;

    @BindView(R.id.add_tv) TextView addTv;

    /**
     * The network callback replaces this field, and the adapter's count and bind methods read
     * numList from it.
     */
    private AppointOrderListDT appointOrderListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mr_recycler_list);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AppointOrdersActivity.class);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "我的预约");
        initRecyclerView();

        // The shared list layout has an add button that this screen does not use, so it is hidden.
        addTv.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        materialRefresh.setMaterialRefreshListener(adapter);
        materialRefresh.autoRefresh();
    }

    private MyAdapter adapter;
    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {

        @Override
        public void loadPage(final int pageId) {
            // Asks for the user's appointments using the user id and hospital map, and parses the
            // reply into AppointOrderListDT.
            PageLoader pageLoader = new PageLoader(getActivity(), APIType.AppointQuiry, APIManager.getUidAndHospitalMap(getActivity()), AppointOrderListDT.class);
            pageLoader.setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int errorCode, BaseDT resp) {
                    if (PageLoader.checkRespError(errorCode, resp, getActivity())) {
                        // pageIndex changes only on success, so the finishing call below uses the
                        // last successful page: page 1 ends a pull-down refresh, and any other
                        // page ends a load-more.
                        pageIndex = pageId;
                        appointOrderListDT = (AppointOrderListDT)resp;
                        
                        materialRefresh.setLoadMore(false);//调取完数据后设置是否支持下载刷新
                        adapter.notifyDataSetChanged();

                        if (adapter.getItemCount() == 0) {
                            // showErrorPage returns the page so its content can be replaced, here
                            // with an empty-state image, a prompt and a button label.
                            ErrorPage errorPage = materialRefresh.showErrorPage(null, true);//无数据需要显示错误页，此时才可以设置是否显示空页
                            errorPage.updateErrorPage(new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    // The button opens the department list and passes
                                    // AppointActivity's simple class name as the launch type.
                                    AppointDptList2Activity.startActivity(getActivity(), AppointActivity.class.getSimpleName());
                                }
                            },R.drawable.loading_empty, "当前没有预约记录，赶快去预约吧！", "我要预约");
                        } else materialRefresh.disMissErrorPage();
                    } else materialRefresh.showErrorPage(null, false);

                    //下载刷新完成
                    if (pageIndex == 1) materialRefresh.finishRefresh();
                    else materialRefresh.finishRefreshLoadMore();
                }
            });
            pageLoader.startBackgroundLoad();
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter parent, RecyclerViewHolder viewHolder, int pos) {
        }

        @Override
        public int getItemCountC() {
            // Returns zero before the first successful load or when numList is missing, and that
            // zero makes the callback show the empty-state page.
            return (appointOrderListDT == null || appointOrderListDT.numList == null) ? 0 : (appointOrderListDT.numList.size());
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup viewGroup, int i) {
            // Passing this as the holder's listener sends row taps to onItemClick.
            return new RecyclerViewHolder(new AppointMyOrderItem(getActivity(), null), this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder viewHolder, int pos) {
            AppointMyOrderItem item = (AppointMyOrderItem) viewHolder.itemView;
            // pos is always below numList.size(), because getItemCountC reports that size whenever
            // numList is present.
            item.refreshContent(appointOrderListDT.numList.get(pos), materialRefresh, false);
        }
    }
}
