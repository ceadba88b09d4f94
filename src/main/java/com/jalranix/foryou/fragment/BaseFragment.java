/*
 * Base class for the app's fragments: it inflates the subclass layout, binds its views with
 * ButterKnife, then calls initAfterViews. It also keeps a needs-update flag that is acted on when
 * the fragment resumes or becomes visible to the user. Subclasses supply the layout id, the setup
 * that runs after binding, and updatePage, which returns false when its views are not ready so the
 * update is retried later. Lifecycle callbacks are logged through printf.
 */
package com.jalranix.foryou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tool.utils.LogUtil;
import com.tool.utils.SYSTools;

public abstract class BaseFragment extends Fragment {
    public void printf(String str) {
        LogUtil.e(this.getClass(), str);
    }

    private Unbinder unbinder;

    public void toast(String str) {
        SYSTools.showInfoBox(str, getActivity());
    }

    public abstract int getLayoutResID();

    public abstract void initAfterViews();

    private boolean mNeedUpdate = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so it is not attached here. Binding must follow
        // inflation because initAfterViews reads the bound fields.
        View rootview = inflater.inflate(getLayoutResID(), null);
        unbinder = ButterKnife.bind(this, rootview);

        initAfterViews();

        return rootview;
    }

    public void refreshUI() {

    }

    public void needUpdate() {
        mNeedUpdate = true;
    }

    public abstract boolean updatePage();

    /**
     * Returns true whenever an update was attempted. Example: the flag is true and updatePage
     * returns false, so the flag stays true and the next resume or visibility change tries again;
     * a true result clears it until needUpdate is called.
     */
    public boolean checkAndDoUpdate() {
        if (mNeedUpdate) {
            mNeedUpdate = !updatePage();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        printf("On onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        printf("On Resume");

        checkAndDoUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        printf("On Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        printf("On onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        printf("On onDestroy");
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        printf("setMenuVisibility " + menuVisible);
        // Keeps the root view's visibility in step with menu visibility, and is skipped while no
        // view exists yet.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        printf("setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkAndDoUpdate();
        }
    }

    public int getScrollY(){
        return 0;
    }
}
