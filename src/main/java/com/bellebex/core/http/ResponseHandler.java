package com.bellebex.core.http;

import com.bellebex.core.LibException;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Turns the response of an open connection into a result.
 */
public interface ResponseHandler<T> {
	T handleResponse(HttpURLConnection connection) throws IOException, LibException;
}
