/*
 * Requests a game guide from a remote endpoint. It rejects an empty app id, builds a GET request
 * with fixed routing parameters, and puts the id into a JSON object. The inherited handleWrapper
 * applies that object to the request, and the request then runs with the inherited response
 * handler, whose string is returned.
 */
package com.bellebex.core.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.bellebex.core.LibException;
import com.bellebex.core.api.GameService;
import com.bellebex.core.http.HttpMethod;
import com.bellebex.core.http.HttpRequestHelper;
import com.bellebex.core.http.HttpRequestWrapper;
import com.bellebex.core.http.auth.Authorization;
import com.bellebex.core.util.StringUtil;

public class GameServiceImpl extends BaseSelfService implements GameService {

	public GameServiceImpl(Authorization auth) {
		super(auth);
	}

	public String getGameGuide(String appId) throws LibException {
		if (StringUtil.isEmpty(appId)) {
			// 3: invalid parameter
			throw new LibException(3);
		}
		
		HttpRequestWrapper httpRequestWrapper =
			new HttpRequestWrapper(HttpMethod.GET, "http://api.gameportal.example/index.php", auth);
		
		httpRequestWrapper.addParameter("c", "app");
		httpRequestWrapper.addParameter("a", "app_game_guide");
		
		JsonObject jsonObj = new JsonObject();
		jsonObj.add("app_id", new JsonPrimitive(appId));
		// Called before execute, so whatever handleWrapper applies from the JSON is in place when
		// the request runs.
		handleWrapper(httpRequestWrapper, jsonObj);
		
		return HttpRequestHelper.execute(httpRequestWrapper, responseHandler);
	}

}
