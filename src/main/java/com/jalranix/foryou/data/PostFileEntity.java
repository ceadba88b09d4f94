/*
 * Builds a multipart upload body for a file at a local path. It carries uid, user_token and
 * signature parts, plus an imageSource part in the three-argument form. The parts are built once
 * in the constructor. The parent gets a null map and the login update does nothing, so
 * getPostEntity returns only this multipart body.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.MultipartEntity;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;

import java.io.File;

import org.apache.http.HttpEntity;

public class PostFileEntity extends PostBaseEntity{
	
	private MultipartEntity multipartEntity;
	
	/**
	 * Values for the imageSource part.
	 */
	public static final String Source_ZK="1";
	public static final String Source_BBS="2";
	
	/**
	 * Parts go in this order: signature, user_token, imageSource, uid, file.
	 */
	public PostFileEntity(String path,String source,Context context){
		super(null);
		// If building a part throws, the stack trace is printed and multipartEntity stays null,
		// and getPostEntity then returns that null.
		try{
			FilePart filePart=new FilePart("file",new File(path));
			StringPart stringPart=new StringPart("imageSource",source);
			StringPart stringPart1=new StringPart("uid",UserInfo.getUserID(context));
			StringPart stringPart2=new StringPart("user_token",UserInfo.getUserToken(context));
			StringPart stringPart3=new StringPart("signature","YOUR_API_SIGNATURE");
			multipartEntity = new MultipartEntity(new Part[] {stringPart3,stringPart2,stringPart,stringPart1,filePart});
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Same fields without imageSource, in the order signature, uid, user_token, file.
	 */
	public PostFileEntity(String path,Context context){
		super(null);
		try{
			FilePart filePart=new FilePart("file",new File(path));
			StringPart stringPart1=new StringPart("uid",UserInfo.getUserID(context));
			StringPart stringPart2=new StringPart("user_token",UserInfo.getUserToken(context));
			StringPart stringPart3=new StringPart("signature","YOUR_API_SIGNATURE");
			multipartEntity = new MultipartEntity(new Part[] {stringPart3,stringPart1,stringPart2,filePart});
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	
	/**
	 * Does nothing, because uid and user_token are already fixed into the parts and the inherited
	 * map is null.
	 */
	@Override
	public void updateLoginStatus(Context context) {
	}

	@Override
	public HttpEntity getPostEntity() {
		return multipartEntity;
	}


	
}
