// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.model.CheckEntity (not served): what to check,
// handed to the UpdateWorker.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
	private final String url;

	public CheckEntity(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
