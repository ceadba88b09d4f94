/*
 * Holds the signed-in account, its default member entity and developer mode flags in one
 * process-wide instance, saved as AES-encrypted Gson JSON in preferences. getUserInfo loads that
 * instance on first use. The static getters read from it only while the static login flag is set,
 * and updateLoginDT, logout and the mode switches change it and save it back. Login, profile
 * refresh and default-member reload go through PageLoader requests whose callbacks feed
 * updateLoginDT or defaultEntity. On a thread with no Looper, the login and profile calls run
 * their own loop and block until the callback quits it.
 */
package com.jalranix.foryou.data;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tool.utils.AESUtils;
import com.tool.utils.PreferencesUtil;
import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.jalranix.foryou.HomeActivity;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.regex.Pattern;

public class UserInfo {
    /**
     * Cached instance returned by getUserInfo; setUserInfo replaces it, and so does updateLoginDT
     * when it works on a different instance.
     */
    private static UserInfo userInfo;

    public UserLoginDT.UserLoginEntity loginDT;

    private String securityLevel;

    /**
     * Static, so Gson leaves it out of the saved JSON and it starts empty in each process.
     */
    public static String device_token = "";

    private AccountDefaultDT.DefaultEntity defaultEntity;
    /**
     * Set by needUpdateDefEntity so that reloadDefaultEntity goes to the network instead of
     * answering from defaultEntity.
     */
    private boolean needUpdateDefEntityTag = false;

    /**
     * Static, so it is not saved with the instance. After a process start it is false until
     * updateLoginDT sets it, even when stored login data exists, and until then every static
     * getter returns its not-logged-in value.
     */
    private static boolean islogin;

    /**
     * Bit flags in devMode that can be set together; for example, devMode 3 means sandbox and
     * debug are both on.
     */
    private final static int SandBox_Tag = 1; //沙盒模式
    private final static int Debug_Tag = 2;   //调试模式
    /**
     * Saved with the instance, so mode changes persist once saveSetting runs.
     */
    private int devMode = 0;

    public static void setUserInfo(UserInfo userInfo) {
        UserInfo.userInfo = userInfo;
    }

    /**
     * Like the getters below, this returns the fallback value without touching storage when the
     * login flag is off or the context is null; otherwise it reads from the instance that
     * getUserInfo returns.
     */
    public static String getUserID(Context context) {
        if (!islogin || context == null) {
            return "";
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.loginDT != null) {
            return userInfo.loginDT.uid;
        }
        return "";
    }

    /**
     * Never returns null: when not logged in or nothing is cached, a new empty entity is returned,
     * so callers can read fields without a null check, but changes to that entity are not kept.
     */
    public static AccountDefaultDT.DefaultEntity getDefaultEntity(Context context){
        if (!islogin || context == null) {
            return new AccountDefaultDT.DefaultEntity();
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.defaultEntity != null) {
            return userInfo.defaultEntity;
        }
        return new AccountDefaultDT.DefaultEntity();
    }

    public static String getDefMemberName(Context context) {
        if (!islogin || context == null) {
            return "";
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.defaultEntity != null) {
            return userInfo.defaultEntity.username;
        }
        return "";
    }

    public static String getDefMemberSex(Context context) {
        if (!islogin || context == null) {
            return "";
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.defaultEntity != null) {
            return userInfo.defaultEntity.getSexLab();
        }
        return "";
    }

    public static String getDefMemberMedCard(Context context) {
        if (!islogin || context == null) {
            return "";
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.defaultEntity != null) {
            return userInfo.defaultEntity.medicalcard;
        }
        return "";
    }

    /**
     * Falls back to the text "1", not an empty string, when there is no logged-in token.
     */
    public static String getUserToken(Context context) {
        if (!islogin || context == null) {
            return "1";
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.loginDT != null) {
            return userInfo.loginDT.user_token;
        }
        return "1";
    }

