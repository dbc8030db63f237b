package com.bellebex.core;

import com.bellebex.core.api.GameService;
import com.bellebex.core.http.auth.Authorization;
import com.bellebex.core.impl.GameServiceImpl;

public class ApiFactory {

	public static GameService getGameService(Authorization auth) {
		return new GameServiceImpl(auth);
	}
}
