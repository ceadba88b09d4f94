/*
 * Adds a medical card for one account member. The member and the list of card types arrive as
 * intent extras. The member's name, sex and birthday are shown read-only, and the user picks a
 * card type and types a card number. Changing the type refreshes that type's help images. The
 * toolbar text, the add button and the keyboard's done action all submit through add_tv, which
 * posts the form and finishes with RESULT_OK on success. Every exit without submitting goes
 * through onBackPressed and returns RESULT_CANCELED to the caller started by
 * startForResultActivity.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnerel.loader.ImageWorker;
import com.tool.utils.SYSTools;
import com.ui.BaseListItem;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.ui.OnRefreshListener;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.HashMap;

public class CardAddActivity extends RootActivity {

    @BindView(R.id.right_tv)
    TextView rightTv;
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
    @BindView(R.id.mdcCardTypeBli)
    BaseListItem mdcCardTypeBli;
    @BindView(R.id.mdcCardNumberBli)
    InputCommonItem mdcCardNumberBli;
    @BindView(R.id.help_tv)
    TextView helpTv;
    @BindView(R.id.help1_iv)
    ImageView help1Iv;
    @BindView(R.id.help2_iv)
    ImageView help2Iv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.skip_tv)
    TextView skipTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * The member the card is added for. Its id is sent with the request, and its canSkip flag
     * picks the title and reveals the skip button.
     */
    private AccountMemberListDT.MemberEntity memberEntity;
    /**
     * Feeds the type picker and maps the selected type name back to its entity, which holds the
     * help image urls.
     */
    private MedCardTypesDT medCardTypesDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are read back by class from the extras that startForResultActivity writes.
        memberEntity = BaseDT.readObjFromIntent(getIntent(), AccountMemberListDT.MemberEntity.class);
        medCardTypesDT = BaseDT.readObjFromIntent(getIntent(), MedCardTypesDT.class);
        setContentView(R.layout.activity_card_add);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        // The title wording depends on canSkip, the same flag that shows skipTv in refreshPage.
        setCommonToolbar(toolbar, memberEntity.canSkip ?
                "继续添加就诊卡" : "添加就诊卡");
        rightTv.setText("提交");
        refreshPage();
    }

    public void refreshPage() {
        // Input descriptors are looked up by numeric key and supply each row's label. Sex is shown
        // through the descriptor's getSelectValue mapping instead of the raw stored value.
        InputDT idt = InputSet.getIDT(1014);
        nameBli.setContent(idt.lab, memberEntity.username).setIcon20dp(R.drawable.self_info_id)
                .setIconTrans48().divGone();
        idt = InputSet.getIDT(1011);
        sexBli.setContent(idt.lab, idt.getSelectValue(memberEntity.sex)).setIcon20dp(R.drawable.self_info_sex)
                .setIconTrans48().divGone();
        idt = InputSet.getIDT(1012);
        birthBli.setContent(idt.lab, memberEntity.birthday).setIcon20dp(R.drawable.self_info_id)
                .setIconTrans48().divGone();
        // The type row starts on the default entity's name. Its listener reruns refreshHelpImg on
        // each selection change, so the help images follow the chosen type.
        mdcCardTypeBli.setContent(medCardTypesDT.getMedCardInputDT(), medCardTypesDT.getDefEntity().medicalcardname, new OnRefreshListener() {
            @Override
            public boolean doRefresh(Object obj) {
                refreshHelpImg();
                return false;
            }
        }).setIcon20dp(R.drawable.self_info_shebao)
                .setArrow(R.drawable.arrow_d)
                .setIconTrans48().divGone();
        // The number field starts empty. Pressing done on the keyboard submits through add_tv, the
        // same path as the buttons.
        mdcCardNumberBli.setContent(InputSet.getIDT(1021), "")
                .setIcon(R.drawable.self_info_shebao)
                .setImeActionListener(new InputCommonItem.ImeActionListener() {
                    @Override
                    public void actionDown() {
                        add_tv();
                    }
                }, EditorInfo.IME_ACTION_DONE);

        if (memberEntity.canSkip) {
            skipTv.setVisibility(View.VISIBLE);
        }
        // Runs once here so the help images match the default type before the user changes
        // anything.
        refreshHelpImg();
    }

    /**
     * Sets all help views to GONE first, so a type with fewer or no images leaves nothing behind
     * from the previous type. The caption is shown when either image url is non-empty.
     */
    private void refreshHelpImg() {
        help1Iv.setVisibility(View.GONE);
        help2Iv.setVisibility(View.GONE);
        helpTv.setVisibility(View.GONE);
        // Finds the entity by the text currently shown in the type row. A null result leaves all
        // three views hidden.
        MedCardTypesDT.MedCardTypeEntity entity = medCardTypesDT.getEntity(mdcCardTypeBli.getContent());
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.imgurl1)) {
                help1Iv.setVisibility(View.VISIBLE);
                helpTv.setVisibility(View.VISIBLE);
                FYApplication.loadBitmap(entity.imgurl1, help1Iv, new ImageWorker.ImgLoadListener() {
                    @Override
                    public void finished(Bitmap mBitmap, int type) {
                        if (mBitmap == null) {
                            return;
                        }
                        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) help1Iv
                                .getLayoutParams();
                        // Keeps the bitmap's aspect ratio at the view's current width. A 600 px
                        // wide view and a 400×300 bitmap give 600*300/400 = 450. Multiplying
                        // before dividing keeps integer precision.
                        llParams.height = help1Iv.getWidth()
                                * mBitmap.getHeight() / mBitmap.getWidth();
                        help1Iv
                                .setLayoutParams(llParams);
                    }

                    @Override
                    public void progress(int progress) {

                    }

                    @Override
                    public void canceled() {

                    }
                }, 1);
            }
            if (!TextUtils.isEmpty(entity.imgurl2)) {
                help2Iv.setVisibility(View.VISIBLE);
                helpTv.setVisibility(View.VISIBLE);
                FYApplication.loadBitmap(entity.imgurl2, help2Iv, new ImageWorker.ImgLoadListener() {
                    @Override
                    public void finished(Bitmap mBitmap, int type) {
                        if (mBitmap == null) {
                            return;
                        }
                        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) help2Iv
                                .getLayoutParams();
                        // Same aspect-ratio scaling as for the first image.
                        llParams.height = help2Iv.getWidth()
                                * mBitmap.getHeight() / mBitmap.getWidth();
                        help2Iv
                                .setLayoutParams(llParams);
                    }

                    @Override
                    public void progress(int progress) {

                    }

                    @Override
                    public void canceled() {

                    }
                }, 1);
            }
        }
    }

    /**
     * Entry point for callers: packs the member and card types into the intent and starts for a
     * result. The caller's onActivityResult then sees RESULT_OK if a card was added, or
     * RESULT_CANCELED if not.
     */
    public static void startForResultActivity(Activity activity, AccountMemberListDT.MemberEntity memberEntity, MedCardTypesDT medCardTypesDT, int requestCode) {
        Intent it = new Intent(activity, CardAddActivity.class);
        BaseDT.addToIntentExtr(it, memberEntity);
        BaseDT.addToIntentExtr(it, medCardTypesDT);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * right_tv and add_tv both submit. skip_tv leaves without adding and reports RESULT_CANCELED,
     * like the back key.
     */
    @OnClick({R.id.right_tv, R.id.add_tv, R.id.skip_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
            case R.id.add_tv:
                add_tv();
                break;
            case R.id.skip_tv:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Overridden so every exit that does not submit, including the home arrow and skip,
        // reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    void add_tv() {
        // Starts from the base request map for this member's id, then each input row adds its own
        // entries.
        HashMap<String, String> params = APIManager.getMedCardsMap(getActivity(), memberEntity.id);
        // The && short-circuits, so the number is checked only after the card type added its
        // content. If either call returns false, nothing is sent.
        if (mdcCardTypeBli.addContentToMap(params)
                && mdcCardNumberBli.addToMapAddCheck(params)
                ) {
        } else {
            return;
        }

        new PageLoader(getActivity(), APIType.AccountMedCardAdd, params, BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int type, BaseDT dt) {
                        // Only when checkRespError returns true is success shown and RESULT_OK set
                        // before finishing. Otherwise the screen stays open.
                        if (PageLoader.checkRespError(type, dt, getActivity())) {
                            SYSTools.showInfoBox("就诊卡添加成功！！", getActivity());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }).startLoad();
    }
}
