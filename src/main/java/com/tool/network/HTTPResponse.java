package com.tool.network;

/**
 * Result of HTTPRequest.fetch: the HTTP status (or a negative code when no answer came) and the body.
 */
public class HTTPResponse {
	public int statusCode;
	public String content;
}
