/*
 * Builds a Dialog with a chosen theme and a flag for whether touching outside cancels it. The flag
 * is stored by the constructor and applied in onCreate, and the setters then change the dialog
 * window's gravity, x/y offset or width once the dialog exists.
 */
package com.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tool.utils.DConst;
import com.tool.utils.R;

public class BaseDialog extends Dialog{
    /**
     * Maps a style choice to the theme resource id the constructor expects; FloatBG and any
     * unlisted value fall through to dialog_my.
     */
    public static int getThemeStyle(DiaStyle style){
        switch (style){
            case WithoutBG:return R.style.dialog_no_bg;
            case FullWithoutBG:return R.style.dialog_full;
            case FloatBG:
            default:return R.style.dialog_my;
        }
    }
    private boolean mIsAutoDimiss=true;//点击外部是否消失
    public BaseDialog(Context context, int themeResId,boolean isAutoDimiss){
        super(context,themeResId);
        this.mIsAutoDimiss=isAutoDimiss;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here rather than in the constructor, so the flag given at construction takes
        // effect when the dialog is created.
        this.setCanceledOnTouchOutside(mIsAutoDimiss);
    }
    /***
     * 设置弹出的位置
     */
    public void setGravity(int dir){
        Window win=getWindow();
        win.setGravity(dir);
    }
    /***
     * 设置弹窗的位置
     */
    public void setPosition(int x,int y){
        Window win=getWindow();
        // The window's current LayoutParams are used, so only x and y change; every other attribute
        // keeps its current value.
        WindowManager.LayoutParams lp=win.getAttributes();
        lp.x=x;
        lp.y=y;
        win.setAttributes(lp);
    }
    /**
     * 设置弹窗宽度充满屏幕
     */
    public void setFullWidth(){
        Window win=getWindow();
        WindowManager.LayoutParams lp=win.getAttributes();
        // Width is taken from DConst.dm.widthPixels and height wraps the content; the rest of the
        // current attributes are kept.
        lp.width=DConst.dm.widthPixels;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }
    public enum DiaStyle{
        WithoutBG,
        FloatBG,
        FullWithoutBG
    }
}
