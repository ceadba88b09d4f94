/*
 * Places a PopupSelector as the content of a dialog shown at the bottom of the screen. Its own
 * listener passes each single or multi result to the caller's listener and then closes the dialog.
 * The refresh methods only forward to the selector, which is built in the constructor, so they can
 * be called before the dialog is shown.
 */
package com.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.tool.utils.DConst;

import java.util.List;

public class PopupSelectorDialog extends BaseDialog {
    private PopupSelector popupSelector;
    private PopupSelector.SelectListener fatherSelectListener;
    /**
     * Relays the result first and dismisses afterwards, so the caller sees the choice before the
     * dismiss listener runs.
     */
    private PopupSelector.SelectListener selectListener=new PopupSelector.SelectListener() {
        @Override
        public void onResult(boolean isCancel, int index) {
           if(fatherSelectListener!=null) {
               fatherSelectListener.onResult(isCancel,index);
           }
            dismiss();
        }

        @Override
        public void onMultiResult(boolean isCancel, String str) {
            if(fatherSelectListener!=null) {
                fatherSelectListener.onMultiResult(isCancel,str);
            }
            dismiss();
        }
    };

    public PopupSelectorDialog(Context context) {
        super(context, getThemeStyle(DiaStyle.FloatBG), true);
        setGravity(Gravity.BOTTOM);
        // Built here instead of in onCreate, so refreshTitle and refreshContent work on a dialog
        // that has not been shown yet.
        popupSelector=PopupSelector.getPopupSelector(context);
        popupSelector.setSelectListener(selectListener);
    }

    public PopupSelectorDialog setSelectListener(PopupSelector.SelectListener selectListener) {
        this.fatherSelectListener = selectListener;
        return this;
    }
    public PopupSelectorDialog refreshTitle(CharSequence title) {
        popupSelector.refreshTitle(title);
        return this;
    }

    public PopupSelectorDialog refreshContent(List<String> labs, int index, int resOnId, int resOffId) {
        popupSelector.refreshContent(labs, index, resOnId, resOffId);
        return this;
    }
    public PopupSelectorDialog refreshContent(List<String> labs, String selsStr, int resOnId, int resOffId) {
        popupSelector.refreshContent(labs, selsStr, resOnId, resOffId);
        return this;
    }

    public PopupSelectorDialog setDimissListener(DialogInterface.OnDismissListener onDimissListener) {
        setOnDismissListener(onDimissListener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(popupSelector);
        ViewGroup.LayoutParams layoutParams = popupSelector.getLayoutParams();
        // Sets the width to the pixel width stored in DConst.dm, so the selector spans the screen
        // width as DConst records it.
        layoutParams.width = DConst.dm.widthPixels;
        popupSelector.setLayoutParams(layoutParams);
    }
}
