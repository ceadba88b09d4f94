// Stand-in for Android's hidden com.android.internal.http.multipart.MultipartEntity: the multipart/form-data
// HttpEntity of the parts, built by httpmime's MultipartEntityBuilder.
package com.android.internal.http.multipart;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class MultipartEntity extends HttpEntityWrapper {

	public MultipartEntity(Part[] parts) {
		super(build(parts));
	}

	private static HttpEntity build(Part[] parts) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		for (Part part : parts) {
			part.addTo(builder);
		}
		return builder.build();
	}
}
