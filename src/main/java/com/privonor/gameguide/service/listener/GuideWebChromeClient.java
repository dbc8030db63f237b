package com.privonor.gameguide.service.listener;

import com.privonor.gameguide.activity.GuideDetailActivity;

/**
 * Shows the article page's load progress in the action bar.
 */
public class GuideWebChromeClient extends ChromeWebChromeClient {

	public GuideWebChromeClient(GuideDetailActivity activity) {
		super(activity);
	}
}
