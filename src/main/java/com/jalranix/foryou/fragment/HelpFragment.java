/*
 * Shows the QuestionList page, with inquiry parameters appended as a query string, in an
 * FYBrowserRL. It also registers a JavaScript listener so the page can ask the app to log in.
 */
package com.jalranix.foryou.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalranix.foryou.LoginActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;

import java.util.HashMap;

public class HelpFragment extends BaseFragment {
    @BindView(R.id.fy_browser)
    FYBrowserRL fyBrowser;
    @BindView(R.id.refresh_mrl)
    FrameLayout refreshMrl;

    /**
     * Login from the page first tries automatic login with the stored user info. It opens
     * LoginActivity only when autoLogin returns false, and both paths share the same listener.
     */
    private FYBrowserRL.BrowserJSListener browserLoginListener = new FYBrowserRL.BrowserJSListener() {
        @Override
        public void doLogin() {
            UserInfo userInfo = UserInfo.getUserInfo(getContext());
            PageLoader.LoginListener loginListener = new PageLoader.LoginListener() {
                @Override
                public void onLoginSuccess() {

                }

                @Override
                public void onLoginFailed() {

                }

                @Override
                public void onCancel() {

                }
            };
            if (!userInfo.autoLogin(getContext(), loginListener, false)) {
                //需要登录
                LoginActivity.startActivity(getContext(), loginListener, false);
            }
        }

        @Override
        public void nativeCalled(String params) {

        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_help;
    }

    @Override
    public boolean updatePage() {
        // Reports only whether the browser is bound; the page loads once, in initAfterViews.
        return (fyBrowser != null);
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");

        HashMap params = APIManager.getInquiryMap(getActivity());
        // The query string is appended after '?' to the API URL, and the result is logged before
        // loading.
        String url = APIType.QuestionList.getApiUrl() + "?" + APIManager.getUrlParameter(params);
        printf(url);
        fyBrowser.initDouboBrowser(url);
        fyBrowser.setBrowserJSListener(browserLoginListener);
        fyBrowser.enableGoBack();
    }
}
