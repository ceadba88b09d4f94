/*
 * Shows one medical card with its number and type, in either a management mode or a selection
 * mode. Management mode offers delete and set-default buttons. Selection mode hides delete and
 * relabels the default button. refreshContent stores the card, the type list and the owner's
 * refresh listener on the view, and the click handlers read them back by class. Both network
 * actions, once they succeed, call the stored listener's doRefresh and
 * UserInfo.needUpdateDefEntity so the list and default card are reloaded.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.ui.InputDT;
import com.ui.OnRefreshListener;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.MedCardsDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class MedCardItem extends BaseView {

    public MedCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.med_card_item;
    }

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.status_tag_tv)
    TextView statusTagTv;
    @BindView(R.id.medCardNumBli)
    BaseListItem medCardNumBli;
    @BindView(R.id.medCardTypeBli)
    BaseListItem medCardTypeBli;
    @BindView(R.id.default_tv)
    TextView defaultTv;

    @Override
    public void initAfterViews() {

        // Runs once after the views are bound, giving each card a white background.
        setBackgroundResource(R.color.white);

    }

    /**
     * Set by refreshContent and read again inside the set-default callback, where select mode
     * suppresses the success message.
     */
    private boolean isSelectMode = false;

    /**
     * Returns early on a null card or type list, leaving the view as it was. In that case nothing
     * new is stored for the click handlers either.
     */
    public void refreshContent(InputDT medCardTypesDT, MedCardsDT.MedCardEntity medCardEntity, int viewPos, OnRefreshListener onRefreshListener, boolean isSelectMode) {
        if (medCardEntity == null) return;
        if (medCardTypesDT == null) return;
        this.isSelectMode = isSelectMode;
        Utils.setViewData(this, medCardEntity);
        Utils.setViewData(this, medCardTypesDT);
        Utils.setViewData(this, onRefreshListener);

        // The title appends viewPos to the fixed prefix, so position 2 ends in "2".
        titleTv.setText("就诊卡" + viewPos);

        // getSelectValue maps the card's type code to a display value from the type list, using
        // the list's own label.
        medCardTypeBli.setContent(medCardTypesDT.lab, medCardTypesDT.getSelectValue(medCardEntity.medicalcardtype)).setIcon20dp(R.drawable.self_info_shebao).setIconTrans48().divGone();
        medCardNumBli.setContent(InputSet.getIDT(1021).lab, medCardEntity.medicalcard).setIcon20dp(R.drawable.self_info_shebao).setIconTrans48().divGone();
        // In select mode the status tag marks only the default card. In management mode the
        // default card shows the tag, and every other card shows the set-default button instead.
        if (isSelectMode) {
            delTv.setVisibility(GONE);
            defaultTv.setText("选此卡就诊");
            if (medCardEntity.isDefalut()) {
                statusTagTv.setText("已选中");
                statusTagTv.setVisibility(VISIBLE);
            } else {
                statusTagTv.setVisibility(GONE);
            }
        } else {
            if (medCardEntity.isDefalut()) {
                defaultTv.setVisibility(GONE);
                statusTagTv.setVisibility(VISIBLE);
            } else {
                defaultTv.setVisibility(VISIBLE);
                statusTagTv.setVisibility(GONE);
            }
        }
    }

    /**
     * The default button calls doDefaultCard directly, without a confirmation dialog.
     */
    @OnClick({R.id.del_tv, R.id.default_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_tv:
                confirmDeleteCard();
                break;
            case R.id.default_tv:
                doDefaultCard();
                break;
        }
    }

    private void confirmDeleteCard() {
        new CommonDiaDialog(getContext(), true).setDiaTit("提示").setDiaCon("您确定要删除就诊卡吗?").
                setOkLab("确定").setCancelLab("不删除").
                setOkListener(new DialogButtonListener() {
                    @Override
                    public boolean onClickListener(BaseDialog dialog, View view) {
                        doDeleteCard();
                        return false;
                    }
                }).show();
    }

    /**
     * Relies on refreshContent having stored a card and a listener. Without them getViewData
     * returns nothing to read id, fid or doRefresh from.
     */
    private void doDeleteCard() {
        MedCardsDT.MedCardEntity medCardEntity = Utils.getViewData(MedCardItem.this, MedCardsDT.MedCardEntity.class);
        new PageLoader(getContext(), APIType.AccountMedCardDel, APIManager.getMedCardDelMap(getContext(), medCardEntity.id, medCardEntity.fid), BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int reqNetEvent, BaseDT baseDT) {
                        if (PageLoader.checkRespError(reqNetEvent, baseDT, getContext())) {
                            SYSTools.showInfoBox("就诊卡删除成功！！", getContext());
                            Utils.getViewData(MedCardItem.this, OnRefreshListener.class).doRefresh(null);
                            // Runs after the list refresh so later reads of the default card fetch
                            // it again.
                            UserInfo.needUpdateDefEntity(getContext());
                        }
                    }
                }).startLoad();
    }

    private void confirmDefaultCard() {
        new CommonDiaDialog(getContext(), true).setDiaTit("提示").setDiaCon("您确定要切换默认的就诊卡吗?").
                setOkLab("确定").setCancelLab("不切换").
                setOkListener(new DialogButtonListener() {
                    @Override
                    public boolean onClickListener(BaseDialog dialog, View view) {
                        doDefaultCard();
                        return false;
                    }
                }).show();
    }

    /**
     * Sends the same id and fid parameter map as delete, but to the set-default API.
     */
    private void doDefaultCard() {
        MedCardsDT.MedCardEntity medCardEntity = Utils.getViewData(MedCardItem.this, MedCardsDT.MedCardEntity.class);
        new PageLoader(getContext(), APIType.AccountMedCardDef, APIManager.getMedCardDelMap(getContext(), medCardEntity.id, medCardEntity.fid), BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int reqNetEvent, BaseDT baseDT) {
                        if (PageLoader.checkRespError(reqNetEvent, baseDT, getContext())) {
                            if (!isSelectMode) {
                                SYSTools.showInfoBox("设置默认就诊卡成功！！", getContext());
                            }
                            Utils.getViewData(MedCardItem.this, OnRefreshListener.class).doRefresh(null);
                            UserInfo.needUpdateDefEntity(getContext());
                        }
                    }
                }).startLoad();
    }
}
