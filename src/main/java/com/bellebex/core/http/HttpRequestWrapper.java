package com.bellebex.core.http;

import com.bellebex.core.http.auth.Authorization;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its method, its URL and its parameters, in the order they were added.
 */
public class HttpRequestWrapper {
	private HttpMethod method;
	private String url;
	private Authorization auth;
	private Map<String, String> parameters = new LinkedHashMap<String, String>();

	public HttpRequestWrapper(HttpMethod method, String url, Authorization auth) {
		this.method = method;
		this.url = url;
		this.auth = auth;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	public HttpMethod getMethod() {
		return method;
	}

	/**
	 * The URL with the parameters URL-encoded in its query string.
	 */
	public String getUrlWithQuery() throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder(url);
		char separator = '?';
		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			separator = '&';
		}
		return builder.toString();
	}
}
