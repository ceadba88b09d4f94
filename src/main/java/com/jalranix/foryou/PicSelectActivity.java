/*
 * Lets any screen get one picture from the system gallery through a callback instead of handling
 * the activity result itself. selectPic stores the crop choice and listener in static fields and
 * starts this activity. onCreate launches the pick request. onActivityResult decodes the chosen
 * image, crops it if asked, calls the listener once, clears it and finishes. Because the state is
 * static, only one request can be pending: a second selectPic before the result replaces both the
 * type and the listener.
 */
package com.jalranix.foryou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * 选择图片: asks the system's gallery for a picture, hands it to the listener as a Bitmap and
 * closes. BigPic_Clip crops the picture to its centre square (avatar). No picture gives onCancel.
 */
public class PicSelectActivity extends Activity {

    public enum PicType {
        BigPic, BigPic_Clip
    }

    public interface PicSelectListener {
        void onSelect(Bitmap bitmap);

        void onCancel();
    }

    private static final int Req_Pick = 100;
    /**
     * Static so that it survives the hop from the caller's context into this new activity; it is
     * never reset, so the last caller's choice stays until the next selectPic.
     */
    private static PicType picType = PicType.BigPic;
    private static PicSelectListener picSelectListener;

    public static void selectPic(Context context, PicType type, PicSelectListener listener) {
        picType = type;
        picSelectListener = listener;
        Intent intent = new Intent(context, PicSelectActivity.class);
        // Starting an activity from a non-Activity context such as an Application or Service
        // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, for example after a rotation, the gallery request is already outstanding,
        // so it is not launched a second time.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, Req_Pick);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // A cancelled pick, a null intent or an intent with no Uri leaves bitmap null, which ends
        // in onCancel.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (bitmap != null && picType == PicType.BigPic_Clip) {
            // The centre square for a 400x300 image is side 300, x offset (400-300)/2 = 50 and y
            // offset 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        // The listener is read and cleared before it is called, so it fires at most once and the
        // static field stops holding the caller's object.
        PicSelectListener listener = picSelectListener;
        picSelectListener = null;
        if (listener != null) {
            if (bitmap != null) {
                listener.onSelect(bitmap);
            } else {
                listener.onCancel();
            }
        }
        // The activity finishes whatever the request code or the outcome, so the user returns to
        // the caller.
        finish();
    }
}
