/*
 * Declares the one call that fetches a game guide for an app id.
 */
package com.bellebex.core.api;

import com.bellebex.core.LibException;

public interface GameService {
	String getGameGuide(String appId) throws LibException;
}
