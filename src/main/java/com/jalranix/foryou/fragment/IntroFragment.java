package com.jalranix.foryou.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

/**
 * One page of HospitalMapActivity: the floor-map picture at imgUrl, set before the page is shown.
 */
public class IntroFragment extends BaseFragment {
    @BindView(R.id.map_iv)
    ImageView mapIv;

    public String imgUrl;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_intro;
    }

    @Override
    public boolean updatePage() {
        return (mapIv != null);
    }

    @Override
    public void initAfterViews() {
        FYApplication.loadBitmap(imgUrl, mapIv, null, 1);
    }
}
