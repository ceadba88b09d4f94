/*
 * Third step of a bed appointment. The screen shows only a toolbar, and refreshPage currently
 * changes nothing. Pressing the toolbar's home button finishes this activity and starts
 * HomeActivity's intent instead of doing the default up navigation; other menu items go to the
 * base class.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BedAppointStep3Activity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_bed3);
        ButterKnife.bind(this);
    }

    /**
     * The toolbar is bound in onCreate, so this relies on the binding having run first.
     */
    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "预约病床");
        refreshPage();
    }

    public void refreshPage() {
    }


    /**
     * A home press is handled here and returns true. Any other item, or no match, goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // finish is called before starting the home intent, so this activity is removed
                // from the back stack and the home screen opens in its place.
                finish();
                startActivity(HomeActivity.getHomeIntent(getActivity()));
                ret = true;
                break;
        }

        if (ret) {
            return ret;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
