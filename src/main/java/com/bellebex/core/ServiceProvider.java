package com.bellebex.core;

/**
 * Who serves a request; SelfService is our own game portal.
 */
public enum ServiceProvider {
	SelfService
}
