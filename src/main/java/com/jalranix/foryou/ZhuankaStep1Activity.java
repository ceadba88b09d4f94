/*
 * Collects the pregnant woman's details as step 1 of the card-transfer application and passes them
 * on to step 2. After binding, the input rows are configured from InputSet definitions. Pressing
 * next checks each row in order and gathers the values into one map. Step 2 is started for a
 * result with that map, and a successful step 2 closes this screen with RESULT_OK.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.ui.BaseListItem;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.jalranix.foryou.data.InputSet;

import java.util.HashMap;

//转卡申请，第一步：孕妇信息
public class ZhuankaStep1Activity extends RootActivity {

    /**
     * These fields are filled by ButterKnife.bind and stay null until it runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.name_ici)
    InputCommonItem nameIci;
    @BindView(R.id.id_card_ici)
    InputCommonItem idCardIci;
    @BindView(R.id.pfc_times_ici)
    InputCommonItem pfcTimesIci;
    @BindView(R.id.ydfm_times_ici)
    InputCommonItem ydfmTimesIci;
    @BindView(R.id.tel1_ici)
    InputCommonItem tel1Ici;
    @BindView(R.id.tel2_ici)
    InputCommonItem tel2Ici;
    @BindView(R.id.yysw_bli)
    BaseListItem yyswBli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanka_step1);
        // Must follow setContentView, because the lookups search the content that was just set.
        ButterKnife.bind(this);
    }

    /**
     * Uses the bound toolbar and right_tv, so it depends on bind having already filled them.
     */
    @Override
    void initAfterViews() {
        // printf is the activity's own logging helper, inherited from its base class.
        printf("AfterViews");
        setCommonToolbar(toolbar, "产科转卡");
        // The toolbar's right button is relabelled as a second "next" button; its click goes to
        // next_tv.
        rightTv.setText("下一步");
        refreshPage();
    }

    /**
     * Each row is set up from its InputSet definition with empty initial content. Calling this
     * again resets what the user typed.
     */
    public void refreshPage() {
        nameIci.setContent(InputSet.getIDT(InputSet.Name), "");
        idCardIci.setContent(InputSet.getIDT(InputSet.IDCardNumber3), "");
        pfcTimesIci.setContent(InputSet.getIDT(InputSet.PGCTimes), "");
        ydfmTimesIci.setContent(InputSet.getIDT(InputSet.YDSCTimes), "");
        tel1Ici.setContent(InputSet.getIDT(InputSet.TelNumber1), "");
        tel2Ici.setContent(InputSet.getIDT(InputSet.TelNumber2), "");
        yyswBli.setContent(InputSet.getIDT(InputSet.YuYueSW), "", null);
    }

    /**
     * Builds a plain intent with no extras, because step 1 starts with empty fields.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ZhuankaStep1Activity.class);
    }

    /**
     * Both the bottom next button and the toolbar's right text run the same check and submit.
     */
    @OnClick({R.id.next_tv, R.id.right_tv})
    void next_tv() {
        // Stops at the first field that fails its check; the select row must have a choice.
        HashMap<String, String> params = new HashMap<>();
        if (!nameIci.addToMapAddCheck(params)) return;
        if (!idCardIci.addToMapAddCheck(params)) return;
        if (!pfcTimesIci.addToMapAddCheck(params)) return;
        if (!ydfmTimesIci.addToMapAddCheck(params)) return;
        if (!tel1Ici.addToMapAddCheck(params)) return;
        if (!tel2Ici.addToMapAddCheck(params)) return;
        InputDT idt = yyswBli.getInputDT();
        if (yyswBli.isNoneSelect()) {
            SYSTools.showInfoBox("请选择" + idt.lab, getActivity());
            return;
        }
        // Sends the selected option's key, not its shown label, under the row's post key.
        params.put(idt.postKey, idt.getSelectKey(yyswBli.getContent()));
        // The request code lets onActivityResult recognise step 2's result.
        startActivityForResult(ZhuankaStep2Activity.getIntent(getActivity(), params), Req_Code100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step 2 submitted the application: pass the result on to whoever opened step 1.
        if (requestCode == Req_Code100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
