package com.bellebex.core.http;

import com.bellebex.core.LibException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends requests with HttpURLConnection, so the JVM's proxy settings apply.
 */
public class HttpRequestHelper {
	private static final int TIMEOUT_MILLIS = 15000;

	/**
	 * Returns what responseHandler makes of the response; a request that cannot be sent or read
	 * throws LibException.NETWORK_ERROR.
	 */
	public static <T> T execute(HttpRequestWrapper wrapper, ResponseHandler<T> responseHandler)
			throws LibException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(wrapper.getUrlWithQuery()).openConnection();
			connection.setRequestMethod(wrapper.getMethod().name());
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			return responseHandler.handleResponse(connection);
		} catch (IOException e) {
			throw new LibException(LibException.NETWORK_ERROR, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
