/*
 * Lists one department's doctors. startActivity adds the department list object and the selected
 * department entry to the intent, and onCreate reads both back. initAfterViews sets the toolbar
 * title and subtitle and passes the entry to the list fragment declared in the layout. It also
 * wires the right-hand text to open the department's page in the in-app browser.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.KSYS_DptDocsDT;
import com.jalranix.foryou.fragment.DptDocListFragment;

public class KSYS_DocListActivity extends RootActivity {
    DptDocListFragment dptDocListFragment;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    private KSYS_DptDocsDT dptdocs;
    private KSYS_DptDocsDT.DptEntity dptEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dptdocs = BaseDT.readObjFromIntent(getIntent(), KSYS_DptDocsDT.class);
        // dptEntity must come back non-null, because initAfterViews uses its fields and passes it
        // on without checking.
        dptEntity = BaseDT.readObjFromIntent(getIntent(), KSYS_DptDocsDT.DptEntity.class);
        initHandler();
        setContentView(R.layout.activity_ksys_doc_list);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context, KSYS_DptDocsDT docs, KSYS_DptDocsDT.DptEntity dptEntity) {
        Intent intent = new Intent(context, KSYS_DocListActivity.class);
        BaseDT.addToIntentExtr(intent, docs);
        BaseDT.addToIntentExtr(intent, dptEntity);

        context.startActivity(intent);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");

        setCommonToolbar(toolbar, "科室专家");
        toolbar.setSubtitle(dptEntity.typename);

        // The fragment is declared in the layout, so it exists only after setContentView.
        // updateDptInfo hands it the selected department.
        dptDocListFragment = (DptDocListFragment) findFragment(R.id.dpt_doc_list);
        dptDocListFragment.updateDptInfo(dptEntity);
        // The view starts hidden; its text and click handler take effect only if it is later made
        // visible.
        rightTv.setVisibility(View.GONE);
        rightTv.setText("科室介绍");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the entry's depurl with a toolbar whose title matches the button text.
                FYBrowserActivity.startFYBrowserWithToolBar(getActivity(), dptEntity.depurl, "科室介绍", true, null);
            }
        });
    }
}
