// Stand-in for Android's hidden com.android.internal.http.multipart.Part: one field of a multipart/form-data body.
package com.android.internal.http.multipart;

import org.apache.http.entity.mime.MultipartEntityBuilder;

public abstract class Part {
	protected final String name;

	protected Part(String name) {
		this.name = name;
	}

	abstract void addTo(MultipartEntityBuilder builder);
}
