/*
 * Lists today's outpatient charges in two sections, unpaid and paid, each with its own total and
 * empty-state page. Loading is driven by a pull-to-refresh layout. initAfterViews registers the
 * refresh listener and then calls autoRefresh. The listener runs loadPage, which requests
 * APIType.TodayCost through PageLoader using the user and hospital parameters. The callback stores
 * the MZJFListDT response in mzjfListDT and calls refreshPage, which rebuilds both sections from
 * that stored result. mzjfListDT is the only state passed from loading to rendering.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.StrFormatUtil;
import com.ui.BaseListItem2;
import com.ui.ErrorPage;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.MZJFListDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class OutpatientPayActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.paying_lab_tit)
    TextView payingLabTit;

    @BindView(R.id.paying_lab_ll)
    LinearLayout payingLabLl;

    @BindView(R.id.paying_error_page)
    ErrorPage payingErrorPage;

    @BindView(R.id.paying_ll)
    LinearLayout payingLl;

    @BindView(R.id.div1)
    View div1;

    @BindView(R.id.payed_lab_tit)
    TextView payedLabTit;

    @BindView(R.id.payed_lab_ll)
    LinearLayout payedLabLl;

    @BindView(R.id.payed_error_page)
    ErrorPage payedErrorPage;

    @BindView(R.id.payed_ll)
    LinearLayout payedLl;

    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;

    @BindView(R.id.paying_tot_tv)
    TextView payingTotTv;

    @BindView(R.id.payed_tot_tv)
    TextView payedTotTv;

    /**
     * The last response that passed the error check. It stays null until then, and a failed load
     * leaves the previous value in place.
     */
    private MZJFListDT mzjfListDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_pay);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "门诊缴费");
        toolbar.setSubtitle("当日缴费查询");

        // The listener is registered before autoRefresh is called below.
        initRecyclerView();

        rightTv.setVisibility(View.GONE);
        // Both empty-state pages get their image and text once here. After that, refreshPage only
        // switches their visibility.
        payedErrorPage.updateErrorPage(null, R.drawable.loading_empty, "当前无已缴费记录。", "");
        payedErrorPage.smallSize();
        payingErrorPage.updateErrorPage(null, R.drawable.loading_empty, "当前无未缴费记录。", "");
        payingErrorPage.smallSize();
        materialRefresh.autoRefresh();
    }

    private void initRecyclerView() {
        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    public void loadPage() {
        new PageLoader(getActivity(), APIType.TodayCost, APIManager.getUidAndHospitalMap(getActivity()), MZJFListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int respCode, BaseDT respDT) {
                // A true result is handled as a usable response and cast to the type requested
                // from PageLoader.
                if (PageLoader.checkRespError(respCode, respDT, getActivity())) {
                    mzjfListDT = (MZJFListDT) respDT;
                    if (mzjfListDT.isEmpty()) {
                        // An empty result passes true and a failed request passes false, so the
                        // layout can tell the two cases apart.
                        materialRefresh.showErrorPage(null, true);
                    } else {
                        materialRefresh.disMissErrorPage();
                    }
                    refreshPage();
                } else {
                    materialRefresh.showErrorPage(null, false);
                }
                // Runs in both branches, so the refresh indicator stops whether the request
                // succeeded or not.
                materialRefresh.setLoadMore(false);
                materialRefresh.finishRefresh();
            }
        }).startBackgroundLoad();
    }

    public void refreshPage() {
        // Nothing is rebuilt without data, so the rows from an earlier load are left as they were.
        if (mzjfListDT == null) return;
        if (mzjfListDT.isEmpty()) return;

        // Both containers are cleared first so that repeated refreshes do not add duplicate rows.
        payingLl.removeAllViews();
        payedLl.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These flags become true only when a row is actually added. A section whose entries all
        // have empty fee lists still shows its empty page, even though its total text was set.
        boolean hasPayed = false;
        boolean hasPaying = false;
        // Each entry is routed by isPayed. If two entries share a status, the total shows the
        // later entry's sum_cost, while rows from both entries are added. For example, unpaid sums
        // 30 then 20 leave the total showing 20.
        for (MZJFListDT.SumEntity sumEntity : mzjfListDT.typeList) {
            if (sumEntity.isPayed()) {
                payedTotTv.setText("总金额：" + StrFormatUtil.getFormatFloats(sumEntity.sum_cost) + " 元");
                for (MZJFListDT.FeeEntity feeEntity : sumEntity.feeList) {
                    BaseListItem2 item2 = BaseListItem2.getSelfInstance(getActivity());
                    // The title is left empty and order_content becomes the row text.
                    item2.setContent("", feeEntity.order_content)
                            .setTextNormal()
                            .setIcon20dp(R.drawable.ic_item)
                            .setIconTrans48()
                            .divGone();
                    payedLl.addView(item2, params);
                    hasPayed = true;
                }
            } else {
                payingTotTv.setText("总金额：" + StrFormatUtil.getFormatFloats(sumEntity.sum_cost) + " 元");
                for (MZJFListDT.FeeEntity feeEntity : sumEntity.feeList) {
                    BaseListItem2 item2 = BaseListItem2.getSelfInstance(getActivity());
                    item2.setContent("", feeEntity.order_content)
                            .setTextNormal()
                            .setIcon20dp(R.drawable.ic_item)
                            .setIconTrans48()
                            .divGone();
                    payingLl.addView(item2, params);
                    hasPaying = true;

                }
            }
        }
        // For example, one paid entry with two fees and no unpaid entry hides the paid empty page
        // and shows the unpaid one.
        payedErrorPage.setVisibility(hasPayed ? View.GONE : View.VISIBLE);
        payingErrorPage.setVisibility(hasPaying ? View.GONE : View.VISIBLE);
    }
}