    /**
     * Unlike the uid getter, this method and getUserImg return null rather than an empty string
     * when not logged in.
     */
    public static String getNickName(Context context) {
        if (!islogin || context == null) {
            return null;
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.loginDT != null) {
            return userInfo.loginDT.nickname;
        }
        return null;
    }

    public static String getUserImg(Context context) {
        if (!islogin || context == null) {
            return null;
        }
        UserInfo userInfo = getUserInfo(context);
        if (userInfo.loginDT != null) {
            return userInfo.loginDT.imageurl;
        }
        return null;
    }

    /**
     * Requires the static flag, so an instance loaded only from storage reports not logged in.
     */
    public static boolean getIsLogin(Context context) {
        UserInfo userInfo = getUserInfo(context);
        return userInfo != null && islogin;
    }

    /**
     * Returns the cached instance if there is one. Otherwise it decrypts and parses the saved JSON
     * and caches the result with the login flag cleared. Any decryption or parse exception is
     * swallowed. When nothing was loaded, a new empty instance is returned without being cached,
     * so the next call tries storage again.
     */
    public static UserInfo getUserInfo(Context context) {
        if (userInfo != null) {
            return userInfo;
        }
        UserInfo userInfo = null;
        try {
            String json = AESUtils.decrypt(PreferencesUtil.loadJSON(context, UserInfo.class, ""));
            if (Utils.isNotEmpty(json)) {
                userInfo = new Gson().fromJson(json, UserInfo.class);
                UserInfo.userInfo = userInfo;
                islogin = false;
            }
        } catch (Exception e) {
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Applies only a response with code 0 and ignores any other. It keeps the previously saved
     * password when the response has none, copies the response's top-level user_token into the
     * entity, saves, sets the login flag, makes this instance the cached one and marks the home
     * screen for refresh.
     */
    public static void updateLoginDT(UserLoginDT dt, Context context) {
        UserInfo userInfo;
        if (dt.code == 0) {
            userInfo = getUserInfo(context);
            UserLoginDT.UserLoginEntity data = dt.result;
            // For example, a profile refresh whose converted response has an empty password keeps
            // the password stored from the earlier login, which autoLogin needs in order to sign
            // in again.
            if (userInfo.loginDT != null && TextUtils.isEmpty(data.password)) {
                data.password = userInfo.loginDT.password;
            }
            data.user_token = dt.user_token;
            userInfo.loginDT = data;
            userInfo.saveSetting(context);
            islogin = true;
            if (userInfo != UserInfo.userInfo) {
                UserInfo.userInfo = userInfo;
            }
            HomeActivity.needRefresh = true;
        }
    }

    public boolean isLogin(){
        return islogin;
    }

    /**
     * Serializes every non-static field, including loginDT with its password, then encrypts and
     * stores the result; any failure is swallowed and the caller is not told.
     */
    public void saveSetting(Context context) {
        try {
            PreferencesUtil.saveJSON(context, UserInfo.class, AESUtils.encrypt(new Gson().toJson(this)));
        } catch (Exception e) {
        }
    }

    /**
     * Sets the label from three checks in order. Six to twelve characters that are all digits or
     * all letters give low. One run of digits and one run of letters, in either order, give
     * middle. Anything else gives high. For example, 123456 is low, abc123 is middle and a1b2c3 is
     * high.
     */
    public void updateSNSecurityLevel(String password){
        Pattern simple1 = Pattern.compile("[\\d]{6,12}|[a-zA-Z]{6,12}");
        Pattern middle1 = Pattern.compile("([\\d]+[a-zA-Z]+)|([a-zA-Z]+[\\d]+)");

        if (simple1.matcher(password).matches()) {
            securityLevel = "安全级别 低";
        } else if (middle1.matcher(password).matches()) {
            securityLevel = "安全级别 中";
        } else {
            securityLevel = "安全级别 高";
        }
    }

    /**
     * Clears the login data but keeps defaultEntity and devMode, then saves, so the next process
     * start also finds no login.
     */
    public void logout(Context context) {
        loginDT = null;
        islogin = false;
        saveSetting(context);
        HomeActivity.needRefresh = true;
    }

    /**
     * Needs a saved mobile number and password and returns false without a request otherwise.
     * Returns true once the request has started, or after it has finished when this call ran its
     * own loop.
     */
    public boolean autoLogin(final Context father, final PageLoader.LoginListener loginListener, boolean background) {
        if (loginDT != null && !TextUtils.isEmpty(loginDT.password) && !TextUtils.isEmpty(loginDT.mobileno)) {
            // One-element array so the callback can read the Looper that is assigned after the
            // callback was created.
            final Looper[] ownLooper = new Looper[1];
            PageLoader loader = new PageLoader(father, APIType.LoginByTEL, APIManager.getTELLoginMap(loginDT.mobileno, loginDT.password), UserLoginDT.class)
                    .setCallBack(new LoaderListener() {
                @Override
                public void networkCallback(int tag, BaseDT dt) {
                    if (PageLoader.checkRespError(tag, dt, father)) {
                        // Made the cached instance before updateLoginDT, so that method edits this
                        // object instead of loading another one from storage.
                        setUserInfo(UserInfo.this);
                        UserInfo.updateLoginDT((UserLoginDT) dt, father);
                        // After saving, the default member is reloaded in the background with
                        // createCache true, which bypasses any cached entity, and the uid is
                        // reported to analytics.
                        saveSetting(father);
                        //获取用户默认就诊人
                        reloadDefaultEntity(father, null, true, true);
                        MobclickAgent.onProfileSignIn(getUserID(father));
                        if (loginListener != null) {
                            loginListener.onLoginSuccess();
                        }
                    } else if (loginListener != null) {
                        loginListener.onLoginFailed();
                    }
                    // Runs after both outcomes, so a loop started by this call is quit once the
                    // response arrives.
                    quitAfterLoad(ownLooper);
                }
            });
            // The background check comes first here, so a background load never enters the
            // blocking loop. Otherwise, on a thread without a Looper, one is prepared and loop()
            // blocks until quitAfterLoad ends it from the callback.
            if (background) {
                loader.startBackgroundLoad();
            } else if (Looper.myLooper() == null) {
                Looper.prepare();
                ownLooper[0] = Looper.myLooper();
                loader.startLoad();
                Looper.loop();
            } else {
                loader.startLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ends the loop that a load started on a thread without a Looper. The quit is posted to the
     * main thread, so the loader first dismisses its dialog, which runs on that loop.
     */
    private static void quitAfterLoad(final Looper[] ownLooper) {
        if (ownLooper[0] != null) {
            PageLoader.phander.post(new Runnable() {
                @Override
                public void run() {
                    ownLooper[0].quitSafely();
                }
            });
        }
    }

    /**
     * Same flow as autoLogin but with explicit credentials. Here the Looper check comes first, so
     * on a thread without a Looper the request runs in the foreground and blocks, whatever
     * background says.
     */
    public boolean doLogin(final Context father, final String mobileNo, final String password, final PageLoader.LoginListener loginListener, boolean background) {
        if (!Utils.isEmptyOrNull(mobileNo) && !Utils.isEmptyOrNull(password)) {
            final Looper[] ownLooper = new Looper[1];
            PageLoader loader = new PageLoader(father, APIType.LoginByTEL, APIManager.getTELLoginMap(mobileNo, password), UserLoginDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int tag, BaseDT dt) {
                            if (PageLoader.checkRespError(tag, dt, father)) {
                                UserLoginDT loginInfo = (UserLoginDT) dt;
                                setUserInfo(UserInfo.this);
                                UserInfo.updateLoginDT(loginInfo, father);
                                saveSetting(father);

                                //获取用户默认就诊人
                                reloadDefaultEntity(father, null, true, true);
                                MobclickAgent.onProfileSignIn(getUserID(father));
                                if (loginListener != null) {
                                    loginListener.onLoginSuccess();
                                }
                            } else if (loginListener != null) {
                                loginListener.onLoginFailed();
                            }
                            quitAfterLoad(ownLooper);
                        }
                    });
            if (Looper.myLooper() == null) {
                Looper.prepare();
                ownLooper[0] = Looper.myLooper();
                loader.startLoad();
                Looper.loop();
            } else {
                if (background) {
                    loader.startBackgroundLoad();
                } else {
                    loader.startLoad();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only sets the flag; the reload happens at the next checkAndUpdateDefEntity or
     * reloadDefaultEntity call.
     */
    public static void needUpdateDefEntity(Context context) {
        getUserInfo(context).needUpdateDefEntityTag = true;
    }

    /**
     * Background reload that goes to the network only when the flag is set or no entity is cached.
     */
    public static void checkAndUpdateDefEntity(Context context) {
        getUserInfo(context).reloadDefaultEntity(context, null, true, false);
    }

    /**
     * With createCache false, no pending flag and a cached entity, it answers the listener at once
     * with a success response that wraps the cached entity and tag 200, without any request.
     * Otherwise it requests the default member: success stores the entity and forwards the
     * response, while failure clears the entity and calls the listener with tag 400 and a null
     * response, so listeners must handle null.
     */
    public void reloadDefaultEntity(final Context context, final LoaderListener loadListener, boolean background, boolean createCache) {
        if (!createCache && !needUpdateDefEntityTag && defaultEntity != null) {
            if (loadListener != null) {
                AccountDefaultDT dt = new AccountDefaultDT();
                dt.entity = defaultEntity;
                dt.code = 0;
                dt.status = "success";
                loadListener.networkCallback(200, dt);
            }
        } else {
            PageLoader loader = new PageLoader(context, APIType.AccountGetDefault, APIManager.getUidAndHospitalMap(context), AccountDefaultDT.class)
                    .setCallBack(new LoaderListener() {
                        @Override
                        public void networkCallback(int tag, BaseDT dt) {
                            if (PageLoader.checkRespError(tag, dt, context)) {
                                AccountDefaultDT defaultDT = (AccountDefaultDT) dt;
                                UserInfo.this.defaultEntity = defaultDT.entity;
                                if (loadListener != null) {
                                    loadListener.networkCallback(tag, defaultDT);
                                }
                            } else {
                                UserInfo.this.defaultEntity = null;
                                if (loadListener != null) {
                                    loadListener.networkCallback(400, null);
                                }
                            }
                        }
                    });
            if (background) {
                loader.startBackgroundLoad();
            } else {
                loader.startLoad();
            }
        }
    }

    /**
     * Sends the profile changes. On success it chains refreshUserInfo, so the listener receives
     * the refreshed data rather than the update response; on failure the listener gets the update
     * response directly. Always returns true.
     */
    public boolean updateUserInfo(String nickname, String sex, String age, String imageUrl, String address, String loginPwd, String payPwd,
                                  String safeQuestion, String safeAnswer, String newPayPwd, String dayOfBirth, String name,
                                  final Context father, final LoaderListener listener, boolean isBg){
        final Looper[] ownLooper = new Looper[1];
        PageLoader loader = new PageLoader(father, APIType.UpdateUserInfo,
                APIManager.getBindMap(father, nickname, sex, age, imageUrl, address, loginPwd, payPwd, safeQuestion, safeAnswer, newPayPwd, dayOfBirth, name),
                BaseDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int tag, BaseDT dt) {
                        if (PageLoader.checkRespError(tag, dt, father)) {
                            UserInfo.this.refreshUserInfo(father, new LoaderListener() {
                                @Override
                                public void networkCallback(int refreshTag, BaseDT refreshDt) {
                                    if (listener != null) {
                                        listener.networkCallback(refreshTag, refreshDt);
                                    }
                                    // The loop is quit only after the chained refresh answers, so
                                    // a blocking caller returns with the new profile already
                                    // applied.
                                    quitAfterLoad(ownLooper);
                                }
                            }, isBg);
                            //重新刷新主页
                            HomeActivity.needRefresh = true;
                        } else {
                            if (listener != null) {
                                listener.networkCallback(tag, dt);
                            }
                            quitAfterLoad(ownLooper);
                        }
                    }
                });
        if (isBg) {
            loader.startBackgroundLoad();
        } else {
            if (Looper.myLooper() == null) {
                Looper.prepare();
                ownLooper[0] = Looper.myLooper();
                loader.startLoad();
                Looper.loop();
            } else {
                loader.startLoad();
            }
        }
        return true;
    }

    /**
     * Fetches the profile, converts it into a login response that carries the current token, and
     * passes it to updateLoginDT. The listener gets the raw response on both success and failure.
     * Always returns true.
     */
    public boolean refreshUserInfo(final Context father, final LoaderListener listener, boolean background){
        final Looper[] ownLooper = new Looper[1];
        PageLoader loader = new PageLoader(father, APIType.GetUserInfo, APIManager.getUserIdMap(father), UserInfoQueryDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int tag, BaseDT dt) {
                        if (PageLoader.checkRespError(tag, dt, father)) {
                            UserInfoQueryDT infoQueryDT = (UserInfoQueryDT) dt;
                            // Passing the current token keeps it in place, since updateLoginDT
                            // copies the response's token into the entity.
                            UserLoginDT userLoginDT = infoQueryDT.convertToLoginDT(getUserToken(father));
                            if (userLoginDT != null) {
                                updateLoginDT(userLoginDT, father);
                            }
                            //重新刷新主页
                            HomeActivity.needRefresh = true;
                        }
                        if (listener != null) {
                            listener.networkCallback(tag, dt);
                        }
                        quitAfterLoad(ownLooper);
                    }
                });
        if (background) {
            loader.startBackgroundLoad();
        } else {
            if (Looper.myLooper() == null) {
                Looper.prepare();
                ownLooper[0] = Looper.myLooper();
                loader.startLoad();
                Looper.loop();
            } else {
                loader.startLoad();
            }
        }
        return true;
    }

    //沙盒模式
    public static boolean isSandboxMode(Context context) {
        // Masks out the sandbox bit; for example, devMode 3 gives 3 & 1 = 1, so the result is
        // true.
        int tag = getUserInfo(context).devMode;
        return (tag & SandBox_Tag) != 0;
    }

    //调试模式
    public static boolean isDebugMode(Context context) {
        int tag = getUserInfo(context).devMode;
        return (tag & Debug_Tag) != 0;
    }

    public static void openSandboxMode(Context context) {
        UserInfo info = getUserInfo(context);
        info.devMode |= SandBox_Tag;
        info.saveSetting(context);
    }

    public static void closeSandboxMode(Context context) {
        UserInfo info = getUserInfo(context);
        // Clears only the sandbox bit: 3 & ~1 = 2, which leaves debug on. Each open or close
        // method saves at once.
        info.devMode &= (~SandBox_Tag);
        info.saveSetting(context);
    }

    public static void openDebugMode(Context context) {
        UserInfo info = getUserInfo(context);
        info.devMode |= Debug_Tag;
        info.saveSetting(context);
    }

    public static void closeDebugMode(Context context) {
        UserInfo info = getUserInfo(context);
        info.devMode &= (~Debug_Tag);
        info.saveSetting(context);
    }

    /**
     * Compares the text with four fixed codes, each of which opens or closes one mode and shows a
     * notice. Any other text changes nothing and returns false.
     */
    public static boolean switchDevMode(Context context, String text){
        boolean result = false;
        if ("1002003004001234".equals(text)) {
            result = true;
            openDebugMode(context);
            SYSTools.showInfoBox("调试模式开启!", context);
        } else if ("1002003004001232".equals(text)) {
            result = true;
            closeDebugMode(context);
            SYSTools.showInfoBox("调试模式关闭!", context);
        } else if ("1002003004002234".equals(text)) {
            result = true;
            openSandboxMode(context);
            SYSTools.showInfoBox("沙盒模式开启!", context);
        } else if ("1002003004002232".equals(text)) {
            result = true;
            closeSandboxMode(context);
            SYSTools.showInfoBox("沙盒模式关闭!", context);
        }
        return result;
    }
}
