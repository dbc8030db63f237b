/*
 * Fetches the game guide JSON off the main thread from GameService, authorized for
 * ServiceProvider.SelfService and keyed by the app's GAME_PACKAGE metadata. The result, which is
 * null on any failure, is logged and handed to the adapter's addRemoteData on the main thread.
 */
package com.privonor.gameguide.service.task;

import android.content.Context;
import android.os.AsyncTask;

import com.bellebex.core.ApiFactory;
import com.bellebex.core.ServiceProvider;
import com.bellebex.core.api.GameService;
import com.bellebex.core.http.auth.Authorization;
import com.privonor.gameguide.common.Util;
import com.privonor.gameguide.service.adapter.GuideListAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameServiceTestTask extends AsyncTask<Void, Void, String> {
	
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	private Context mContext = null;
	private GuideListAdapter mAdapter = null;
	
	/**
	 * With this constructor no adapter is set, so the result is only logged.
	 */
	public GameServiceTestTask(Context context) {
		mContext = context;
    }
	
	public GameServiceTestTask(Context context, GuideListAdapter adapter) {
		mContext = context;
		mAdapter = adapter;
	}

	@Override
	protected String doInBackground(Void... params) {
		Authorization auth = new Authorization(ServiceProvider.SelfService);
		GameService gameService = ApiFactory.getGameService(auth);
		
		String result = null;
		try {
			String appId = Util.getApplicationMetaData(mContext, "GAME_PACKAGE");
			// A null service leaves result null, which the adapter treats the same as a network
			// failure.
			if(gameService != null) {
				result = gameService.getGameGuide(appId);
			}
		}catch(Exception e) {
			// Errors are logged, not rethrown, so onPostExecute still runs and gets null.
			logger.error("error", e);
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		logger.debug("result: {}", result);
		if(mAdapter != null) {
			mAdapter.addRemoteData(result);
		}
	}

}
