package com.privonor.gameguide.service.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privonor.gameguide.activity.GuideDetailActivity;

/**
 * Keeps the article page's links in its WebView and enables its back and forward buttons by the
 * history when a page finishes.
 */
public class GuideWebViewClient extends WebViewClient {
	private GuideDetailActivity mActivity = null;

	public GuideWebViewClient(GuideDetailActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		mActivity.enableBackBtn(view.canGoBack());
		mActivity.enableForwardBtn(view.canGoForward());
	}
}
