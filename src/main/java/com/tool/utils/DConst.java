/*
 * Computes one scale factor from the display against a 720x1200 portrait baseline and converts
 * sizes with it. initDensity must run first; later calls are ignored, and until then scales stays
 * 1.
 */
package com.tool.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 界面资源计算处理类
 *
 */
public final class DConst {
	private static boolean isInitTag=false;
	public static final float screenDx=0.6f;  //宽高比阈值, 决定按高度还是按宽度计算缩放倍数
	public static float scales=1;
	public static final int standWidth=720;
	public static final int standHeight=1200;
	public static DisplayMetrics dm = new DisplayMetrics();
	
	public static void initDensity(Context ctx){
		if(isInitTag) return;
		isInitTag=true;
        dm = new DisplayMetrics();
        dm.setTo(ctx.getResources().getDisplayMetrics());
        // Swaps the sides so width is the short side, giving landscape the same scale as portrait.
        if (dm.widthPixels>dm.heightPixels){
        	 int tmp=dm.heightPixels;
        	 dm.heightPixels=dm.widthPixels;
        	 dm.widthPixels=tmp;
        }
    	float dx=(float)dm.widthPixels/dm.heightPixels;
    	// E.g. 1080x1920 gives dx 0.5625, below 0.6, so scales = 1080/720 = 1.5; wider ratios
    	// scale by height instead.
    	if (dx>=screenDx){
    		scales=1.0f*dm.heightPixels/standHeight;
    	}else{
    		scales=1.0f*dm.widthPixels/standWidth;
    	}
    	LogUtil.e("==initDensity==",scales+"="  + dm.toString());
	}
	
	public static int getPx(int px){   //dp转 px
		return (int) (dm.density * px);
	}
	
	public static int getDimenPx(Context ctx , int id){  //dimen 值得 px 
	    return ctx.getResources().getDimensionPixelOffset(id); 
	}
	
	public static int getDp(int dp){   //px 装dp
		return (int) (dp / dm.density);
	}
	
	//根据标准值 计算缩放后PX值
	public static int getScaledPx(int px){
		return (int) (px*scales);
	}

	/**
	 * The result is in sp: 24 at scales 1.5 and scaledDensity 3 gives 12.
	 */
	public static float getFontsize(int fontSize){
		return fontSize*scales/dm.scaledDensity;
	}
	
	public static int getPreScalePx(int px){
		return (int) (px/dm.density);
	}
		
}
