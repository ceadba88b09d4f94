/*
 * Collects a new family member's name, phone and ID card number and posts them, together with a
 * birth date, a gender and a document type taken from that ID card number. It then reloads the
 * member list to find the new entry and opens CardAddActivity for it. Control runs from add_tv to
 * its network callback, then to loadPage, whose callback starts CardAddActivity with request code
 * 100. When that screen returns, onActivityResult reports success and closes this screen with
 * RESULT_OK. medCardTypesDT arrives in the launching intent through startForResultActivity and is
 * passed on to CardAddActivity unchanged.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.IDCardTool;
import com.tool.utils.SYSTools;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.HashMap;

public class AccountAddActivity extends RootActivity {

    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.name_bli)
    InputCommonItem nameBli;
    @BindView(R.id.tel_bli)
    InputCommonItem telBli;
    @BindView(R.id.idCardNumberBli)
    InputCommonItem idCardNumberBli;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MedCardTypesDT medCardTypesDT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获得BaseDT参数
        medCardTypesDT = BaseDT.readObjFromIntent(getIntent(), MedCardTypesDT.class);

        setContentView(R.layout.activity_account_add);
        // Binding must follow setContentView, because the required views can only be found once
        // the layout exists; until then every bound field is null.
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");

        setCommonToolbar(toolbar, "添加家庭成员");

        rightTv.setText("下一步");

        refreshPage();
    }

    @Override
    public void onBackPressed() {
        // Backing out reports RESULT_CANCELED, so the caller can tell that no member was added.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs whatever requestCode or resultCode comes back: it shows the success box, flags
        // the default user entity for refresh, and finishes with RESULT_OK.
        SYSTools.showInfoBox("家庭成员添加成功！！", getActivity());
        UserInfo.needUpdateDefEntity(getActivity());
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 提供一个启动本页面的简单方法
     */
    public static void startForResultActivity(Activity context, MedCardTypesDT medCardTypesDT, int requestCode) {
        Intent intent = new Intent(context, AccountAddActivity.class);
        //添加传入参数
        BaseDT.addToIntentExtr(intent, medCardTypesDT);
        context.startActivityForResult(intent, requestCode);
    }

    public void refreshPage() {

        nameBli.setContent(InputSet.getIDT(1014), "").setIcon(R.drawable.self_info_name);

        telBli.setContent(InputSet.getIDT(1013), "").setIcon(R.drawable.tag_tel);

        idCardNumberBli.setContent(InputSet.getIDT(1017), "");
        // Pressing Done on the ID card keyboard submits the form, just as both buttons do.
        idCardNumberBli.setIcon(R.drawable.tag_idcard).setImeActionListener(new InputCommonItem.ImeActionListener() {
            @Override
            public void actionDown() {
                add_tv();
            }
        }, EditorInfo.IME_ACTION_DONE);


    }

    @OnClick({R.id.add_tv, R.id.right_tv})
    void add_tv() {
        //1、 检查录入数据的正确性
        HashMap<String, String> params = APIManager.getUidAndHospitalMap(getActivity());
        // A false result from any check ends the method before a request is sent. Checks run in
        // the order name, phone, ID, so the first failing field stops the rest.
        if (!nameBli.addToMapAddCheck(params)) return;
        if (!telBli.addToMapAddCheck(params)) return;
        if (!idCardNumberBli.addToMapAddCheck(params)) return;

        //2、提交录入数据到网络，并获取返回数据
        //输入身份证信息--》逐步提交下一页
        IDCardTool card = IDCardTool.validateIDCard(idCardNumberBli.getInputContent());
        //年月日
        params.put(InputSet.getIDT(1012).postKey, card.getBirthDate());
        //提交gender
        InputDT mIDT = InputSet.getIDT(1011);
        // getSelectKey turns the gender text from the card into the select key of input 1011.
        params.put(mIDT.postKey, mIDT.getSelectKey(card.getGender()));
        //提交证件类型
        InputDT idt = InputSet.getIDT(1016);
        params.put(idt.postKey, idt.getSelectKey("身份证"));


        // loadPage runs only after the add request passes checkRespError; on an error nothing
        // further happens here.
        new PageLoader(getActivity(), APIType.AccountAdd, params, BaseDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int loadingStatus, BaseDT returnData) {
                if (PageLoader.checkRespError(loadingStatus, returnData, getActivity())) {
                    loadPage();
                }
            }
        }).startLoad();

    }

    public void loadPage() {
        new PageLoader(this.getActivity(), APIType.AccountMemberList, APIManager.getUidAndHospitalMap(getActivity()), AccountMemberListDT.class).setCallBack(new LoaderListener() {

            @Override
            public void networkCallback(int loadingStatus, BaseDT returnData) {
                if (PageLoader.checkRespError(loadingStatus, returnData, getActivity())) {
                    // The new member is found in the refreshed list by the ID card number that was
                    // just submitted.
                    AccountMemberListDT.MemberEntity entity = ((AccountMemberListDT) returnData).getItem(idCardNumberBli.getInputContent());
                    entity.canSkip=true;
                    // Request code 100 brings control back to onActivityResult when
                    // CardAddActivity finishes.
                    CardAddActivity.startForResultActivity(getActivity() ,entity,medCardTypesDT, 100);
                }
            }
        }).startLoad();
    }

}
