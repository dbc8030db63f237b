package com.privonor.gameguide.service.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.privonor.gameguide.activity.ChromeActivity;

/**
 * Hands a download to the system, which picks the app that fetches it.
 */
public class ChromeDownloadListener implements DownloadListener {
	private ChromeActivity mActivity = null;

	public ChromeDownloadListener(ChromeActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
