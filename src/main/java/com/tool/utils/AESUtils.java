/*
 * Round-trips strings through AES-128 in CBC mode. Each encrypt draws a fresh IV, so the same text
 * gives different output each time. decrypt expects exactly the layout encrypt writes and the same
 * seed.
 */
package com.tool.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC of the JSON kept in SharedPreferences: Base64 of a random IV followed by the cipher text.
 * The key is the MD5 of Utils.getAESSeed(). Empty text stays empty.
 */
public class AESUtils {
	private static final String CIPHER = "AES/CBC/PKCS5Padding";

	private static SecretKeySpec key() throws Exception {
		// MD5 yields 16 bytes, which selects AES-128.
		byte[] k = MessageDigest.getInstance("MD5").digest(Utils.getAESSeed().getBytes("UTF-8"));
		return new SecretKeySpec(k, "AES");
	}

	public static String encrypt(String text) throws Exception {
		if (TextUtils.isEmpty(text)) return "";
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher c = Cipher.getInstance(CIPHER);
		c.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
		byte[] enc = c.doFinal(text.getBytes("UTF-8"));
		// Bytes 0–15 hold the IV and the rest the cipher text. A 5-byte text pads to 16, giving 32
		// bytes and 44 Base64 characters.
		byte[] out = new byte[iv.length + enc.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(enc, 0, out, iv.length, enc.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt(String text) throws Exception {
		if (TextUtils.isEmpty(text)) return "";
		byte[] in = Base64.decode(text, Base64.NO_WRAP);
		Cipher c = Cipher.getInstance(CIPHER);
		// Input that decodes to fewer than 16 bytes throws here, and so does a wrong seed or
		// padding.
		c.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
		return new String(c.doFinal(in, 16, in.length - 16), "UTF-8");
	}
}
