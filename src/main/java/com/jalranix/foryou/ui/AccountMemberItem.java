/*
 * Shows one family member row in the account member list and handles its buttons in two modes
 * chosen by the caller. refreshContent fills the texts and shows either the default and delete
 * controls or a selection marker. It also stores the member entity and the list's
 * MaterialRefreshLayout on the view with Utils.setViewData. The click handlers read both objects
 * back with Utils.getViewData, so refreshContent must run before any click is handled. Delete and
 * set-default go through PageLoader requests; on success the list is auto-refreshed or the click
 * is passed up through onFatherClick.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.refresh.MaterialRefreshLayout;
import com.jalranix.foryou.R;
import com.jalranix.foryou.AccountMemberActivity;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class AccountMemberItem extends BaseView {

    @BindView(R.id.status_tag_tv)
    TextView statusTagTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.id_card_lab_tv)
    TextView idCardLabTv;
    @BindView(R.id.id_card_tv)
    TextView idCardTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.status_lab_tv)
    TextView statusLabTv;
    @BindView(R.id.select_iv)
    ImageView selectIv;

    // 2: plain list mode; any other value means the item is used to pick a member
    private int selectMode = AccountMemberActivity.Sel_Mode_None;

    public AccountMemberItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null entity returns at once, so the row keeps its earlier content. selectMode is stored
     * first because onClick and doDefaultMemberSelMode branch on it later.
     */
    public void refreshContent(AccountMemberListDT.MemberEntity data, MaterialRefreshLayout materialRefreshLayout, int _selectMode) {
        if (data == null)
            return;
        selectMode = _selectMode;
        // Both objects are attached to this view so the click handlers can fetch them by class.
        // The refresh layout is the one autoRefresh is called on after a delete or a default
        // change.
        Utils.setViewData(this, data);
        Utils.setViewData(this, materialRefreshLayout);
        nameTv.setText(data.username);
        telTv.setText(data.mobileno);
        idCardTv.setText(data.cardno);
        birthTv.setText(data.birthday);
        // The caption is the entity's card-type label plus a fixed suffix, so each card type gets
        // its own caption.
        idCardLabTv.setText(data.getCardtypeLab() + "号:");

        // In list mode exactly one of defaultTv and statusTagTv is visible: the tag for the
        // default member, and the set-default button for every other member.
        if (selectMode == AccountMemberActivity.Sel_Mode_None) {
            selectIv.setVisibility(View.GONE);
            if (data.isDefalut()) {
                defaultTv.setVisibility(View.GONE);
                statusTagTv.setVisibility(View.VISIBLE);
            } else {
                defaultTv.setVisibility(View.VISIBLE);
                statusTagTv.setVisibility(View.GONE);
            }
            statusLabTv.setVisibility(data.hasMdcCard() ? View.GONE : View.VISIBLE);
        } else {
            // In selection mode the default controls are hidden and the select icon is on for the
            // default member and off otherwise. delTv is relabelled here and acts as the edit
            // entry passed up to the parent.
            selectIv.setVisibility(View.VISIBLE);
            defaultTv.setVisibility(View.GONE);
            statusTagTv.setVisibility(View.GONE);
            selectIv.setImageResource(data.isDefalut() ? R.drawable.select_on : R.drawable.select_off);
            statusLabTv.setVisibility(data.hasMdcCard() ? View.GONE : View.VISIBLE);
            delTv.setText("修改");
        }
    }

    @OnClick({R.id.del_tv, R.id.default_tv, R.id.root_ll})
    public void onClick(View view) {
        // The same three views mean different actions per mode. In selection mode default_tv does
        // nothing, and it is hidden there anyway.
        if (selectMode == AccountMemberActivity.Sel_Mode_None) {
            switch (view.getId()) {
                case R.id.del_tv:
                    confirmDeleteMember();
                    break;
                case R.id.default_tv:
                    doDefaultMember();
                    break;
                case R.id.root_ll:
                    onFatherClick(this);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.del_tv:
                    // The parent receives this item as the view here but rootLl after a pick,
                    // which lets it tell an edit tap from a selection.
                    onFatherClick(this);
                    break;
                case R.id.default_tv:
                    break;
                case R.id.root_ll:
                    doDefaultMemberSelMode();
                    break;
            }
        }
    }

    /**
     * Deletion runs only from the dialog's OK button; the cancel button leaves the member
     * untouched.
     */
    private void confirmDeleteMember() {
        new CommonDiaDialog(getContext(), true).setDiaTit("提示").setDiaCon("您确定要删除家庭成员吗?")
                .setOkLab("确定").setCancelLab("不删除").setOkListener(new DialogButtonListener() {
            @Override
            public boolean onClickListener(BaseDialog baseDialog, View view) {
                doDeleteMember();
                return false;
            }
        }).show();
    }

    /**
     * Sends the delete request with the id of the entity stored by refreshContent. When
     * checkRespError returns true, the list reloads through autoRefresh and
     * UserInfo.needUpdateDefEntity is called.
     */
    private void doDeleteMember() {
        new PageLoader(getContext(), APIType.AccountDelete, APIManager.getAccountDeleteMap(getContext(),
                Utils.getViewData(this, AccountMemberListDT.MemberEntity.class).id), BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int reqType, BaseDT data) {
                        if (PageLoader.checkRespError(reqType, data, getContext())) {
                            SYSTools.showInfoBox("家庭成员删除成功！！", getContext());
                            Utils.getViewData(AccountMemberItem.this, MaterialRefreshLayout.class).autoRefresh();
                            UserInfo.needUpdateDefEntity(getContext());
                        }
                    }
                }).startLoad();
    }

    private void confirmDefaultMember() {
        new CommonDiaDialog(getContext(), true).setDiaTit("提示").setDiaCon("您确定要切换默认的家庭成员吗?")
                .setOkLab("确定").setCancelLab("不切换").setOkListener(new DialogButtonListener() {
            @Override
            public boolean onClickListener(BaseDialog baseDialog, View view) {
                doDefaultMember();
                return false;
            }
        }).show();
    }

    /**
     * Sends an AccountSetDefault request with the stored entity's id; on success it runs the same
     * notice, list reload and UserInfo update as doDeleteMember.
     */
    private void doDefaultMember() {
        new PageLoader(getContext(), APIType.AccountSetDefault, APIManager.getAccountDeleteMap(getContext(),
                Utils.getViewData(this, AccountMemberListDT.MemberEntity.class).id), BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int reqType, BaseDT data) {
                        if (PageLoader.checkRespError(reqType, data, getContext())) {
                            SYSTools.showInfoBox("默认就诊者已更新", getContext());
                            Utils.getViewData(AccountMemberItem.this, MaterialRefreshLayout.class).autoRefresh();
                            UserInfo.needUpdateDefEntity(getContext());
                        }
                    }
                }).startLoad();
    }

    /**
     * Checks the member against the selection mode before picking it. Sel_Mode_MumIDCard needs
     * isMum and an ID-card type, Sel_Mode_Mum needs isMum, and any other mode accepts every
     * member. A failed check shows a message and returns without passing the click up.
     */
    private void doDefaultMemberSelMode() {
        AccountMemberListDT.MemberEntity data = Utils.getViewData(this, AccountMemberListDT.MemberEntity.class);
        if (selectMode == AccountMemberActivity.Sel_Mode_MumIDCard) {
            if (!data.isMum()) {
                SYSTools.showInfoBox("请选择孕妈", getContext());
                return;
            }
            if (!data.isIDCardType()) {
                SYSTools.showInfoBox("绑定的证件必须是身份证！", getContext());
                return;
            }
        } else if (selectMode == AccountMemberActivity.Sel_Mode_Mum) {
            if (!data.isMum()) {
                SYSTools.showInfoBox("请选择孕妈", getContext());
                return;
            }
        }
        // A member that is already default is passed up at once with no request. Any other member
        // is first made default, and the parent hears of the pick only if that request succeeds.
        if (data.isDefalut()) {
            onFatherClick(rootLl);
        } else {
            new PageLoader(getContext(), APIType.AccountSetDefault, APIManager.getAccountDeleteMap(getContext(),
                    data.id), BaseDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int reqType, BaseDT data) {
                            // Here data is the BaseDT response; it hides the member entity of the
                            // same name in the enclosing method.
                            if (PageLoader.checkRespError(reqType, data, getContext())) {
                                SYSTools.showInfoBox("默认就诊者已更新", getContext());
                                UserInfo.needUpdateDefEntity(getContext());
                                onFatherClick(rootLl);
                            }
                        }
                    }).startLoad();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.account_member_item;
    }

    @Override
    public void initAfterViews() {

    }
}
