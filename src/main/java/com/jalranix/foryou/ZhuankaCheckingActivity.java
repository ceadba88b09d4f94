/*
 * Shows one of two fixed progress messages, chosen by the "type" extra set at launch.
 * startZhuankaCheckingActivity puts the extra, onCreate reads it into launchType, and
 * initAfterViews sets the title and calls refreshPage to choose the text.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ZhuankaCheckingActivity extends RootActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.upload_tv)
    TextView uploadTv;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String launchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; callers must supply the extra, because refreshPage calls
        // equals on it and getStringExtra returns null when it is missing.
        launchType = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_zhuanka_checking);
        ButterKnife.bind(this);
    }

    public static void startZhuankaCheckingActivity(Context context, String type) {
        Intent intent = new Intent(context, ZhuankaCheckingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "转卡进度");
        refreshPage();
    }

    public void refreshPage() {
        // Only the exact string "success" selects the first message; any other value, including
        // "Success", gets the second.
        if (launchType.equals("success")) {
            uploadTv.setText("预约成功,请在在20-24周期间来院转卡!");
        } else {
            uploadTv.setText("材料已提交,医院将尽快审核.如果预约成功,医院将以短信的形式通知孕妇在20-24周期间来院转卡!");
        }
    }
}
