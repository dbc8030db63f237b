package com.privonor.gameguide.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.privonor.gameguide.tinythief.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	private static ChromeActivity open(String url) {
		return Robolectric.buildActivity(ChromeActivity.class, new Intent().putExtra("Url", url)).setup().get();
	}

	private static ShadowWebView webView(ChromeActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView));
	}

	@Test
	public void loadsTheGivenUrlOrTheDefaultSite() {
		assertEquals("http://www.gameportal.example/game", webView(open("http://www.gameportal.example/game")).getLastLoadedUrl());
		assertEquals("http://www.gameportal.example", webView(open("")).getLastLoadedUrl());
	}

	@Test
	public void historyEnablesBackAndDownloadsGoToTheSystem() {
		ChromeActivity activity = open("http://www.gameportal.example/a");
		WebView page = (WebView) activity.findViewById(R.id.webView);
		ShadowWebView webView = shadowOf(page);
		webView.performSuccessfulPageLoadClientCallbacks();
		page.loadUrl("http://www.gameportal.example/a");
		ShadowLooper.idleMainLooper();
		assertFalse(activity.findViewById(R.id.ivBack).isEnabled());
		webView.pushEntryToHistory("http://www.gameportal.example/a");
		webView.pushEntryToHistory("http://www.gameportal.example/b");
		page.loadUrl("http://www.gameportal.example/b");
		ShadowLooper.idleMainLooper();
		assertTrue(activity.findViewById(R.id.ivBack).isEnabled());
		assertFalse(activity.findViewById(R.id.ivForward).isEnabled());
		activity.findViewById(R.id.ivBack).performClick();
		assertEquals(1, webView.getGoBackInvocations());

		webView.getDownloadListener().onDownloadStart("http://www.gameportal.example/game.apk", "", "", "", 1);
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://www.gameportal.example/game.apk", download.getDataString());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
