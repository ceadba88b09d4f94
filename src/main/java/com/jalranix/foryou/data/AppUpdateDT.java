/*
 * Runs the app update check by feeding an already fetched response into the update plugin, and
 * remembers the user's ignore choice between runs. checkUpdate sets the global UpdateConfig with
 * the URL, a parser, dialog creators and an always-show strategy, then calls doCheck. On success,
 * doCheck installs a check worker that returns the fetched response as JSON and starts
 * UpdateBuilder, so the configuration must already be in place. The parser compares new info with
 * the saved copy, carries over the ignore flag, saves the new copy and builds the plugin's Update.
 */
package com.jalranix.foryou.data;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.tool.utils.URLFormatUtil;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.RootActivity;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;

public class AppUpdateDT extends BaseDT {

    public String packageName;
    public int versionCode;
    public String versionName;
    public String updateTime;
    public String updateContent;
    public String updateContentHtml;
    public String updateUrl;
    /**
     * Read only through isForced; together with minVersionCode it decides whether the update can
     * be skipped.
     */
    private boolean forced;
    private int minVersionCode;

    /**
     * Set when the user picks the middle dialog button. It is kept across checks only while the
     * offered versionCode stays the same.
     */
    public boolean ignore;


    /**
     * Forced when the server says so, or when the installed version is below minVersionCode. For
     * example, installed 25 with a minimum of 30 forces the update; installed 30 does not.
     */
    public boolean isForced() {
        return forced | URLFormatUtil.getVerCode() < minVersionCode;
    }

    /**
     * Called with the previously saved copy, or null on a first run; the ignore flag carries over
     * only for the same version. Example: the old copy ignored versionCode 12 and the new info is
     * also 12, so it stays ignored. New info with 13 keeps its own parsed value.
     */
    public void checkUpdateSet(AppUpdateDT a){
        if(a == null)
            return;

        if(a.ignore){
            if(versionCode == a.versionCode)
                ignore = a.ignore;
        }
    }

    public void saveUpdate(Context c){
        saveToSP(c, this);
    }

    /**
     * Maps this info onto the plugin's Update. HTML content wins when present, and updateTime is
     * the local time of parsing, not this object's updateTime field.
     */
    public Update createUpdate(String jsonString){
        Update update = new Update(jsonString);

        update.setForced(isForced());
        update.setIgnore(ignore);
        update.setUpdateContent(TextUtils.isEmpty(updateContentHtml) ? updateContent : updateContentHtml );
        update.setUpdateTime(System.currentTimeMillis());
        update.setUpdateUrl(updateUrl);
        update.setVersionCode(versionCode);
        update.setVersionName(versionName);

        return update;
    }

    /**
     * Inner rather than static, so it needs an AppUpdateDT instance; checkUpdate builds a blank
     * one just to create it.
     */
    public class DefaultDownloadCreator implements DownloadCreator {

        @Override
        public UpdateDownloadCB create(final Update update, final Activity activity) {
            // Returns no callback when there is no live activity to host the progress dialog.
            if (activity == null || activity.isFinishing()) {
                Log.e("DownDialogCreator--->", "show download dialog failed:" +
                        "activity was recycled or finished");
                return null;
            }
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setProgress(0);
            // For a forced update, the progress dialog cannot be cancelled by back press or
            // outside touch.
            if (update.isForced()) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            SafeDialogOper.safeShowDialog(dialog);

            return new UpdateDownloadCB() {
                @Override
                public void onUpdateStart() {
                }

                @Override
                public void onUpdateComplete(File apk) {
                    SafeDialogOper.safeDismissDialog(dialog);

                }

                @Override
                public void onUpdateProgress(long current, long total) {
                    // Percent from bytes: current 512 of total 2048 gives 0.25 × 100 = 25.
                    dialog.setProgress((int) ((current * 1.0f / total) * 100));
                }

                @Override
                public void onUpdateError(int code, String errorMsg) {
                    SafeDialogOper.safeDismissDialog(dialog);
                }
            };
        }

    }

