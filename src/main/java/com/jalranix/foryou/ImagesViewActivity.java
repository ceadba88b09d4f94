/*
 * Full-screen image viewer. startImagesViewActivity packs a URL list and a start index into the
 * intent, and onCreate unpacks them. initAfterViews then builds a pager whose pages are zoomable
 * PhotoViews, each loading one URL, with a line indicator and the start page selected. The back
 * icon finishes the activity.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.selnerel.loader.ImageConfig;
import com.viewpagerindicator.LinePageIndicator;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ImageUrlsDT;

import java.util.List;

public class ImagesViewActivity extends RootActivity {

    /**
     * One config shared by every loadBitmap call on every page.
     */
    private ImageConfig imageConfig = ImageConfig.getImageCfg(810, false);

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.header_ll)
    FrameLayout headerLl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;

    private ImageUrlsDT imageUrlsDT;
    private MVPAdapter mvpAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrlsDT = BaseDT.readObjFromIntent(getIntent(), ImageUrlsDT.class);
        setContentView(R.layout.activity_images_vp);
    }


    public static void startImagesViewActivity(Context context, List<String> urls, int select_index) {
        Intent intent = new Intent(context, ImagesViewActivity.class);
        ImageUrlsDT imageUrlsDT = new ImageUrlsDT();
        imageUrlsDT.imageUrls = urls;
        imageUrlsDT.selectIndex = select_index;
        BaseDT.addToIntentExtr(intent, imageUrlsDT);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    void back_iv() {
        finish();
    }

    public class MVPAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is the PhotoView itself, so removal here and isViewFromObject both
            // work by identity.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is built whenever the pager needs a position. The view is added to the
            // container before its load starts, and destroyItem removes it once it leaves the
            // pager's kept range.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setBackgroundResource(R.color.grey900);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            FYApplication.loadBitmap(imageUrlsDT.imageUrls.get(position), photoView, null, 1, imageConfig);
            return photoView;
        }

        @Override
        public int getCount() {
            // imageUrlsDT and its list must be non-null here; the page count follows the list
            // size.
            return imageUrlsDT.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        mvpAdapter = new MVPAdapter();
        viewpager.setAdapter(mvpAdapter);
        indicator.setViewPager(viewpager);
        // ViewPager clamps an out-of-range index. For example, with 3 URLs an index of 5 opens
        // page 2 and -1 opens page 0.
        viewpager.setCurrentItem(imageUrlsDT.selectIndex);
    }
}
