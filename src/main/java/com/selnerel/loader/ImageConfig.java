/*
 * Builds and caches shared image size settings. Each static factory formats its arguments into a
 * key and returns the instance already stored under that key in a static map. If there is none, it
 * creates, adjusts and stores a new one. ImageLoader reads the width, height, rotate and cut
 * values when turning a downloaded file into a bitmap. Because instances are shared, calling
 * setRotate on one changes it for every later caller using the same key.
 */
package com.selnerel.loader;

import android.widget.ImageView;

import java.util.HashMap;

public class ImageConfig {
	/**
	 * Keys carry the factory's arguments, such as "cfg_100_100" or "cfg_100_100_true", so equal
	 * arguments yield the same object.
	 */
	private static final HashMap<String, ImageConfig> cfgMap = new HashMap<String, ImageConfig>();
	private ImageConfig(){}
	private int img_width = 0;
	private int img_height = 0;
	protected ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
	private boolean rotate = false;

	/**
	 * 默认裁剪
	 * */
	private boolean cut = true;

	private ImageConfig(int width, int height, ImageView.ScaleType scaleType) {
		this.img_width = width;
		this.img_height = height;
		this.scaleType = scaleType;
	}

	/**
	 * Shrinks both sides in proportion using integer division: 800x600 with max 400 becomes
	 * 400x300. A max at or above the width leaves both sides unchanged.
	 */
	private void setMaxWidth(int max) {
		if (max < img_width) {
			img_height = img_height * max / img_width;
			img_width = max;
		}
	}

	private void setMaxHeight(int max) {
		if (max < img_height) {
			img_width = img_width * max / img_height;
			img_height = max;
		}
	}

	public boolean isRotate() {
		return rotate;
	}

	public void setRotate(boolean rotate) {
		this.rotate = rotate;
	}

	public int getWidth() {
		return img_width;
	}

	public int getHeight() {
		return img_height;
	}

	/**
	 * A 200x100 config turns url into "cfg200x100_" + url, so different sizes of one image get
	 * separate keys.
	 */
	protected String getImgUrlKey(String url) {
		return String.format("cfg%dx%d_", img_width, img_height) + url;
	}

	/**
	 * A zero on either side, as in the default config, makes processBitmap decode the source
	 * stream at full size instead.
	 */
	protected boolean needResize() {
		return img_height != 0 && img_width != 0;
	}

	protected boolean needCut() {
		return cut;
	}

	public static ImageConfig getDefCfg() {
		if (cfgMap.containsKey("cfg_default")) {
			return cfgMap.get("cfg_default");
		}
		ImageConfig defConfig = new ImageConfig();
		cfgMap.put("cfg_default", defConfig);
		return defConfig;
	}

	public static ImageConfig getImageCfg(int size) {
		return getImageCfg(size,true);
	}

	public static ImageConfig getImageCfg(int size,boolean cut) {
		// This uses the same key format as the two-int overload with equal sides, so the cut flag
		// only takes effect when this call is the one that creates the entry.
		String cfgKey = String.format("cfg_%d_%d", size, size);
		if (cfgMap.containsKey(cfgKey)) {
			return cfgMap.get(cfgKey);
		}
		ImageConfig config = new ImageConfig(size, size, ImageView.ScaleType.CENTER);
		config.cut = cut;
		cfgMap.put(cfgKey, config);
		return config;
	}

	public static ImageConfig getImageCfg(int width, int height) {
		String cfgKey = String.format("cfg_%d_%d", width, height);
		if (cfgMap.containsKey(cfgKey)) {
			return cfgMap.get(cfgKey);
		}
		ImageConfig config = new ImageConfig(width, height, ImageView.ScaleType.CENTER);
		cfgMap.put(cfgKey, config);
		return config;
	}

	public static ImageConfig getImageCfg(int w, int h, boolean rotate) {
		String cfgKey = String.format("cfg_%d_%d_%b", w, h, rotate);
		if (cfgMap.containsKey(cfgKey)) {
			return cfgMap.get(cfgKey);
		}
		ImageConfig config = new ImageConfig(w, h, ImageView.ScaleType.CENTER);
		config.setRotate(rotate);
		cfgMap.put(cfgKey, config);
		return config;
	}

	public static ImageConfig getImageCfg(int width, int height, int maxW) {
		String cfgKey = String.format("cfg_%d_%d_%d", width, height, maxW);
		if (cfgMap.containsKey(cfgKey)) {
			return cfgMap.get(cfgKey);
		}
		ImageConfig config = new ImageConfig(width, height, ImageView.ScaleType.CENTER);
		config.setMaxWidth(maxW);
		cfgMap.put(cfgKey, config);
		return config;
	}

	public static ImageConfig getImageCfg(int width, int height, boolean rotate, int maxW) {
		String cfgKey = String.format("cfg_%d_%d_%b_%d", width, height, rotate, maxW);
		if (cfgMap.containsKey(cfgKey)) {
			return cfgMap.get(cfgKey);
		}
		ImageConfig config = new ImageConfig(width, height, ImageView.ScaleType.CENTER);
		config.setMaxWidth(maxW);
		config.setRotate(rotate);
		cfgMap.put(cfgKey, config);
		return config;
	}
}
