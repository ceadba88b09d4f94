/*
 * Shows the personal-center screen: a login/register panel when no user is signed in, or a
 * scrolling menu with the user's avatar, nickname and mobile number when one is. onCreateView
 * binds the annotated views through ButterKnife. refreshUI switches between the two states and
 * fills the menu rows; it is reached from updatePage, after logout and after a successful login.
 * onClick dispatches by comparing the clicked view against the bound fields, opening other
 * screens, a web page, or an info box for rows still under construction.
 */
package com.jalranix.foryou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tool.utils.SYSTools;
import com.ui.BaseListItem;
import com.jalranix.foryou.AccountMemberActivity;
import com.jalranix.foryou.AppointMyDayOrdersActivity;
import com.jalranix.foryou.AppointMyOrdersActivity;
import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.LoginActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.RegisterActivity;
import com.jalranix.foryou.SelfInfoActivity;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.HeaderRounded;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;

public class SelfCenterFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.user_header)
    HeaderRounded userHeader;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.base_info_bli)
    BaseListItem baseInfoBli;
    @BindView(R.id.home_member_bli)
    BaseListItem homeMemberBli;
    @BindView(R.id.message_bli)
    BaseListItem messageBli;
    @BindView(R.id.my_order_bli)
    BaseListItem myOrderBli;
    @BindView(R.id.my_day_order_bli)
    BaseListItem myDayOrderBli;
    @BindView(R.id.my_question_bli)
    BaseListItem myQuestionBli;
    @BindView(R.id.my_favor_bli)
    BaseListItem myFavorBli;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * The ScrollView holding the signed-in menu; refreshUI always puts it and loginLl in opposite
     * visibility states.
     */
    @BindView(R.id.refresh_mrl)
    ScrollView refreshMrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills every @BindView field from the view the superclass inflated;
        // until then the fields are null, which updatePage detects through refreshMrl.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_self_center;
    }

    @Override
    public boolean updatePage() {
        // A null refreshMrl means binding has not run yet, so false is returned and refreshUI is
        // never run against null fields.
        if (refreshMrl != null) {
            refreshUI();
            return true;
        }

        return false;
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");
        checkAndDoUpdate();
    }

    public void refreshUI() {
        // Login state is read fresh from UserInfo on every call, so the same method serves first
        // display, logout and login success.
        if (UserInfo.getIsLogin(getContext())) {
            loginLl.setVisibility(View.GONE);
            refreshMrl.setVisibility(View.VISIBLE);

            // Both colours are looked up once and shared by all seven menu rows.
            int primaryColor = getResources().getColor(R.color.text_primary);
            int secondaryColor = getResources().getColor(R.color.text_secondary);

            // Each row gets a title, an optional right-hand text (only the family-member row has
            // one, 管理, "manage"), the same arrow, the two colours and its own icon; the seven rows
            // are basic info, family members, messages, appointments, registrations, questions and
            // favourite experts.
            baseInfoBli.setContent("基本信息", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_baseinfo);
            homeMemberBli.setContent("家庭成员", "管理").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_member);
            messageBli.setContent("我的消息", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_message);
            myOrderBli.setContent("我的预约", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_appoint);
            myDayOrderBli.setContent("我的挂号", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_appoint);
            myQuestionBli.setContent("我的问题", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_question);
            myFavorBli.setContent("收藏的专家", "").setArrow(R.drawable.arrow_d).setTextCol(primaryColor, secondaryColor).setIcon20dp(R.drawable.uc_start);

            // The header reads the avatar URL, nickname and mobile number from the stored loginDT;
            // emailTv is given mobileno.
            UserInfo userInfo = UserInfo.getUserInfo(getContext());
            userHeader.refreshContent(userInfo.loginDT.imageurl);
            nameTv.setText(userInfo.loginDT.nickname);
            emailTv.setText(userInfo.loginDT.mobileno);
        } else {
            loginLl.setVisibility(View.VISIBLE);
            refreshMrl.setVisibility(View.GONE);
        }

        // Listeners are set in both states; setOnClickListener replaces any earlier listener, so
        // repeated refreshes do not stack handlers.
        baseInfoBli.setOnClickListener(this);
        homeMemberBli.setOnClickListener(this);
        messageBli.setOnClickListener(this);
        myOrderBli.setOnClickListener(this);
        myDayOrderBli.setOnClickListener(this);
        myQuestionBli.setOnClickListener(this);
        myFavorBli.setOnClickListener(this);

        logoutTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; the favourite-experts and
        // messages rows only show an "under construction, stay tuned" info box, and a view
        // matching none of the fields does nothing.
        if (view == baseInfoBli) {
            // 基本信息
            Intent intent = new Intent(getContext(), SelfInfoActivity.class);
            startActivity(intent);
        } else if (view == myFavorBli) {
            // 收藏的专家
            SYSTools.showInfoBox("正在努力建设中，敬请期待！", getContext());
        } else if (view == messageBli) {
            // 我的消息
            SYSTools.showInfoBox("正在努力建设中，敬请期待！", getContext());
        } else if (view == homeMemberBli) {
            // 家庭成员
            AccountMemberActivity.startActivity(getContext());
        } else if (view == myQuestionBli) {
            // 我的问题
            String urlToShow = APIType.MyQuestion.getApiUrl() + "?" + APIManager.getUrlParameter(APIManager.getUserIdMap(getActivity()));
            // The URL is the MyQuestion API address, then "?", then the user-id map turned into
            // parameters by APIManager; it opens in the in-app browser with a toolbar titled 我的问题
            // ("My questions").
            FYBrowserActivity.startFYBrowserWithToolBar(getActivity(), urlToShow, "我的问题", true, null);
        } else if (view == myOrderBli) {
            // 我的预约
            AppointMyOrdersActivity.startActivity(getActivity());
        } else if (view == myDayOrderBli) {
            // 我的挂号
            AppointMyDayOrdersActivity.startActivity(getActivity());
        } else if (view == logoutTv) {
            // 注销
            UserInfo userInfo = UserInfo.getUserInfo(getContext());
            // After logout, refreshUI re-reads the login state and, once it reports signed out,
            // shows the login panel.
            userInfo.logout(getContext());
            refreshUI();
        } else if (view == registerTv) {
            // 注册
            Intent intent = new Intent(getActivity(), RegisterActivity.class);
            startActivity(intent);
        } else if (view == loginTv) {
            // 登录
            if (!UserInfo.getUserInfo(getContext()).autoLogin(getContext(), new PageLoader.LoginListener() {
                // autoLogin reports through this listener: success redraws the signed-in view,
                // failure falls back to the login screen, and cancel does nothing.
                @Override
                public void onLoginSuccess() {
                    refreshUI();
                }

                @Override
                public void onLoginFailed() {
                    jumpToLoginPage();
                }

                @Override
                public void onCancel() {
                }
            }, false)) {
                // A false return from autoLogin also opens the login screen, so both this path and
                // onLoginFailed end in jumpToLoginPage.
                jumpToLoginPage();
            }
        }
    }

    /**
     * Reached from the login tap when autoLogin returns false or reports failure.
     */
    private void jumpToLoginPage() {
        // Two listeners are involved: the one registered with setFatherLoginListener redraws this
        // screen on success, while the one passed to startActivity ignores all three outcomes.
        LoginActivity.setFatherLoginListener(new PageLoader.LoginListener() {
            @Override
            public void onLoginSuccess() {
                refreshUI();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onLoginFailed() {

            }
        });
        LoginActivity.startActivity(getActivity(), new PageLoader.LoginListener() {
            @Override
            public void onLoginSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onLoginFailed() {

            }
        }, false);
    }
}
