/*
 * Shows one department's introduction by passing it to a DptIntroFragment that is declared in the
 * layout. onCreate reads the department list and the chosen department from the intent, then
 * inflates and binds the layout. initAfterViews finds the fragment, sets the toolbar title and
 * hands the fragment the department together with a page URL.
 */
package com.jalranix.foryou;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DptListDT2;
import com.jalranix.foryou.fragment.DptIntroFragment;

/**
 * 科室信息界面,自身不处理信息,直接交DptIntroFragment处理即可
 */
public class DptIntroActivity2 extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tit_ll)
    FrameLayout titLl;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    DptIntroFragment dptIntro;
    private DptListDT2 dptListDT2;
    /**
     * The chosen department; it may be null, and then the fallback title is shown and the fragment
     * is given nothing.
     */
    private DptListDT2.DptEntity curDptItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dptListDT2 = BaseDT.readObjFromIntent(getIntent(), DptListDT2.class);
        curDptItem = BaseDT.readObjFromIntent(getIntent(), DptListDT2.DptEntity.class);
        initHandler();
        setContentView(R.layout.activity_dpt_intro2);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The fragment comes from the layout, so it can only be found after setContentView has run
        // in onCreate.
        dptIntro = (DptIntroFragment) findFragment(R.id.dpt_intro);
        setCommonToolbar(toolbar, "妇产科");
        // The title is set again from curDptItem, with the fixed fallback text when no department
        // was passed.
        toolbar.setTitle(curDptItem == null ? "科室介绍" : curDptItem.departmentName);
        if (curDptItem != null) {
            // The URL is baseWebUrl followed by departurl. dptListDT2 is read only on this path,
            // where a department is present.
            dptIntro.updateDptInfo(curDptItem, dptListDT2.baseWebUrl + curDptItem.departurl);
        }
    }

    /**
     * Scroll position is delegated to the fragment, so this must not be called before
     * initAfterViews has set dptIntro.
     */
    public int getScrollY() {
        return dptIntro.getScrollY();
    }

    @OnClick(R.id.switch_tv)
    void switch_tv() {

    }
}
