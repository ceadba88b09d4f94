/*
 * Shows a web page in an FYBrowserRL browser view, loading the current webUrl once the views are
 * bound and reloading it on update.
 */
package com.jalranix.foryou.fragment;

import android.view.View;

import butterknife.BindView;

import com.jalranix.foryou.R;
import com.jalranix.foryou.data.DptListDT2;
import com.jalranix.foryou.ui.FYBrowserRL;

public class DptIntroFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fy_browser)
    FYBrowserRL fyBrowser;

    private DptListDT2.DptEntity dptEntity;
    private String webUrl ="https://static.example/pages/ertongbaojian.html";

    @Override
    public void initAfterViews() {
        printf("initAfterViews");
        fyBrowser.initDouboBrowser(webUrl);
    }

    @Override
    public boolean updatePage() {
        if (fyBrowser != null) {
            fyBrowser.reloadUrl(webUrl);
            return true;
        }
        return false;
    }

    /**
     * The URL is stored first, so if the browser is not bound yet, initAfterViews later opens the
     * new page instead of the default.
     */
    public void updateDptInfo(DptListDT2.DptEntity entity,String url) {
        webUrl =url;
        dptEntity = entity;
        if (fyBrowser != null){
            fyBrowser.reloadUrl(webUrl);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_dpt_intro;
    }

    @Override
    public void onClick(View view) {

    }
}
