/*
 * Lists the family members linked to the account inside a pull-to-refresh layout, loading the list
 * from the server on each refresh. A mode value from the intent sets the title and whether the add
 * button and the notice are shown. Tapping a member opens AccountDetailActivity, and the add
 * buttons open AccountAddActivity. Both need the card-type list, which is fetched once on demand,
 * cached in medCardTypesDT, and then the same action is retried. A RESULT_OK from either screen
 * triggers a fresh reload.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.MaterialRefreshListener;
import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.MedCardTypesDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.AccountMemberItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.foryou.utils.Utils;

/**
 * 就诊人列表
 */

public class AccountMemberActivity extends RootActivity implements View.OnClickListener {
    /**
     * Mode values passed under the "mode" extra. Sel_Mode_None is the management view and the only
     * mode that shows the add button and the notice.
     */
    public static final int Sel_Mode_Mum = 0;
    public static final int Sel_Mode_Com = 1;
    public static final int Sel_Mode_None = 2;
    public static final int Sel_Mode_MumIDCard = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.contentLL)
    LinearLayout contentLL;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.notify_tv)
    TextView notifyTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    private AccountMemberListDT memberListDT;
    /**
     * Null until loadMedCardTypes succeeds; both the add and the detail screens need it.
     */
    private MedCardTypesDT medCardTypesDT;
    private int selMode = Sel_Mode_None;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selMode = getIntent().getIntExtra("mode", Sel_Mode_None);
        setContentView(R.layout.activity_account_member);
    }

    public static void startForResultActivity(Activity father, int selectMode, int requestCode) {
        Intent intent = new Intent(father, AccountMemberActivity.class);
        intent.putExtra("mode", selectMode);
        father.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, getTBTitle());
        rightTv.setText("添加");
        rightTv.setVisibility(selMode == Sel_Mode_None ? View.VISIBLE : View.GONE);
        notifyTv.setVisibility(selMode == Sel_Mode_None ? View.VISIBLE : View.GONE);
        initRecyclerView();
        // autoRefresh starts the pull-to-refresh, whose listener set just above calls loadPage.
        materialRefresh.autoRefresh();
    }

    private String getTBTitle() {
        switch (selMode) {
            case Sel_Mode_Com:
                return "选择就诊人";
            // Both pregnant-mother modes share one title.
            case Sel_Mode_MumIDCard:
            case Sel_Mode_Mum:
                return "选择孕妈";
            case Sel_Mode_None:
            default:
                return "家庭成员管理";
        }
    }

    @OnClick({R.id.right_tv, R.id.add_tv})
    void right_tv() {
        if (medCardTypesDT != null) {
            AccountAddActivity.startForResultActivity(getActivity(), medCardTypesDT, 100);
        } else {
            loadMedCardTypes(new LoaderListener() {
                @Override
                public void networkCallback(int postType, BaseDT bDT) {
                    right_tv();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens (request 100 and 200) end up here; the request code is not checked.
        if (resultCode == RESULT_OK) {
            materialRefresh.autoRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        UserInfo.checkAndUpdateDefEntity(this);
    }

    @Override
    public void onClick(final View v) {
        // A tap on a member row opens its details in non-select mode with request 200, and the
        // member is read from the clicked view. The row test runs first, so only other
        // LinearLayout clicks fall through to close the screen with RESULT_OK.
        if (v instanceof AccountMemberItem) {
            if (medCardTypesDT != null) {
                AccountDetailActivity.startActivityForResult(getActivity(),
                        Utils.getViewData(v, AccountMemberListDT.MemberEntity.class), medCardTypesDT, 200, false);
            } else {
                loadMedCardTypes(new LoaderListener() {
                    @Override
                    public void networkCallback(int postType, BaseDT bDT) {
                        onClick(v);
                    }
                });
            }
        } else if (v instanceof LinearLayout) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Stores the types and calls callBack only when the response passes checkRespError, so callers
     * can rely on medCardTypesDT being non-null inside their callback.
     */
    public void loadMedCardTypes(final LoaderListener callBack) {

        new PageLoader(getActivity(), APIType.AccountMedCardTypes, APIManager.getUidAndHospitalMap(getActivity()), MedCardTypesDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int postType, BaseDT bDT) {
                        if (PageLoader.checkRespError(postType, bDT, getActivity())) {
                            medCardTypesDT = (MedCardTypesDT) bDT;
                            medCardTypesDT.getMedCardInputDT();
                            if (callBack != null) callBack.networkCallback(postType, bDT);
                        }
                    }
                }).startLoad();
    }


    /**
     * Only pull-to-refresh does work; the load-more and finish hooks are left empty.
     */
    private void initRecyclerView() {

        materialRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }

            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * Handles three outcomes: an empty list shows an error page whose button starts the add flow;
     * a list with entries is drawn and the error page is removed; a failed response shows an error
     * page with false. In every case load-more is turned off and the refresh spinner is stopped.
     */
    public void loadPage() {
        new PageLoader(getActivity(), APIType.AccountMemberList, APIManager.getUidAndHospitalMap(getActivity()), AccountMemberListDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int postType, BaseDT bDT) {
                        if (PageLoader.checkRespError(postType, bDT, getActivity())) {
                            memberListDT = (AccountMemberListDT) bDT;
                            if (memberListDT.entityList == null || memberListDT.entityList.size() <= 0) {
                                materialRefresh.showErrorPage(null, true).updateErrorPage(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                right_tv();
                                            }
                                        }, R.drawable.loading_empty, "您还没有绑定就诊人，赶快绑定吧！", "添加就诊人");
                            } else {
                                refreshPage();
                                materialRefresh.disMissErrorPage();
                            }
                        } else {
                            materialRefresh.showErrorPage(null, false);
                        }
                        materialRefresh.setLoadMore(false);
                        materialRefresh.finishRefresh();
                    }
                }).startBackgroundLoad();

    }

    /**
     * Rebuilds the list from memberListDT, which must already be loaded. Each row gets this
     * activity as its click listener, so taps reach onClick, and it is given the refresh layout
     * and the current mode.
     */
    public void refreshPage() {
        contentLL.removeAllViews();
        // An empty or missing list leaves the container cleared.
        if (memberListDT.entityList == null || memberListDT.entityList.size() <= 0) return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (AccountMemberListDT.MemberEntity mem : memberListDT.entityList) {
            AccountMemberItem accountMemberItem = new AccountMemberItem(getActivity(), null);
            contentLL.addView(accountMemberItem, layoutParams);
            accountMemberItem.setFatherOnclickListener(this);
            accountMemberItem.refreshContent(mem, materialRefresh, selMode);
        }
    }


}
