/*
 * Builds a multipart upload body for one file: the file part first, then uid, user_token and
 * signature. The body is built once in the constructor. getPostEntity returns it, and
 * updateLoginStatus adds nothing.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.MultipartEntity;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;

import java.io.File;

import org.apache.http.HttpEntity;

public class PostFileEntity2 extends PostBaseEntity{
	
	private MultipartEntity multipartEntity;
	
	public PostFileEntity2(String path,Context context){
		// Passes a null map, so the inherited map-based methods are not used here; both are
		// overridden below.
		super(null);
		try{
			FilePart filePart=new FilePart("file",new File(path));
			StringPart stringPart1=new StringPart("uid",UserInfo.getUserID(context));
			StringPart stringPart2=new StringPart("user_token",UserInfo.getUserToken(context));
			StringPart stringPart3=new StringPart("signature","YOUR_API_SIGNATURE");
			multipartEntity = new MultipartEntity(new Part[] {filePart,stringPart1,stringPart2,stringPart3});
		
		}catch (Exception e){
			// On failure the stack trace is printed, multipartEntity stays null, and getPostEntity
			// returns null.
			e.printStackTrace();
		}
	}

	
	/**
	 * Does nothing, because user id and token are already built into the parts.
	 */
	@Override
	public void updateLoginStatus(Context context) {
	}

	@Override
	public HttpEntity getPostEntity() {
		return multipartEntity;
	}


	
}
