/*
 * A list of image URLs together with the index of the selected one.
 */
package com.jalranix.foryou.data;

import java.util.List;

public class ImageUrlsDT extends BaseDT {

	public int selectIndex;
	public List<String> imageUrls;
	
}
