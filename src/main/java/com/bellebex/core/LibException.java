package com.bellebex.core;

/**
 * A failure of the library, told apart by its code: 1 the request could not be sent or read, 2 the
 * server answered with an error status, 3 an invalid parameter.
 */
public class LibException extends Exception {
	public static final int NETWORK_ERROR = 1;
	public static final int HTTP_ERROR = 2;

	private int errorCode;

	public LibException(int errorCode) {
		this(errorCode, null);
	}

	public LibException(int errorCode, Throwable cause) {
		super("error code " + errorCode, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
