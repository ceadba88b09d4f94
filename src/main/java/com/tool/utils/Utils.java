/*
 * Static helpers for an Android app: string values such as a session id kept in one private
 * SharedPreferences file, string checks, hex/MD5/Base64 encodings, bitmap decoding, scaling,
 * center-cropping and saving, stream and asset reading, URL and span building, and attaching typed
 * objects to a view's tag slots. The session methods go through readStringValue and
 * saveStringValue, which share getUtilsSP, and readAssetString goes through readString. The bitmap
 * resize and crop methods recycle the bitmap passed in whenever they make a new one, so callers
 * must use only the returned bitmap afterwards.
 */
package com.tool.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Name of the single preferences file behind every read and write in this class.
	 */
	private static final String SETTING_PRE_NAME = "utils_set";
	
	
	/**SessionID**/
	private static final String SESSION_ID_PRE = "sessionid_pre";
	
	
    /**
     * Yields "" rather than null when no session id was ever saved, because readStringValue
     * defaults to "".
     */
    public static String loadSessionID(Context pContext){
    	return readStringValue(pContext , SESSION_ID_PRE);
	}
	
	public static void saveSessionID(Context pContext , String pValue){
		saveStringValue(pContext , SESSION_ID_PRE , pValue);
	}
	
	
	private static SharedPreferences getUtilsSP(Context pContext){
		// Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
		return pContext.getSharedPreferences(SETTING_PRE_NAME, 0);
	}
	
	public static String readStringValue(Context pContext , String pName)
	{
		SharedPreferences preference = getUtilsSP(pContext);
		return preference.getString(pName, "");
	}
	
	public static void saveStringValue(Context pContext , String pName ,String pValue)
	{
		SharedPreferences preference = getUtilsSP(pContext);
        SharedPreferences.Editor edit = preference.edit();
        edit.putString(pName, pValue);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        edit.commit();
	}
	
	/**
	 * 验证字符串是否是数字
	 * @param pValue
	 * @return
	 */
	public static boolean isNumeric(String pValue){
		// Only ASCII digits pass, so signs, decimal points and spaces give false. A leading zero
		// is accepted: "007" gives true.
		if(pValue != null && !"".equals(pValue)){
			return pValue.matches("^[0-9]*$");
		}else{
			return false;
		}
	}
	
	/**
	 * 该字符串为null or ""
	 * @param pValue
	 * @return
	 */
	public static boolean isEmptyOrNull(CharSequence pValue){
		return TextUtils.isEmpty(pValue);
	}

	/**
	 * 该字符串不为null and !""
	 * 
	 * @param pValue
	 * @return
	 */
	public static boolean isNotEmpty(CharSequence pValue) {
		return !TextUtils.isEmpty(pValue);
	}
	
	/**
	 * 计算字符串的MD5，返回小写十六进制；null或空白字符串原样返回
	 * @param pValue
	 * @return
	 */
	public static String md5(String pValue){
		// A null or whitespace-only argument is returned unchanged, so " " comes back as " "
		// rather than as a hash.
		if(pValue == null || "".equals(pValue.trim())){
			return pValue;
		}
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(pValue.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        byte[] result = md5.digest();
        
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            // 0xFF & widens the signed byte to 0..255. Values below 16 print as one hex digit, so
            // a "0" is prepended to keep two characters per byte and 32 in all. For example, byte
            // 0x0A gives "a", which becomes "0a".
            if(Integer.toHexString(0xFF & result[i]).length()==1){
                sb.append("0").append(Integer.toHexString(0xFF & result[i]));
            }else{
                sb.append(Integer.toHexString(0xFF & result[i]));
            }
         }
        return sb.toString();
    }
	
	/**
     * 将字符串的UTF-8字节转换为大写十六进制字符串
     * @param pUrl
     * @return
     */
    public static String getUrlKeyStr(String pUrl) {

        // Each byte becomes two uppercase hex digits, high nibble first. For example, "a" is byte
        // 97, which gives 6 and 1, so the result is "61".
        try {

            byte[] data = pUrl.getBytes("utf-8");
            String str = "";
            for (int i = 0; i < data.length; i++) {
                int l = data[i];

                if (l < 0) {
                    // Java bytes are signed, so -1 is turned back into 255 before it is split into
                    // nibbles.
                    l += 256;
                }

                if (l / 16 >= 10) {
                    // Nibbles 10..15 map to 'A'..'F' through 65 - 10, and 0..9 map to '0'..'9'
                    // through 48. For example, byte 195 gives 195/16 = 12, which is 'C', and
                    // 195%16 = 3, which is '3', so the pair is "C3".
                    str += (char) (l / 16 + 65 - 10);
                } else {
                    str += (char) (l / 16 + 48);
                }

                if (l % 16 >= 10) {
                    str += (char) (l % 16 + 65 - 10);
                } else {
                    str += (char) (l % 16 + 48);
                }
            }
            return str;
        } catch (Exception pE) {
            // If conversion throws, the input string is returned unchanged instead of a hex form.
            return pUrl;
        }
    }
    
    /**
     * MD5摘要后进行Base64编码
     * @param pValue
     * @return
     */
    public static String get64Encrypt(String pValue){
    	MessageDigest messageDigest = null;
    	
    	try {
    		messageDigest =MessageDigest.getInstance("MD5"); 
		} catch (NoSuchAlgorithmException pE) {
			pE.printStackTrace();
		}
		messageDigest.reset(); 
		
		// getBytes() here uses the platform default charset, unlike md5 above, which uses UTF-8.
		// Base64.DEFAULT ends the output with a newline, so the 16-byte digest becomes 24
		// characters plus "\n".
		String base64 =Base64.encodeToString(messageDigest.digest(pValue.getBytes()),Base64.DEFAULT);
		
		return base64;
    }
    
    /**
     * 根据图片路径获得Bitmap.
     * @param pFilePath
     * @return
     */
    public static Bitmap getImageFormPath(String pFilePath){
        File file = new File(pFilePath);
        // A path that does not exist gives null. decodeFile also gives null when the file cannot
        // be decoded.
        if (!file.exists()) {
            return null;
        }else {      
            return BitmapFactory.decodeFile(file.getPath());
        }       
    }
    
    /**
     * 宽度优先等比缩放 
     * @param pBitmap
     * @param pWidth 
     * @param pHeight 
     * @return
     */
    public static synchronized Bitmap scaleAndDirectcutBitmap(Bitmap pBitmap, int pWidth,
            int pHeight) {
        // Static synchronized methods lock on Utils.class, so all bitmap methods marked
        // synchronized run one at a time. The image is scaled to exactly pWidth wide, keeping its
        // aspect ratio, and then cropped, centered vertically, to at most pHeight. For example,
        // 1000x800 with a target of 500x300 is scaled by 0.5 to 500x400, and then rows 50 to 349
        // are kept.
        if (pBitmap == null) {
            return null;
        }
        
        LogUtil.e("原始大小==", pBitmap.getWidth() + "==" + pBitmap.getHeight());
        
        int iWidth = pBitmap.getWidth();
        int iHeight = pBitmap.getHeight();
        
        //宽度优先等比缩放
        if (iWidth != pWidth) {
            float widthScale = (float) pWidth / iWidth;
            Matrix matrix = new Matrix();
            matrix.setScale(widthScale, widthScale);
            Bitmap scaBitmap = Bitmap.createBitmap(pBitmap, 0, 0, iWidth, iHeight,
                    matrix, true);
            // The caller's original bitmap is now unusable, and only the returned one is valid.
            pBitmap.recycle();
            pBitmap = scaBitmap;
            scaBitmap = null;
            iWidth = pBitmap.getWidth();
            iHeight = pBitmap.getHeight();
            LogUtil.e("等比缩放==", pBitmap.getWidth()  + "==" + pBitmap.getHeight());
        }
        
        int cutHeight = Math.min(iHeight, pHeight);
        
        // If the scaled height is no larger than pHeight, the offset is 0 and the image is
        // returned uncropped.
        int offsetTop = (iHeight - cutHeight) / 2;
        
        if (offsetTop > 0) {
            Bitmap retBitmap = Bitmap.createBitmap(pBitmap, 0, offsetTop, pWidth,
                    cutHeight);
            pBitmap.recycle();
            pBitmap = retBitmap;
            retBitmap = null;
        }else{
            LogUtil.e("scaleAndDirectcutBitmap 无需剪裁==", pBitmap.getWidth()+"==" + pBitmap.getHeight());
        }
        
        LogUtil.e("scaleAndDirectcutBitmap 直接缩放剪裁==", pBitmap.getWidth() + "==" + pBitmap.getHeight());
        return pBitmap;
    }
    
    /**
     * 截取指定的大小
     * @param pBitmap
     * @param pMinLength
     * @param pMaxLength
     * @return
     */
    public static synchronized Bitmap cutBitmap(Bitmap pBitmap, int pMinLength,int pMaxLength) {
        // The image is cropped, centered, so that its shorter side is at most pMinLength and its
        // longer side at most pMaxLength, with the two limits swapped if passed in reverse order.
        // If it already fits, the same bitmap is returned and is not recycled.
        if (pBitmap == null) {
            return null;
        }
        
        LogUtil.e("原始大小 ==", pBitmap.getWidth() + "==" + pBitmap.getHeight());
        
        int wid = pBitmap.getWidth();
        int hei = pBitmap.getHeight();
        
        boolean bol = false;
        // Tells which axis is long. A square image counts as portrait, so its width is given the
        // short limit.
        if (wid > hei) {
            bol = true;
        }
        
        int inputMin = pMinLength;
        pMinLength = Math.min(inputMin, pMaxLength);
        pMaxLength = Math.max(inputMin, pMaxLength);
        
        int minLength = Math.min(pBitmap.getWidth(), pBitmap.getHeight());
        int maxLength = Math.max(pBitmap.getWidth(), pBitmap.getHeight());
        
        if (minLength <= pMinLength && maxLength <= pMaxLength) {
                LogUtil.e("cutBitmap 无需剪裁==",pBitmap.getWidth() + "==" + pBitmap.getHeight());
            return pBitmap;
        }
        
        int tempMin = Math.min(minLength, pMinLength);
        int tempMax = Math.min(maxLength, pMaxLength);
        
        // For example, 800x600 with limits 400 and 500 gives crop sizes 400 and 500 and offsets
        // 100 and 150. Because the image is landscape, the crop starts at x=150, y=100 and is 500
        // wide and 400 high.
        int tempMinOffset = (minLength - tempMin) / 2;
        int tempMaxOffset = (maxLength - tempMax) / 2;
        
        Bitmap scaBitmap = null;
        if (bol) {
            scaBitmap = Bitmap.createBitmap(pBitmap, tempMaxOffset,
                    tempMinOffset, tempMax, tempMin);
        } else {
            scaBitmap = Bitmap.createBitmap(pBitmap, tempMinOffset,
                    tempMaxOffset, tempMin, tempMax);
        }
        pBitmap.recycle();
        pBitmap = scaBitmap;
        scaBitmap = null;
        LogUtil.e("cutBitmap 智能剪裁==", pBitmap.getWidth() + "==" + pBitmap.getHeight());
        
        return pBitmap;
    }
    
    /**
     * 因为图片宽高比的问题，在解码时需要根据要显示的定型和实际的宽高来缩放对应.
     * @param pResolver
     * @param pUri
     * @param pFileName
     * @param pRequestWidth
     * @param pRequestHeight
     * @return
     * @throws Exception
     */
    public static synchronized Bitmap decodeAndScaleBitmapFromFile(
            ContentResolver pResolver, Uri pUri, String pFileName,
            int pRequestWidth, int pRequestHeight) throws Exception {
        // The image is decoded in two passes. The first reads only the bounds to choose a sample
        // size, and the second decodes the pixels. A Uri source is opened twice because the first
        // decode consumes its stream.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        if (pResolver != null && pUri != null) {
            InputStream input = null;
            try {
                input = pResolver.openInputStream(pUri);
                BitmapFactory.decodeStream(input, null, options);
            } catch (Exception e) {
                // 读取失败时按未知尺寸继续
            } finally {
                if (input != null) {
                    input.close();
                    input = null;
                }
            }
        } else {
            BitmapFactory.decodeFile(pFileName, options);
        }
        
        LogUtil.e("原始图片==", options.outWidth + "==" + options.outHeight);
        
        int length = Math.min(options.outHeight, options.outWidth);
        if (length > pRequestHeight) {
            // For example, a 3000x4000 source with a 600 request gives a shorter side of 3000,
            // which exceeds 600, so the sample size is round(3000/600) = 5 and the decoder shrinks
            // each side roughly that many times.
            options.inSampleSize = Math.round(length / (float)pRequestWidth);
        } else {
            options.inSampleSize = 1;
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        Bitmap returnBitMap = null;
        //此处根据输入源来获取Bitmap
        if (pResolver != null && pUri != null) {
            InputStream input = null;
            try {
                input = pResolver.openInputStream(pUri);
                returnBitMap = BitmapFactory.decodeStream(input, null, options);
            } catch (Exception e) {
                returnBitMap = null;
            } finally {
                if (input != null) {
                    input.close();
                    input = null;
                }
            }
        } else {
            returnBitMap = BitmapFactory.decodeFile(pFileName, options);
        }
        
        if (returnBitMap == null) {
            return null;
        }
        
        LogUtil.e("成倍缩放==", options.outWidth + "==" + options.outHeight);
        
        // After the real decode, outWidth and outHeight hold the decoded size and are reused below
        // as the target size.
        int tl = Math.min(options.outHeight, options.outWidth);

        if (tl > pRequestWidth) {
            int w = Math.max(options.outHeight, options.outWidth);
            // The shorter side is set to pRequestWidth and the longer side is scaled in proportion
            // using integer math. For example, 750x1000 with a request of 600 gives 1000*600/750 =
            // 800, so the result is 600x800.
            tl = w * pRequestWidth / tl;

            if (options.outHeight > options.outWidth) {
                options.outHeight = tl;
                options.outWidth = pRequestWidth;
            } else {
                options.outHeight = pRequestWidth;
                options.outWidth = tl;
            }

            Bitmap scale = Bitmap.createScaledBitmap(returnBitMap,
                    options.outWidth, options.outHeight, true);
            returnBitMap.recycle();
            returnBitMap = scale;
            scale = null;
        } 
        LogUtil.e("decodeAndScaleBitmapFromFile==", returnBitMap.getWidth()+"==" + returnBitMap.getHeight());

        return returnBitMap;
    }
    
    /**
     * 将Bitmap保存到图片
     * @param pMap
     * @param pOutputFormat
     * @param pQuality
     * @throws IOException
     */
    public static void saveBitMapToFile(Bitmap pMap, Context pContext,
            File pFile, Bitmap.CompressFormat pOutputFormat, int pQuality)
            throws IOException {

            // pContext is not read by this method.
            FileOutputStream fos = null;
            try {
                // The file is deleted and recreated so that no old bytes remain past the new data.
                // Failures to create, write or close the file propagate as IOException.
                if (pFile.exists()) {
                    pFile.delete();
                }
                
                pFile.createNewFile();
                fos = new FileOutputStream(pFile);
                // compress reports failure by returning false, so that case is turned into an
                // IOException.
                if (!pMap.compress(pOutputFormat, pQuality, fos)) {
                    throw new IOException("compress failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including one from compress, is rethrown as an IOException that
                // keeps the original as its cause.
                throw new IOException(e.getMessage(), e);
            }finally {
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
            }
    }
    
    /**
     * 读取asset下的资源文件
     * @param pContext
     * @param pFileName
     * @return
     */
    public static  String readAssetString(Context pContext, String pFileName) {
        // Returns null if the asset cannot be opened or read.
        InputStream is = null;
        
        String value = null;
        
        try {

            AssetManager am = pContext.getAssets();

            is = am.open(pFileName);
            value = readString(is);
            
        } catch (Exception e) {
            // 读取失败时返回null
        } 
        
        return value;
    }
    /**
     * Decodes the stream as UTF-8.
     */
    public static String readString(InputStream pInputStream) throws Exception {

            return readString(pInputStream, "UTF-8");
        }

    /**
     * Reads the whole stream into memory in 1024-byte chunks and decodes it once at the end, so a
     * multi-byte character split across chunks is still decoded correctly. The input stream is
     * closed only after it has been read to its end.
     */
    public static String readString(InputStream pInputStream, String pCharset)
            throws Exception {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

                byte[] buffer = new byte[1024];

                int len = 0;

                while ((len = pInputStream.read(buffer)) != -1) {

                    baos.write(buffer, 0, len);

                }
                baos.close();
                pInputStream.close();

                byte[] byteArray = baos.toByteArray();
                
                return new String(byteArray, pCharset);
                
    }
    
    /**
     * 对Url最后一段进行编码后拼接
     * @param pUrl
     * @return
     */
    public static String getEncodeUrl(String pUrl){
        String returnString = "";
        try {
           int index = pUrl.lastIndexOf("/");

           return pUrl.substring(0, index + 1)+URLEncoder.encode(pUrl.substring(index + 1), "UTF-8");
        } catch (UnsupportedEncodingException pE) {
           pE.printStackTrace();
        }
        
        return returnString;
    }

    /**
     * 拼接SpannableStringBuilder
     * @param builder
     * @param text
     * @param what
     * @param flags
     * @return
     */
    public static SpannableStringBuilder spanBuilderAppend(
            SpannableStringBuilder builder, CharSequence text, Object what,
            int flags) {
        // The span covers exactly the newly appended text, from the old length to the new length.
        // The same builder is returned so that calls can be chained.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(what, start, builder.length(), flags);
        return builder;
    }
    
    /**
     * 返回带icon的文本提示
     * @param context
     * @param content
     * @param iconResId
     * @param textSize
     * @return
     */
    public static CharSequence getDecoratedHint(Context context, CharSequence content, int iconResId, float textSize){
    	// An icon id of 0 returns the content as is. Otherwise the ImageSpan replaces the middle
    	// of three leading spaces, which leaves one space on each side of the icon. A textSize of
    	// 16 gives a 20x20 icon through 16*1.25. A textSize of 0 or less leaves the drawable's
    	// bounds untouched.
    	if(iconResId == 0)
    		return content;
    	
    	SpannableStringBuilder stringBuilder = new SpannableStringBuilder("   ");
    	stringBuilder.append(content);
    	Drawable drawable = context.getResources().getDrawable(iconResId);
        if (textSize > 0) {
        	int length = (int)(textSize * 1.25);
			drawable.setBounds(0, 0, length, length);
		}
    	stringBuilder.setSpan(new ImageSpan(drawable), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	
    	return stringBuilder;
    }

    /*
    **验证邮箱是否合法
   */
		public static boolean matchEmail(String email){
       String regex="^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
			Pattern p=Pattern.compile(regex);
			if (email.length() > 100)
				return false;
			return p.matcher(email).matches();
		}
    /**
	 * 6到20位数字字母
	 * @param pwd
	 */
	public static boolean matchPwd(String pwd){
        // matches() tests the whole string against 6 to 20 ASCII letters or digits. "abc123"
        // passes, while "abc12" and "abc_123" fail.
        String regex="[\\da-zA-Z]{6,20}";
		Pattern p = Pattern.compile(regex);

		return p.matcher(pwd).matches();
	}

	/**
	 * 为view设置数据
	 * @param view
	 * @param bindData
	 */
    public static void setViewData(View view , Object bindData){
    	// The object is stored in the first of five tag slots that is empty or already holds an
    	// instance of bindData's class. A newer object of the same type therefore replaces the
    	// older one in its slot. When all five slots hold other types, nothing is stored.
    	if(bindData == null)
        	return;
        	
        if(view.getTag(R.color.view_bind1) == null || bindData.getClass().isInstance(view.getTag(R.color.view_bind1)))
        	view.setTag(R.color.view_bind1, bindData);
    	else if(view.getTag(R.color.view_bind2) == null || bindData.getClass().isInstance(view.getTag(R.color.view_bind2)))
        	view.setTag(R.color.view_bind2, bindData);
    	else if(view.getTag(R.color.view_bind3) == null || bindData.getClass().isInstance(view.getTag(R.color.view_bind3)))
        	view.setTag(R.color.view_bind3, bindData);
    	else if(view.getTag(R.color.view_bind4) == null || bindData.getClass().isInstance(view.getTag(R.color.view_bind4)))
        	view.setTag(R.color.view_bind4, bindData);
    	else if(view.getTag(R.color.view_bind5) == null || bindData.getClass().isInstance(view.getTag(R.color.view_bind5)))
        	view.setTag(R.color.view_bind5, bindData);
    }
    
    /**
     * Slots are scanned in the order setViewData fills them. The first empty slot ends the search
     * with null, and the first object that is an instance of cls, subclasses included, is
     * returned.
     */
    @SuppressWarnings("unchecked")
	public static <T> T getViewData(View view,Class<T> cls){
    	if(view.getTag(R.color.view_bind1) == null)
    		return null;
    	if(cls.isInstance(view.getTag(R.color.view_bind1)))
    		return (T)view.getTag(R.color.view_bind1);
    	
    	if(view.getTag(R.color.view_bind2) == null)
    		return null;
    	if(cls.isInstance(view.getTag(R.color.view_bind2)))
    		return (T) view.getTag(R.color.view_bind2);
    	
    	if(view.getTag(R.color.view_bind3) == null)
    		return null;
    	if(cls.isInstance(view.getTag(R.color.view_bind3)))
    		return (T) view.getTag(R.color.view_bind3);
    	
    	if(view.getTag(R.color.view_bind4) == null)
    		return null;
    	if(cls.isInstance(view.getTag(R.color.view_bind4)))
    		return (T) view.getTag(R.color.view_bind4);
    	
    	if(view.getTag(R.color.view_bind5) == null)
    		return null;
    	if(cls.isInstance(view.getTag(R.color.view_bind5)))
    		return (T) view.getTag(R.color.view_bind5);
    	
    	return null;
    }

    public static String getAESSeed(){
        // Every call returns this same fixed literal.
        return  "YOUR_AES_SEED";
    }

	/**
	 * 判断字符是否是英文字母
	 * @param c
	 * @return
	 */
	public static boolean isLetter(char c){
		// Only ASCII 'A'..'Z' and 'a'..'z' count. Characters between them, such as '[' and '_',
		// are rejected, and so are accented letters.
		if(c < 'A' || c > 'z' || (c > 'Z' && c < 'a'))
			return false;
		return true;
	}

	/**
	 * 判断一个数是否在两个数之间
	 * @param pValue
	 * @param indicatorA
	 * @param indicatorB
     * @return 是否满足 indicatorB < pValue < indicatorA，开区间
     */
	public static boolean rangeIn(int pValue, int indicatorA, int indicatorB){
		// indicatorA is the upper bound and indicatorB the lower one, so rangeIn(5, 10, 1) is true
		// but rangeIn(5, 1, 10) is false.
		return pValue < indicatorA && pValue > indicatorB;
	}

}
