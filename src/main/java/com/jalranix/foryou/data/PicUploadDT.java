/*
 * An upload response that carries the stored image's URL and id.
 */
package com.jalranix.foryou.data;

public class PicUploadDT extends BaseDT {

	public String imageurl;
	public String imageId;	
			
}
