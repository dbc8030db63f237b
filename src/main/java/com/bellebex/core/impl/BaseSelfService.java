package com.bellebex.core.impl;

import com.google.gson.JsonObject;
import com.bellebex.core.LibException;
import com.bellebex.core.http.HttpRequestWrapper;
import com.bellebex.core.http.ResponseHandler;
import com.bellebex.core.http.auth.Authorization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Base of the services served by our own portal.
 */
public class BaseSelfService {

	protected Authorization auth;

	/**
	 * Gives the UTF-8 body of a 200 answer; any other status throws LibException.HTTP_ERROR.
	 */
	protected ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		public String handleResponse(HttpURLConnection connection) throws IOException, LibException {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new LibException(LibException.HTTP_ERROR);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		}
	};

	public BaseSelfService(Authorization auth) {
		this.auth = auth;
	}

	/**
	 * The portal takes a call's arguments as one JSON object in the "data" parameter.
	 */
	protected void handleWrapper(HttpRequestWrapper wrapper, JsonObject params) {
		wrapper.addParameter("data", params.toString());
	}
}
