/*
 * Application class that keeps a static reference to itself and a single image loader that is
 * created lazily. The first loadBitmap or downloadBitmap call creates the loader and the three
 * ImageConfig sizes, using resources from the stored application instance. All later calls share
 * that loader and its caches.
 */
package com.jalranix.foryou;

import android.app.Application;
import android.widget.ImageView;

import com.selnerel.loader.ImageConfig;
import com.selnerel.loader.ImageLoader;
import com.selnerel.loader.ImageWorker;
import com.tool.utils.DConst;

public class FYApplication extends Application {

    /**
     * The three ImageConfig fields stay null until the first load or download call runs
     * initImgLoader.
     */
    public static ImageConfig IC_Header;

    public static ImageConfig IC_RHeader;
    public static ImageConfig IC_RHeader72;

    private static ImageLoader mWaterFallImageLoader;
    private static FYApplication self;



    @Override
    public void onCreate() {
        super.onCreate();
        // initImgLoader reads resources through self, so image calls must come after this method
        // has run.
        self=this;
    }

    public static void loadBitmap(String url,
                                  ImageView imageView,
                                  ImageWorker.ImgLoadListener imgLoadListener,
                                  int loadType)
    {
        // Loads the image with no explicit ImageConfig; the overload below passes one.
        if (mWaterFallImageLoader == null) {
            initImgLoader();
        }
        mWaterFallImageLoader.loadImage(url, imageView,imgLoadListener, loadType,null);
    }


    public static void loadBitmap(String url,
                                  ImageView imageView,
                                  ImageWorker.ImgLoadListener imgLoadListener,
                                  int loadType,
                                  ImageConfig imageConfig)
    {
        if (mWaterFallImageLoader == null) {
            initImgLoader();
        }
        mWaterFallImageLoader.loadImage(url, imageView,imgLoadListener, loadType,imageConfig);
    }

    /**
     * 下载图片专用
     */
    public static void downloadBitmap(String url,
                                      ImageWorker.ImgLoadListener imgLoadListener)
    {
        if (mWaterFallImageLoader == null)
        {
            initImgLoader();
        }
        mWaterFallImageLoader.downLoadImage(url, imgLoadListener);
    }



    private static void initImgLoader()
    {
        // The sizes come from dimension resources, or 72 converted to pixels, and are fixed when
        // the loader is first created.
        IC_RHeader=ImageConfig.getImageCfg(self.getResources().getDimensionPixelOffset(R.dimen.base_h_small_h));
        IC_Header=ImageConfig.getImageCfg(self.getResources().getDimensionPixelOffset(R.dimen.base_h_normal_l));
        IC_RHeader72=ImageConfig.getImageCfg(DConst.getPx(72));
        mWaterFallImageLoader = new ImageLoader(self);
        mWaterFallImageLoader.setLoadingImage(R.drawable.imgloading);
        mWaterFallImageLoader.setFailedImage(R.drawable.imgfail);
        // Images appear without a fade, and setExitTasksEarly(false) leaves pending loads running.
        mWaterFallImageLoader.setImageFadeIn(false);
        mWaterFallImageLoader.setExitTasksEarly(false);
    }

    /**
     * Call only after a load or download has created the loader; true also clears the disk cache
     * along with the others.
     */
    public static void clearBitmap(boolean clearDisk){
        mWaterFallImageLoader.getImageCache().clearCaches(clearDisk);
    }

}
