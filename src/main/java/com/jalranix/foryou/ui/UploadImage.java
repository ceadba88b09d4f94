/*
 * A photo slot that lets the user pick an image, saves it as a JPEG file, shows it and later
 * uploads it. Slots are chained through nextPhoto: a slot shows its next slot only while it holds
 * a picture, and deleting pulls pictures forward from later slots. An empty bitmapFileUrl marks
 * the slot empty, and picUploadDT caches the server result and is cleared on each new pick. The
 * parent listener hears picks, deletions, uploads and failures.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.jalranix.foryou.PicSelectActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.PicUploadDT;
import com.jalranix.foryou.data.PostFileEntity;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 图片上传类
 */

public class UploadImage extends BaseView {

    /**
     * Sent with every upload request; because it is static, one array is shared by all slots.
     */
    public static Header[] ContentType = new Header[]{new BasicHeader("upload", "image/jpg")};

    @BindView(R.id.upload_iv)
    ImageView uploadIv;
    @BindView(R.id.select_view)
    View selectView;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;

    @BindView(R.id.type_tv)
    TextView typeTv;
    /**
     * bitmapFileUrl holds the saved JPEG path, and an empty or null value is what makes isEmptyPic
     * true; bitmapName is the file name it was saved under.
     */
    protected String bitmapFileUrl,bitmapName;
    private OnUploadImageChangeListener fatherListener;
    protected UploadImage nextPhoto,prePhoto;
    protected String uploadType = "2";
    private String lab="";


    public UploadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initAfterViews() {
        // The next slot turns INVISIBLE rather than GONE, so it keeps its layout space but takes
        // no taps until this slot is filled.
        if(isEmptyPic()){
            if(TextUtils.isEmpty(lab)) {
                uploadIv.setImageResource(R.drawable.ic_upload_pic);
                uploadIv.setVisibility(VISIBLE);
                typeTv.setVisibility(GONE);
            }else {
                typeTv.setText(lab);
                typeTv.setVisibility(VISIBLE);
                uploadIv.setVisibility(GONE);
            }
            deleteIv.setVisibility(GONE);
            if(null != nextPhoto)
                nextPhoto.setVisibility(INVISIBLE);
        }else {
            uploadIv.setVisibility(VISIBLE);
            typeTv.setVisibility(GONE);
            deleteIv.setVisibility(VISIBLE);
            if(null != nextPhoto)
                nextPhoto.setVisibility(VISIBLE);
        }
    }

    public void setNextPhoto(UploadImage nextPhoto) {
        this.nextPhoto = nextPhoto;
    }

    public void setPrePhoto(UploadImage prePhoto) {
        this.prePhoto = prePhoto;
    }

    public void refreshContent(String type,String lab){
        uploadType = type;
        this.lab = lab;
        initAfterViews();
    }

    public boolean isEmptyPic(){
        return TextUtils.isEmpty(bitmapFileUrl);
    }

    /**
     * Deleting shifts pictures forward. With filled slots A, B and C, deleting A copies B into A,
     * B's closeContent then copies C into B, and C clears itself. Only that last slot runs
     * clearContent, so onDelete fires once, for the slot left empty.
     */
    @OnClick(R.id.delete_iv)
    public void closeContent(){
        if(isEmptyPic()){
            return;
        }
        if(null != nextPhoto && !nextPhoto.isEmptyPic()){
            // The cached upload result moves with the file, so a picture that was already uploaded
            // is not sent again.
            uploadIv.setImageDrawable(nextPhoto.uploadIv.getDrawable());
            bitmapName = nextPhoto.bitmapName;
            bitmapFileUrl = nextPhoto.bitmapFileUrl;
            picUploadDT = nextPhoto.picUploadDT;
            nextPhoto.closeContent();
        }else {
            clearContent();
            setVisibility(VISIBLE);
        }
    }

    public void clearContent(){
        bitmapName = "";
        bitmapFileUrl = "";
        picUploadDT = null;
        initAfterViews();
        if(null != fatherListener)
            fatherListener.onDelete(this);
    }

    public String getUploadedPicUrl(){
        return null == picUploadDT?"":picUploadDT.imageId;
    }

    @OnClick(R.id.select_view)
    void select_view() {
        PicSelectActivity.selectPic(getContext(), PicSelectActivity.PicType.BigPic, new PicSelectActivity.PicSelectListener() {
            @Override
            public void onSelect(Bitmap bitmap) {
                // If saving throws, the exception is only printed and no field is assigned, so the
                // slot keeps its earlier picture.
                try {
                    // Each pick gets its own file name, so a file that another slot took over
                    // on delete is never overwritten.
                    String name = "upload"+hashCode()+"_"+System.currentTimeMillis()+".jpg";
                    bitmapFileUrl = SYSTools.saveBitmapJPG(getContext(), bitmap,name);
                    bitmapName = name;
                    uploadIv.setImageBitmap(bitmap);
                    // A new picture voids any earlier upload result, so the next uploadFace sends
                    // this file.
                    picUploadDT = null;
                    initAfterViews();
                    if(null != fatherListener){
                        fatherListener.onSelect(UploadImage.this,bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    protected PicUploadDT picUploadDT; // 上传到服务器之后返回的图片对象

    /**
     * 上传头像到服务器
     */
    public boolean uploadFace() {
        // Returns false only for an empty slot, and otherwise returns true at once, before any
        // network result. With a cached picUploadDT, onUploaded fires synchronously and no request
        // is made; otherwise the listener hears onUploaded or onFailed when the response arrives.
        if (!TextUtils.isEmpty(bitmapFileUrl)) {
            if (null != picUploadDT){
                if(null != fatherListener)
                    fatherListener.onUploaded(this);
            }else {
                new PageLoader(getContext(), APIType.UploadPic.getApiUrl(), ContentType,PicUploadDT.class, new PostFileEntity(bitmapFileUrl,uploadType, getContext()))
                        .setCallBack(new LoaderListener() {
                            @Override
                            public void networkCallback(int code, BaseDT data) {
                                if (PageLoader.checkRespError(code, data, UploadImage.this.getContext())) {
                                    // Caching the response lets a later uploadFace call skip the
                                    // request.
                                    picUploadDT = (PicUploadDT)data;
                                    if(null != fatherListener)
                                        fatherListener.onUploaded(UploadImage.this);
                                } else{
                                    if(null != fatherListener)
                                        fatherListener.onFailed(UploadImage.this);
                                }
                            }
                        }).startLoad();
            }
            return true;
        } else {
            return false;
        }
    }

    public void setFatherListener(OnUploadImageChangeListener fatherListener) {
        this.fatherListener = fatherListener;
    }

    public interface OnUploadImageChangeListener{
        void onSelect(UploadImage view, Bitmap bitmap);
        void onDelete(UploadImage view);
        void onUploaded(UploadImage view);
        void onFailed(UploadImage view);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.upload_img_item;
    }
}
