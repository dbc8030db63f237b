package com.privonor.gameguide.service.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bellebex.app.BaseActivity;

/**
 * Shows a page's load progress in the action bar, through the window progress feature that the
 * activity requested.
 */
public class ChromeWebChromeClient extends WebChromeClient {
	private BaseActivity mActivity = null;

	public ChromeWebChromeClient(BaseActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The window's progress runs from 0 to 10000 and hides itself at the end.
		mActivity.setSupportProgress(newProgress * 100);
	}
}
