// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.model.Update (not served): what a check found.
package org.lzh.framework.updatepluginlib.model;

public class Update {
	private final String original;
	private boolean forced;
	private boolean ignore;
	private String updateContent;
	private long updateTime;
	private String updateUrl;
	private int versionCode;
	private String versionName;

	/** original: the answer it was parsed from. */
	public Update(String original) {
		this.original = original;
	}

	public boolean isForced() {
		return forced;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	public boolean isIgnore() {
		return ignore;
	}

	public void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		return "Update " + versionName + " (" + versionCode + ") at " + updateTime + ": " + original;
	}
}
