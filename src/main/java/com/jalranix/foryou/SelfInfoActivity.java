/*
 * Edits the logged-in user's nickname, address and header picture. setContentView binds the views
 * and runs initAfterViews, which fills the fields from the loginDT of UserInfo. onBackPressed
 * compares the fields against that same entity to detect unsaved edits. A header tap picks and
 * clips a picture, saves it as a JPEG and uploads it with PageLoader, while the update button
 * sends the two text fields through UserInfo.updateUserInfo. After either one succeeds,
 * HomeActivity.needRefresh is set.
 */
package com.jalranix.foryou;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.ui.BaseDialog;
import com.ui.DialogButtonListener;
import com.ui.InputCommonItem;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.PicUploadDT;
import com.jalranix.foryou.data.PostFileEntity;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.data.UserLoginDT;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.HeaderRounded;
import com.jalranix.foryou.ui.UploadImage;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class SelfInfoActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_icon_iv)
    ImageView inputIconIv;
    @BindView(R.id.lab_tv)
    TextView labTv;
    @BindView(R.id.user_header)
    HeaderRounded userHeader;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.nick_bli)
    InputCommonItem nickBli;
    @BindView(R.id.address_bli)
    InputCommonItem addressBli;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Path of the saved JPEG, set on each picture selection and handed to PostFileEntity for the
     * upload.
     */
    private String bitmapFileUrl;
    private String bitmapName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_info);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "基本信息");
        refreshPage();
    }

    /**
     * The toolbar arrow goes through onBackPressed here instead of the base class's direct finish.
     * That way it gets the same unsaved-changes check as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        UserLoginDT.UserLoginEntity entity = userInfo.loginDT;
        // Leaves without asking only when both fields still match loginDT. The address uses
        // TextUtils.equals, which treats two nulls as equal and otherwise compares contents. Any
        // difference, even one extra space, opens the confirmation dialog, and its OK button
        // finishes the screen.
        if (StrFormatUtil.equalStr(entity.nickname, nickBli.getInputContent()) &&
                TextUtils.equals(entity.address, addressBli.getInputContent())
                ) {
            finish();
        } else {
            new CommonDiaDialog(getActivity(), false).setDiaTit("提示").setDiaCon("修改内容未提交,返回将舍弃,确定返回吗?")
                    .setOkLab("确定").setCancelLab("取消").setOkListener(new DialogButtonListener() {
                @Override
                public boolean onClickListener(BaseDialog baseDialog, View view) {
                    finish();
                    return false;
                }
            }).show();
        }
    }

    /**
     * Reads loginDT on each call, so the fields show its current values and drop whatever was
     * typed before. Each item gets a label, its value, a hint, an icon and a plain-text input
     * type.
     */
    public void refreshPage() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        UserLoginDT.UserLoginEntity entity = userInfo.loginDT;
        userHeader.refreshContent(entity.imageurl);
        nickBli.setContent("昵称", entity.nickname, "请输入昵称").setIcon(R.drawable.self_info_name).setInputType(InputType.TYPE_CLASS_TEXT);
        addressBli.setContent("地址", entity.address, "请输入您的地址").setIcon(R.drawable.self_info_address).setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.header_ll)
    void header_ll() {
        // onCancel does nothing, so a cancelled pick leaves the header picture unchanged.
        PicSelectActivity.selectPic(getActivity(), PicSelectActivity.PicType.BigPic_Clip, new PicSelectActivity.PicSelectListener() {
            @Override
            public void onSelect(Bitmap bitmap) {
                if (bitmap != null) {
                    try {
                        // The header shows the new picture before it is saved or uploaded. If
                        // saving or uploading throws, the cached picture is restored and the
                        // user is told.
                        userHeader.setBitmap(bitmap);
                        // Here this is the anonymous PicSelectListener made by the current
                        // header_ll call, not the activity. The file name therefore follows that
                        // listener's hash code.
                        bitmapName = "upload" + this.hashCode() + ".jpg";
                        bitmapFileUrl = SYSTools.saveBitmapJPG(getActivity(), bitmap, bitmapName);
                        PageLoader loader = new PageLoader(getActivity(), APIType.UploadUserHeader.getApiUrl(),
                                UploadImage.ContentType,
                                PicUploadDT.class,
                                new PostFileEntity(bitmapFileUrl, getActivity()));
                        loader.setCallBack(new LoaderListener() {
                            @Override
                            public void networkCallback(int code, BaseDT loadDT) {
                                if (PageLoader.checkRespError(code, loadDT, getActivity())) {
                                    PicUploadDT dt = (PicUploadDT) loadDT;
                                    // Writes the new URL into the shared loginDT, so later
                                    // refreshPage calls and the catch branch's restore both use
                                    // the uploaded picture.
                                    UserInfo.getUserInfo(getActivity()).loginDT.imageurl = dt.imageurl;
                                    SYSTools.showInfoBox("头像上传成功!！", getActivity());
                                    HomeActivity.needRefresh = true;
                                }
                            }
                        });
                        loader.startLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                        userHeader.refreshContent(UserInfo.getUserInfo(getActivity()).loginDT.imageurl);
                        SYSTools.showInfoBox("头像上传失败", getActivity());
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @OnClick(R.id.update_tv)
    void update_tv() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // Only the nickname and address come from the screen. All the other arguments are fixed
        // values passed on unchanged.
        userInfo.updateUserInfo(nickBli.getInputContent(), null, null, null, addressBli.getInputContent(),
                "0", "", "南京", "",
                null, "",
                "1", getActivity(), new LoaderListener() {
                    @Override
                    public void networkCallback(int code, BaseDT loadDT) {
                        // The success message and refresh flag are set only when checkRespError
                        // passes. initAfterViews then resets the toolbar and refills the fields
                        // from UserInfo.
                        if (PageLoader.checkRespError(code, loadDT, getActivity())) {
                            SYSTools.showInfoBox("更新成功", getActivity());
                            HomeActivity.needRefresh=true;
                            initAfterViews();
                        }
                    }
                }, false);
    }
}
