/*
 * Wraps the request parameters in a map and turns them into a UTF-8 string body through
 * APIManager.getUrlParameter. updateLoginStatus adds the user token, user id and default member
 * card to that same map. It must therefore run before getPostEntity for those values to be sent.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.jalranix.foryou.utils.APIManager;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 封装统一的提交实体
 */
public class PostBaseEntity {
	
	/**
	 * The caller's map is stored as given, so updateLoginStatus also changes the caller's map.
	 */
	private HashMap<String, String> postMap;
	
	public PostBaseEntity(HashMap<String, String> postMap){
		this.postMap=postMap;		
	}
	
	public void updateLoginStatus(Context context){
		APIManager.addUserToken(postMap, UserInfo.getUserToken(context));
		APIManager.addUserId(postMap, UserInfo.getUserID(context));	
		APIManager.addCardTypeId(postMap, UserInfo.getDefMemberMedCard(context));
	}

	public HttpEntity getPostEntity(){
		try {
			// Any exception while building the body leads to a null return, which callers must
			// handle.
			return new StringEntity(APIManager.getUrlParameter(postMap), "UTF-8");
		} catch (Exception e) {}
		return null;
	}
	
	
}
