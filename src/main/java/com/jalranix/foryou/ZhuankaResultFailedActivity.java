/*
 * Shows the review remark from a ZKDetailDT passed in the launch Intent and lets the user start
 * ZhuankaStep1Activity again. startActivity stores the detail with addToIntentExtr, and onCreate
 * reads it back with readObjFromIntent before the layout is set. apply_tv starts step 1 for a
 * result with Req_Code100, and an OK result from it closes this screen too.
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
import butterknife.OnClick;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ZKDetailDT;

public class ZhuankaResultFailedActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private ZKDetailDT zkDetailDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshPage checks this for null, so an Intent without a detail leaves the reason text
        // as the layout defines it.
        zkDetailDT = BaseDT.readObjFromIntent(getIntent(),ZKDetailDT.class);
        setContentView(R.layout.activity_zk_result_failed);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "审核详情");
        // The right-hand toolbar text is not used on this screen.
        rightTv.setVisibility(View.GONE);
        refreshPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Req_Code100, the code used by onClick, together with RESULT_OK closes this screen;
        // a cancelled step 1 returns here unchanged.
        if(requestCode ==Req_Code100 && resultCode == RESULT_OK)
            finish();
    }

    public void refreshPage(){
        if(zkDetailDT!= null && zkDetailDT.entity != null){
            // The remark is placed under a fixed first line; a null checkremark would appear as
            // the text "null" through String.format.
            reasonTv.setText(String.format("审核未通过...\n%s",zkDetailDT.entity.checkremark));
        }
    }

    public static void startActivity(Context context,ZKDetailDT zkDetailDT){
        Intent intent = new Intent(context,ZhuankaResultFailedActivity.class);
        BaseDT.addToIntentExtr(intent,zkDetailDT);
        context.startActivity(intent);
    }

    @OnClick(R.id.apply_tv)
    public void onClick() {
        // Started for a result so that onActivityResult can close this screen once step 1
        // finishes.
        startActivityForResult(ZhuankaStep1Activity.getIntent(getActivity()),Req_Code100);
    }
}