    public static void checkUpdate(final RootActivity activity, UpdateCheckCB checkCB) {
        // Writes into the shared UpdateConfig. A null checkCB is replaced with a callback whose
        // methods do nothing.
        UpdateConfig.getConfig().url(APIManager.getApiUrl(APIType.UpdateCheck))
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String jsonString) {
                        // Read before saving, so the previous run's ignore choice can be compared
                        // with the new version.
                        AppUpdateDT old = readObjFromSP(activity, AppUpdateDT.class);

                        AppUpdateDT appUpdateDT = createObj(jsonString, AppUpdateDT.class);
                        // If parsing fails, the plugin still gets an Update built from the raw
                        // JSON, without the fields that createUpdate sets.
                        if (appUpdateDT != null) {
                            appUpdateDT.checkUpdateSet(old);
                            appUpdateDT.saveUpdate(activity);
                            return appUpdateDT.createUpdate(jsonString);
                        } else
                            return new Update(jsonString);
                    }
                })
                .checkCB(checkCB == null? new UpdateCheckCB() {

                    @Override
                    public void onUserCancel() {
                    }

                    @Override
                    public void noUpdate() {
                    }

                    @Override
                    public void onCheckError(int code, String errorMsg) {
                    }

                    @Override
                    public void hasUpdate(org.lzh.framework.updatepluginlib.model.Update update) {
                    }
                } : checkCB)
                .updateDialogCreator(new DialogCreator() {
                    @Override
                    public Dialog create(org.lzh.framework.updatepluginlib.model.Update update, Activity context) {
                        // The second argument is the negation of forced. A forced update gets only
                        // the cancel and ok buttons; a normal one also gets a middle button, wired
                        // below to ignore.
                        final CommonDiaDialog diaDialog = new CommonDiaDialog(context, !update.isForced());
                        if(update.isForced()){
                            diaDialog.setDiaTit("版本过低,请升级").setDiaCon(Html.fromHtml(update.getUpdateContent())).setCancelLab("退出").setOkLab("升级");
                        }else {
                            diaDialog.setDiaTit("有新版本了").setDiaCon(Html.fromHtml(update.getUpdateContent())).setCancelLab("稍后").setOkLab("升级").setMidLab("忽略");
                        }

                        diaDialog.setOkListener(new DialogButtonListener() {
                            @Override
                            public boolean onClickListener(BaseDialog baseDialog, View view) {
                                // Starts the download and returns the forced flag to the dialog.
                                sendDownloadRequest(update, context);
                                return update.isForced();
                            }
                        }).setCancelListener(new DialogButtonListener() {
                            @Override
                            public boolean onClickListener(BaseDialog baseDialog, View view) {
                                // Cancelling a forced update also exits the app, so the user
                                // cannot keep using a version that must be upgraded.
                                if(update.isForced()) {
                                    sendUserCancel();
                                    activity.exitApp();
                                }else
                                    sendUserCancel();
                                return false;
                            }
                        }).setMidListener(new DialogButtonListener() {
                            @Override
                            public boolean onClickListener(BaseDialog baseDialog, View view) {
                                // Rereads the copy the parser saved for this same offer and marks
                                // it ignored. The next check's checkUpdateSet then keeps it
                                // skipped while versionCode is unchanged.
                                AppUpdateDT appUpdateDT = readObjFromSP(activity, AppUpdateDT.class);
                                appUpdateDT.ignore = true;
                                appUpdateDT.saveUpdate(activity);
                                return false;
                            }
                        });


                        return diaDialog;
                    }
                })
                .installDialogCreator(new InstallCreator(){
                    @Override
                    public Dialog create(Update update,final String path, Activity activity) {
                        final CommonDiaDialog diaDialog = new CommonDiaDialog(activity, !update.isForced());
                        diaDialog .setDiaTit("新版本下载好了").setDiaCon("现在开始安装吗").setCancelLab("取消").setOkLab("安装")
                                .setOkListener(new DialogButtonListener() {
                                    @Override
                                    public boolean onClickListener(BaseDialog baseDialog, View view) {
                                        sendToInstall(path);
                                        return false;
                                    }
                                }).setCancelListener(new DialogButtonListener() {
                            @Override
                            public boolean onClickListener(BaseDialog baseDialog, View view) {
                                sendUserCancel();
                                return false;
                            }
                        });
                        return diaDialog;
                    }

                    @Override
                    public void sendToInstall(String path) {
                        super.sendToInstall(path);
                        activity.exitApp();
                    }

                    @Override
                    public void sendUserCancel() {
                        super.sendUserCancel();
                    }
                })
                .downloadDialogCreator(new AppUpdateDT().new DefaultDownloadCreator())
                .strategy(new UpdateStrategy() {
                    // Always shows the update and download dialogs, and installs automatically
                    // once the download finishes.
                    @Override
                    public boolean isShowUpdateDialog(org.lzh.framework.updatepluginlib.model.Update update) {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }
                });
        // Runs after the configuration above, because doCheck's callback starts UpdateBuilder as
        // soon as a load succeeds.
        doCheck(activity, checkCB);
    }

    private static void doCheck(final RootActivity activity, UpdateCheckCB checkCB) {
        PageLoader pageLoader = new PageLoader(activity, APIType.UpdateCheck, AppUpdateDT.class, null).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int status, final BaseDT jsonResp) {
                if(PageLoader.checkRespError(status, jsonResp, activity)) {
                    // The worker returns the response already fetched, serialized back to JSON,
                    // which the parser set in checkUpdate then reads.
                    UpdateConfig.getConfig().checkWorker(new UpdateWorker() {
                        @Override
                        protected String check(CheckEntity entity) throws Exception {
                            return new Gson().toJson(jsonResp);
                        }
                    });

                    UpdateBuilder.create().check(activity);
                }
            }
        });

        // With no caller callback the check runs in the background; with one, startLoad is used.
        if(checkCB == null)
            pageLoader.startBackgroundLoad();
        else
            pageLoader.startLoad();
    }
}
