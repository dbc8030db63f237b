package com.privonor.gameguide.service.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privonor.gameguide.activity.ChromeActivity;

/**
 * Being the WebView's client keeps the links it follows in it; when a page finishes, the back and
 * forward buttons are enabled by the WebView's history.
 */
public class ChromeWebViewClient extends WebViewClient {
	private ChromeActivity mActivity = null;

	public ChromeWebViewClient(ChromeActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		mActivity.enableBackBtn(view.canGoBack());
		mActivity.enableForwardBtn(view.canGoForward());
	}
}
