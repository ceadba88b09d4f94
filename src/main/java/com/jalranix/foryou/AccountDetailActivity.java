/*
 * Shows one family member's stored details and the medical cards linked to them, and lets the user
 * add a card or change the member's phone number. The member, the card-type list and the
 * select-mode flag arrive as intent extras and are read in onCreate. initAfterViews fills the
 * detail rows and then starts loadMedCards, whose callback stores the response in medCardsDT and
 * rebuilds the card list through refreshCards. Any change (a card added, the phone updated) sets
 * RESULT_OK so the calling screen can reload. In select mode, picking or adding a card closes the
 * screen at once.
 */
package com.jalranix.foryou;

import android.app.Activity;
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

import com.tool.utils.DConst;
import com.tool.utils.SYSTools;
import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.ui.InputDT;
import com.ui.OnRefreshListener;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.data.MedCardsDT;
import com.jalranix.foryou.dia.InputDialog;
import com.jalranix.foryou.ui.MedCardItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.HashMap;

public class AccountDetailActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.name_bli)
    BaseListItem nameBli;
    @BindView(R.id.sex_bli)
    BaseListItem sexBli;
    @BindView(R.id.birth_bli)
    BaseListItem birthBli;
    @BindView(R.id.tel_bli)
    BaseListItem telBli;
    @BindView(R.id.idCardTypeBli)
    BaseListItem idCardTypeBli;
    @BindView(R.id.idCardNumberBli)
    BaseListItem idCardNumberBli;
    @BindView(R.id.medCardLL)
    LinearLayout medCardLL;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Last card list from the server; null until the first successful load, and read by
     * refreshCards.
     */
    private MedCardsDT medCardsDT;
    /**
     * When true, the toolbar asks the user to pick a card, and a chosen or newly added card ends
     * the activity instead of reloading the list.
     */
    private boolean isSelectMode;
    private AccountMemberListDT.MemberEntity memberEntity;
    private MedCardTypesDT medCardTypesDT;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so memberEntity and medCardTypesDT are set
        // before any method that reads them runs.
        isSelectMode = getIntent().getBooleanExtra("isSelectMode", false);
        memberEntity = BaseDT.readObjFromIntent(getIntent(), AccountMemberListDT.MemberEntity.class);
        medCardTypesDT = BaseDT.readObjFromIntent(getIntent(), MedCardTypesDT.class);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The toolbar title switches between two fixed strings depending on the select-mode flag.
        setCommonToolbar(toolbar, isSelectMode ? "请选择就诊卡" : "就诊人详情");
        rightTv.setText("添加就诊卡");
        refreshPage();
        // refreshPage runs first because it empties medCardLL; the cards drawn later by
        // loadMedCards's callback are therefore not wiped.
        loadMedCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. RESULT_OK is passed up so AccountMemberActivity, which
        // refreshes on RESULT_OK, reloads its member list.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            if (isSelectMode) {
                finish();
            } else {
                loadMedCards();
            }
        }
    }

    /**
     * Pairs with the extras read in onCreate: the member and the card types go in through
     * BaseDT.addToIntentExtr, and the mode goes under the "isSelectMode" key.
     */
    public static void startActivityForResult(Activity father, AccountMemberListDT.MemberEntity memberEntity,
                                              MedCardTypesDT medCardTypesDT, int requestCode, boolean isSelectMode) {
        Intent intent = new Intent(father, AccountDetailActivity.class);
        BaseDT.addToIntentExtr(intent, memberEntity);
        BaseDT.addToIntentExtr(intent, medCardTypesDT);
        intent.putExtra("isSelectMode", isSelectMode);
        father.startActivityForResult(intent, requestCode);
    }


    /**
     * Fetches the cards for memberEntity.id. On a good response it keeps the result and redraws,
     * but only if at least one card type is known, because each card row needs the type's input
     * config.
     */
    public void loadMedCards() {
        new PageLoader(getActivity(), APIType.AccountMedCards, APIManager.getMedCardsMap(getActivity(), memberEntity.id), MedCardsDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int postType, BaseDT bDT) {
                        if (PageLoader.checkRespError(postType, bDT, getActivity())) {
                            medCardsDT = (MedCardsDT) bDT;
                            if (medCardTypesDT.entityList != null && medCardTypesDT.entityList.size() > 0) {
                                refreshCards();
                            }
                        }
                    }
                }).startLoad();
    }

    /**
     * Each row takes its label from an InputSet config. Sex and ID-card type are coded values, so
     * they are turned into display text through getSelectValue, while the other rows show the raw
     * member fields.
     */
    public void refreshPage() {
        InputDT inputDT = InputSet.getIDT(1014);
        nameBli.setContent(inputDT.lab, memberEntity.username).setIcon20dp(R.drawable.self_info_name).setIconTrans48().divGone();
        inputDT = InputSet.getIDT(1011);
        sexBli.setContent(inputDT.lab, inputDT.getSelectValue(memberEntity.sex)).setIcon20dp(R.drawable.self_info_sex).
                setIconTrans48().divGone();
        inputDT = InputSet.getIDT(1012);
        birthBli.setContent(inputDT.lab, memberEntity.birthday).setIcon20dp(R.drawable.tag_date).setIconTrans48().divGone();
        inputDT = InputSet.getIDT(1013);
        telBli.setContent(inputDT.lab, memberEntity.mobileno).setIcon20dp(R.drawable.tag_tel).setIconTrans48().divGone();
        inputDT = InputSet.getIDT(1016);
        idCardTypeBli.setContent(inputDT.lab, inputDT.getSelectValue(memberEntity.cardtype)).setIcon20dp(R.drawable.tag_idcard).
                setIconTrans48().divGone();
        inputDT = InputSet.getIDT(1017);
        idCardNumberBli.setContent(inputDT.lab, memberEntity.cardno).setIcon20dp(R.drawable.tag_idcard).setIconTrans48().divGone();

        // Clearing the card container here means every caller of refreshPage must call
        // refreshCards afterward to show the cards again, as updateUserInfo does.
        medCardLL.removeAllViews();
    }

    // In select mode a chosen card ends the activity; otherwise the card list is reloaded
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public boolean doRefresh(Object o) {
            if (isSelectMode) {
                setResult(RESULT_OK);
                finish();
            } else {
                loadMedCards();
            }
            // Both branches return false; the MedCardItem that calls this receives that value.
            return false;
        }
    };

    public void refreshCards() {

        medCardLL.removeAllViews();
        // With no loaded data or an empty list, the container stays empty after the removeAllViews
        // above.
        if (medCardsDT == null || medCardsDT.entityList == null || medCardsDT.entityList.size() <= 0) return;
        // One LayoutParams object is shared by every card row, so they all get the same full width
        // and a top gap taken from base_space2.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DConst.getDimenPx(getActivity(), R.dimen.base_space2);

        for (int i = 0; i < medCardsDT.entityList.size(); i++) {
            MedCardItem medCardItem = new MedCardItem(getActivity(), null);
            InputDT cardNo = medCardTypesDT.getMedCardInputDT();
            MedCardsDT.MedCardEntity medCardEntity = medCardsDT.entityList.get(i);
            // The position is passed one-based: the first card in entityList gets 1, the third
            // gets 3.
            medCardItem.refreshContent(cardNo, medCardEntity, i + 1, onRefreshListener, isSelectMode);
            medCardItem.setBackgroundResource(R.color.white);
            medCardLL.addView(medCardItem, layoutParams);
        }


    }


    @OnClick({R.id.right_tv, R.id.add_tv, R.id.update_tel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
            case R.id.add_tv:
                // Both the toolbar action and the in-page add button open the same add screen with
                // request code 100. A RESULT_OK from it comes back through onActivityResult.
                CardAddActivity.startForResultActivity(getActivity(), memberEntity, medCardTypesDT, 100);
                break;
            case R.id.update_tel_tv:
                // The dialog is built from config 1013, the same config used for the phone row in
                // refreshPage, with an empty starting value.
                final InputDialog inputDialog = new InputDialog(getActivity(), false);
                inputDialog.
                        setDiaCon(InputSet.getIDT(1013), "").
                        setDiaTit("请输入新的联系电话").
                        setOkListener(new DialogButtonListener() {
                            @Override
                            public boolean onClickListener(BaseDialog baseDialog, View view) {
                                // The request is only sent when the phone check passes. The dialog
                                // is handed on so the success callback can dismiss it; nothing
                                // here closes it on a failed check.
                                if (inputDialog.getInputItem1().checkTelInput())
                                    updateUserInfo(inputDialog.getInputItem1().getInputContent(), inputDialog);
                                return true;
                            }
                        }).show();
                break;
        }
    }

    /**
     * Posts the uid/hospital map plus the new phone (under config 1013's post key) and the member
     * id. Only on success is the local memberEntity changed, so a failed request leaves the shown
     * number as it was.
     */
    private void updateUserInfo(final String zTel, final InputDialog inputDialog) {
        HashMap<String, String> postMap = APIManager.getUidAndHospitalMap(getActivity());
        postMap.put(InputSet.getIDT(1013).postKey, zTel);
        postMap.put("id", memberEntity.id);

        new PageLoader(getActivity(), APIType.AccountUpdate, postMap, BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int postType, BaseDT bDT) {
                        if (PageLoader.checkRespError(postType, bDT, getActivity())) {
                            memberEntity.mobileno = zTel;
                            refreshPage();
                            // Needed after refreshPage, which has just emptied the card container.
                            refreshCards();
                            if (inputDialog != null && inputDialog.isShowing()) inputDialog.dismiss();
                            SYSTools.showInfoBox("联系电话更新成功！", getActivity());
                            // Marks the screen as changed so the caller reloads its member list
                            // when this activity closes.
                            setResult(RESULT_OK);
                        }
                    }
                }).startLoad();

    }


}
