/*
 * Shows a horizontally paged banner of server-supplied images that advances on its own and opens a
 * browser page when an image is tapped. loadBanner fetches a BannerListDT and hands it to
 * MVPAdapter, which builds one BannerImageView per entry, starts each image load and re-attaches
 * the page indicator. Auto-advance is driven by autoJumpRunnable posted on this view. onResume
 * starts it and onPause stops it, so the host must forward those calls for the banner to move.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.viewpagerindicator.CirclePageIndicator;
import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BannerListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动无限轮播图
 *
 */
public class HeaderBanner extends BaseView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.header_ll)
    FrameLayout headerLl;

    /**
     * True between onResume and onPause. The runnable checks it after each jump, so a run already
     * executing when onPause is called does not post another one.
     */
    private boolean onResuming = false;
    /**
     * Moves to the next page and wraps back to the first: with 3 pages and the current index at 2,
     * (2 + 1) % 3 gives 0. The count check skips the jump before any banner has loaded, which also
     * avoids a modulo by zero.
     */
    private Runnable autoJumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (mvpAdapter.getCount() > 0)
                viewpager.setCurrentItem((viewpager.getCurrentItem() + 1) % mvpAdapter.getCount());
            // Delay call
            if (onResuming)
                HeaderBanner.this.postDelayed(autoJumpRunnable, 5000);
        }
    };
    private MVPAdapter mvpAdapter = new MVPAdapter();
    private BannerListDT bannerListDT;

    public HeaderBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The accent colour fills the header behind the pager, including before any banner image
        // is set.
        this.setBackgroundResource(R.color.app_accent);
    }

    @Override
    public void initAfterViews() {
        viewpager.setAdapter(mvpAdapter);
    }

    public void onPause() {
        onResuming = false;
        HeaderBanner.this.removeCallbacks(autoJumpRunnable);
    }

    public void onResume() {
        onResuming = true;
        // Removing any pending run first keeps a single chain of jumps alive if onResume is called
        // twice. The first jump comes after 1 s and later ones every 5 s.
        HeaderBanner.this.removeCallbacks(autoJumpRunnable);
        HeaderBanner.this.postDelayed(autoJumpRunnable, 1000);
    }

    public void loadBanner() {
        new PageLoader(getContext(), APIType.BannerList, APIManager.getUserTokenMap(getContext()), BannerListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int flag, BaseDT obj) {
                // The adapter is rebuilt only when checkRespError accepts the response; otherwise
                // the current pages stay as they are.
                if (PageLoader.checkRespError(flag, obj, getContext())) {
                    bannerListDT = (BannerListDT) obj;
                    mvpAdapter.updateBanner(bannerListDT);
                }
            }
        }).startBackgroundLoad();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.header_banner;
    }

    protected class BannerImageView extends AppCompatImageView {
        private BannerListDT.BannerEntity bannerItem;

        public BannerImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void updateBanner(final BannerListDT.BannerEntity bannerItem) {
            this.bannerItem = bannerItem;
            // Each tap opens the browser with this banner's data and title, with a back listener
            // that does nothing.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FYBrowserActivity.startFYBrowserWithToolBar(getContext(), bannerItem.data, bannerItem.title,
                            true, new FYBrowserRL.BrowserBackListener() {
                                @Override
                                public void onBrowserBack(String message) {
                                }
                            });
                }
            });
        }
    }

    public class MVPAdapter extends PagerAdapter {

        private List<View> mListViews = new ArrayList<>();

        /**
         * Discards the old pages and creates one full-size, stretched image view per entry of
         * dt.listM, in list order, starting each bitmap load into its view. notifyDataSetChanged
         * makes the pager read getCount again. The indicator is then attached on every reload.
         */
        private void updateBanner(BannerListDT dt) {
            mListViews.clear();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            for (BannerListDT.BannerEntity id : dt.listM) {
                BannerImageView view = new BannerImageView(getContext(), null);
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.updateBanner(id);
                mListViews.add(view);
                FYApplication.loadBitmap(id.img, view, null, 1);
            }
            notifyDataSetChanged();

            indicator.setViewPager(viewpager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. mListViews still holds it, so instantiateItem can add the
            // same object back when that page returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the view itself, so an identity check is enough.
            return arg0 == arg1;
        }
    }
}
