package com.bellebex.core.http;

public enum HttpMethod {
	GET
}
