/*
 * Shows a progress-query screen that for now only binds its toolbar and a text view and sets the
 * toolbar title. Both refreshPage and onClick have empty bodies, so the screen loads no data and
 * taps do nothing.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ZhuanyuanProcessActivity extends RootActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.more_tv)
    TextView moreTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanyuan_process);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar,"进度查询");
        refreshPage();
    }

    /**
     * Runs from initAfterViews but has no body, so nothing is loaded.
     */
    public void refreshPage() {

    }


    /**
     * No listener is set anywhere in this class, so this method is never reached from its own
     * views.
     */
    @Override
    public void onClick(View v) {

    }
}
