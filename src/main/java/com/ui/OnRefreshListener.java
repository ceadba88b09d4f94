/*
 * Callback taking one Object and returning a boolean; PopupSelector's reset button calls it with
 * null.
 */
package com.ui;

/*刷新接口*/
public interface OnRefreshListener {
    boolean doRefresh(Object object);
}
