// Stand-in for Android's hidden com.android.internal.http.multipart.FilePart: a file field (application/octet-stream, file name kept).
package com.android.internal.http.multipart;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class FilePart extends Part {
	private final File file;

	/** Throws, as the original does, when the file is missing or unreadable. */
	public FilePart(String name, File file) throws FileNotFoundException {
		super(name);
		if (!file.isFile() || !file.canRead()) {
			throw new FileNotFoundException(file.getPath());
		}
		this.file = file;
	}

	@Override
	void addTo(MultipartEntityBuilder builder) {
		builder.addBinaryBody(name, file, ContentType.APPLICATION_OCTET_STREAM, file.getName());
	}
}
