/*
 * Fetches tip texts from the AppTipInfo endpoint, keyed by a module sub id, and shows them in
 * TextViews. Each refresh method keeps its own static cache. The first call loads in the
 * background, stores the entry whose modulesubid is 1, and writes it into the view; later calls
 * reuse the cached entry with no request. getNotifyStr instead hands the raw response to the
 * caller. The Type constants are the module sub ids sent with each request.
 */
package com.jalranix.foryou.data;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.List;

public class AppTipInfoDT extends BaseDT {
    /**
     * Values passed as modulesubid in the request map. The refresh methods below use TypeDQGHItem,
     * TypeZJJF, TypeDRGH, TypeAppoint, TypeYJBG and TypeZYFY.
     */
    public static final int TypeMember = 1;
    public static final int TypeAppoint = 2;
    public static final int TypeYJBG = 3;
    public static final int TypeMZJF = 4;
    public static final int TypeZYFY = 5;
    public static final int TypeDRGH = 7;
    public static final int TypeDiaYYGH = 8;
    public static final int TypeDiaDRGH = 9;
    public static final int TypeDiaMZJF = 10;
    public static final int TypeDQGHItem = 11;
    public static final int TypeZJJF = 12;

    /**
     * One cache per refresh method. Each stays null until a successful response holds an entry
     * with id 1, so a failed or empty load lets the next call retry.
     */
    private static TipInfoEntity   dqghItemNotify;
    private static TipInfoEntity   ZYFYNotify;
    private static TipInfoEntity   YJBGNotify;
    private static TipInfoEntity   appointNotify;
    private static TipInfoEntity   zjjfNotify;
    private static TipInfoEntity   appointDayNotify;


    public  List<TipInfoEntity> tipInfo;

    /**
     * Scans tipInfo in order and returns the first entry whose modulesubid matches, or null when
     * none does. The refresh methods always ask for 1 within the response, whatever module they
     * requested.
     */
    public TipInfoEntity getEntityByID(int id){
        for (TipInfoEntity infoEntity : tipInfo) {
            if(infoEntity.modulesubid == id)
                return infoEntity;
        }

        return null;
    }

    /**
     * Loads with startLoad rather than in the background and always forwards the status. When the
     * response check fails, the callback gets null instead of the response, so callers must handle
     * a null BaseDT.
     */
    public static void getNotifyStr(Context context, int modulesubid, final LoaderListener callback) {

        PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                APIManager.getAppTipInfoMap(context, modulesubid, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int status, BaseDT jsonResp) {
                if(!PageLoader.checkRespError(status, jsonResp, context)) {
                    callback.networkCallback(status, null);
                    return;
                }
                callback.networkCallback(status, jsonResp);
            }
        });
        pageLoader.startLoad();
    }

    /**
     * Unlike the other refresh methods, this one sets content as plain text instead of parsing it
     * with Html.fromHtml.
     */
    public static void refresDQGHItemNotify(final Context context, final TextView textView) {
        if(dqghItemNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeDQGHItem, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    // The request is asynchronous, so this runs when the response arrives; it does
                    // nothing if either captured argument was null.
                    if(context == null || textView == null)
                        return;

                    // Caches only after checkRespError accepts the response. The cast relies on
                    // the loader having been built with AppTipInfoDT.class.
                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        dqghItemNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);
                        if (dqghItemNotify != null)
                            textView.setText(dqghItemNotify.content);

                    }
                }
            });
            // The else branch reuses the cache synchronously, so a call after a completed load
            // sets the text at once. Calls made before the first response each start their own
            // request.
            pageLoader.startBackgroundLoad();
        }else
            textView.setText(dqghItemNotify.content);
    }

    /**
     * Same cache-or-load flow as refresDQGHItemNotify, for TypeZJJF, but content is rendered as
     * HTML through Html.fromHtml.
     */
    public static void refreshZJJFNotify(final Context context, final TextView textView) {
        if(zjjfNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeZJJF, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    if(context == null || textView == null)
                        return;

                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        zjjfNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);

                        if (zjjfNotify != null)
                            textView.setText(Html.fromHtml(zjjfNotify.content));
                    }
                }
            });
            pageLoader.startBackgroundLoad();
        } else
            textView.setText(Html.fromHtml(zjjfNotify.content));
    }

    /**
     * Same flow for TypeDRGH, cached in appointDayNotify.
     */
    public static void refreshAppointDayNotify(final Context context, final TextView textView) {
        if(appointDayNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeDRGH, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    if(context == null || textView == null)
                        return;


                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        appointDayNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);

                        if (appointDayNotify != null)
                            textView.setText(Html.fromHtml(appointDayNotify.content));
                    }

                }
            });
            pageLoader.startBackgroundLoad();
        } else
            textView.setText(Html.fromHtml(appointDayNotify.content));
    }

    /**
     * Same flow for TypeAppoint, cached in appointNotify. If two calls start requests, whichever
     * response arrives later overwrites the cache.
     */
    public static void refreshAppointNotify(final Context context, final TextView textView) {
        if(appointNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeAppoint, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    if(context == null || textView == null)
                        return;


                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        appointNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);
                        if (appointNotify != null)
                            textView.setText(Html.fromHtml(appointNotify.content));
                    }

                }
            });
            pageLoader.startBackgroundLoad();
        } else
            textView.setText(Html.fromHtml(appointNotify.content));
    }

    /**
     * Same flow for TypeYJBG, cached in YJBGNotify.
     */
    public static void refreshYJBGNotify(final Context context, final TextView textView) {
        if(YJBGNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeYJBG, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    if(context == null || textView == null)
                        return;


                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        YJBGNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);
                        if (YJBGNotify != null)
                            textView.setText(Html.fromHtml(YJBGNotify.content));
                    }
                }
            });
            pageLoader.startBackgroundLoad();
        } else
            textView.setText(Html.fromHtml(YJBGNotify.content));
    }

    /**
     * Same flow for TypeZYFY, cached in ZYFYNotify.
     */
    public static void refreshZYFYNotify(final Context context, final TextView textView) {
        if(ZYFYNotify == null) {
            PageLoader pageLoader = new PageLoader(context, APIType.AppTipInfo,
                    APIManager.getAppTipInfoMap(context, TypeZYFY, 1), AppTipInfoDT.class).setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int status, BaseDT jsonResp) {
                    if(context == null || textView == null)
                        return;

                    if(PageLoader.checkRespError(status, jsonResp, context)) {
                        ZYFYNotify = ((AppTipInfoDT)jsonResp).getEntityByID(1);
                        if (ZYFYNotify != null)
                            textView.setText(Html.fromHtml(ZYFYNotify.content));
                    }
                }
            });
            pageLoader.startBackgroundLoad();
        }else
            textView.setText(Html.fromHtml(ZYFYNotify.content));
    }

    /**
     * One tip from the response. content is the display text, parsed as HTML by most refresh
     * methods, and modulesubid is the id that getEntityByID matches against.
     */
    public static class TipInfoEntity {
        public String content;
        public int modulesubid;
    }
}
