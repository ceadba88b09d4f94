/*
 * Shows one fee order's detail: the member's name and sex, four summary fields, and a table of fee
 * rows. startActivity packs a details object into the Intent, plus a paid entity, an unpaid
 * entity, or both. onCreate reads them back by class and binds the views. initAfterViews sets the
 * toolbar and calls refreshPage. A non-null paid entity wins: it fills the summary and puts the
 * six-column paid fee list into paidItemsLl. Otherwise, the unpaid entity (if any) fills the
 * summary and the three-column unpaid list goes into unpaidItemsLl.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalranix.foryou.data.AccountDefaultDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.MZJFOrderDetailsDT;
import com.jalranix.foryou.data.MZJFOrderPaidListDT;
import com.jalranix.foryou.data.MZJFOrderUnPaidListDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.MZJFDetailCostItem;
import com.jalranix.foryou.ui.MZJFDetailCostItem2;

import java.util.ArrayList;

/**
 * 门诊缴费明细 ===>>
 */
public class MZJFOrderDetailActivity extends RootActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. refreshPage writes department, doctor, registration
     * time and total amount into checkDateTv, reportDateTv, reportDocTv and reviewDocTv, not what
     * those ids suggest.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.info1_ll)
    LinearLayout info1Ll;
    @BindView(R.id.check_date_tv)
    TextView checkDateTv;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.info2_ll)
    LinearLayout info2Ll;
    @BindView(R.id.report_doc_tv)
    TextView reportDocTv;
    @BindView(R.id.review_doc_tv)
    TextView reviewDocTv;
    @BindView(R.id.info3_ll)
    LinearLayout info3Ll;
    @BindView(R.id.paid_items_ll)
    LinearLayout paidItemsLl;
    @BindView(R.id.unpaid_items_ll)
    LinearLayout unpaidItemsLl;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.declare_tv)
    TextView declareTv;

    /**
     * Holds both fee lists, paid and unpaid; when null, refreshPage returns before touching any
     * view.
     */
    private MZJFOrderDetailsDT orderDetailsDT;
    /**
     * When non-null, this takes precedence over orderUnPaidEntity for both the summary fields and
     * the choice of fee list.
     */
    private MZJFOrderPaidListDT.OrderPaidEntity orderPaidEntity;
    private MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaidEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read back by its class, the same key scheme startActivity used, so all
        // three objects can share one Intent.
        orderDetailsDT = BaseDT.readObjFromIntent(getIntent(), MZJFOrderDetailsDT.class);
        orderPaidEntity = BaseDT.readObjFromIntent(getIntent(), MZJFOrderPaidListDT.OrderPaidEntity.class);
        orderUnPaidEntity = BaseDT.readObjFromIntent(getIntent(), MZJFOrderUnPaidListDT.OrderUnPaidEntity.class);

        setContentView(R.layout.activity_mzjf_detail);
        // Must follow setContentView, because the generated binding looks the views up from the
        // window's decor view.
        ButterKnife.bind(this);
    }


    /**
     * Launches this screen. detailsDT is always added, while each entity is added only when
     * non-null, so the receiver can tell paid from unpaid by which one it gets back.
     */
    public static void startActivity(Context context, MZJFOrderDetailsDT detailsDT,
                        MZJFOrderPaidListDT.OrderPaidEntity orderPaidEntity,
                        MZJFOrderUnPaidListDT.OrderUnPaidEntity orderUnPaidEntity) {
        Intent intent = new Intent(context, MZJFOrderDetailActivity.class);
        BaseDT.addToIntentExtr(intent, detailsDT);
        if (orderPaidEntity != null)
            BaseDT.addToIntentExtr(intent, orderPaidEntity);
        if (orderUnPaidEntity != null)
            BaseDT.addToIntentExtr(intent, orderUnPaidEntity);
        context.startActivity(intent);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "门诊缴费明细");
        refreshPage();
    }

    /**
     * Rebuilds the page from the three fields. The row containers are emptied first, so calling it
     * again replaces rows instead of appending duplicates.
     */
    public void refreshPage() {
        if (orderDetailsDT == null) return;
        //===> 用户信息
        AccountDefaultDT.DefaultEntity defaultEntity = UserInfo.getDefaultEntity(getActivity());
        // Uses the default account entity directly; a null result from UserInfo would throw here.
        nameTv.setText("姓名: " + defaultEntity.username);
        noTv.setText("性别: " + defaultEntity.getSexLab());

        // Both entities expose the same four fields; the paid one is checked first. If both are
        // null, the summary views keep their layout text.
        if (orderPaidEntity != null) {
            checkDateTv.setText("科室名称: " + orderPaidEntity.dept_name);
            reportDateTv.setText("医生姓名: " + orderPaidEntity.getDocName());
            reportDocTv.setText("挂号时间: " + orderPaidEntity.regtime);
            reviewDocTv.setText("总金额: " + orderPaidEntity.tot_cost);
        } else if (orderUnPaidEntity != null) {
            checkDateTv.setText("科室名称: " + orderUnPaidEntity.dept_name);
            reportDateTv.setText("医生姓名: " + orderUnPaidEntity.getDocName());
            reportDocTv.setText("挂号时间: " + orderUnPaidEntity.regtime);
            reviewDocTv.setText("总金额: " + orderUnPaidEntity.tot_cost);
        }

        // One params object is shared by every row: full width, height from content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // colorBg and colorLine alternate as row backgrounds; colorBg2 marks the header row.
        int colorBg = getResources().getColor(R.color.white);
        int colorLine = getResources().getColor(R.color.grey50);
        int colorBg2 = getResources().getColor(R.color.grey200);

        // Both containers are cleared even though only one is refilled, so a switch between paid
        // and unpaid leaves no stale rows.
        paidItemsLl.removeAllViews();
        unpaidItemsLl.removeAllViews();

        // The else branch also runs when both entities are null, so that case shows the unpaid fee
        // list with an empty summary.
        if (orderPaidEntity != null) {
            //===> 费用项目头信息
            ArrayList<MZJFOrderDetailsDT.OrderDetailsEntity> detailsList = orderDetailsDT.GetPayFeeListByClinicCode;
            // With a null or empty list, no header or rows are added and scrollLl keeps whatever
            // visibility the layout gave it.
            if (detailsList != null && detailsList.size() > 0) {
                MZJFDetailCostItem2 moreWaitingItem
                        = new MZJFDetailCostItem2(getActivity(), null);
                // Header row for the paid table: name, quantity, amount, payment method, invoice
                // number and payment time, drawn on the header color.
                moreWaitingItem.refreshContent("项目名称", "数量", "金额", "支付方式", "发票号", "支付时间", colorBg2);
                paidItemsLl.addView(moreWaitingItem, layoutParams);
                //===> 费用项目
                for (int i = 0; i < detailsList.size(); i++) {
                    MZJFOrderDetailsDT.OrderDetailsEntity detailsEntity = detailsList.get(i);
                    MZJFDetailCostItem2 costItem2
                            = new MZJFDetailCostItem2(getActivity(), null);
                    // Zebra striping: rows 0, 2, 4 get white and rows 1, 3, 5 get grey50.
                    costItem2.refreshContent(detailsEntity, i % 2 == 0 ? colorBg : colorLine);
                    paidItemsLl.addView(costItem2, layoutParams);
                }
                // The scrolling block is revealed only after at least one row was added.
                scrollLl.setVisibility(View.VISIBLE);
            }
        } else {
            //===> 费用项目头信息
            ArrayList<MZJFOrderDetailsDT.OrderDetailsEntity> detailsList = orderDetailsDT.GetFeeListByClinicCode;
            if (detailsList != null && detailsList.size() > 0) {
                MZJFDetailCostItem unpaidItems
                        = new MZJFDetailCostItem(getActivity(), null);
                // The unpaid table has only three columns (name, quantity, amount), so it uses the
                // narrower item view.
                unpaidItems.refreshContent("项目名称", "数量", "金额", colorBg2);
                unpaidItemsLl.addView(unpaidItems, layoutParams);
                //===> 费用项目
                for (int i = 0; i < detailsList.size(); i++) {
                    MZJFOrderDetailsDT.OrderDetailsEntity detailsEntity = detailsList.get(i);
                    MZJFDetailCostItem costItem
                            = new MZJFDetailCostItem(getActivity(), null);
                    // Same even/odd striping as the paid table.
                    costItem.refreshContent(detailsEntity, i % 2 == 0 ? colorBg : colorLine);
                    unpaidItemsLl.addView(costItem, layoutParams);
                }
                scrollLl.setVisibility(View.VISIBLE);
            }
        }
    }
}
