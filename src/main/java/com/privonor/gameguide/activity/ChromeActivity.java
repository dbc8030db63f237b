/*
 * Shows a web page in an embedded WebView with back, forward and refresh buttons. The address
 * comes from the intent's Url extra, with a fixed fallback when that is missing or empty. onCreate
 * runs initParams, initComponents and bindEvent in that order, because the load needs url and the
 * click handlers need the views found earlier. The page clients and the download listener receive
 * this activity, and the public enable methods let outside code switch the back and forward
 * buttons on or off.
 */
package com.privonor.gameguide.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.bellebex.app.BaseActivity;
import com.bellebex.core.util.StringUtil;
import com.bellebex.util.ResUtil;
import com.privonor.gameguide.service.listener.ChromeDownloadListener;
import com.privonor.gameguide.service.listener.ChromeWebChromeClient;
import com.privonor.gameguide.service.listener.ChromeWebViewClient;

public class ChromeActivity extends BaseActivity {
	private WebView mWebView = null;
	private ImageView mIVBack = null;
	private ImageView mIVForward = null;
	private ImageView mIVRefresh = null;
	
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		int layoutId = ResUtil.getLayoutResId(this, "activity_chrome");
		setContentView(layoutId);

		// Shows the up arrow; a tap on it arrives as android.R.id.home in onOptionsItemSelected
		// and closes the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		initParams();
		initComponents();
		bindEvent();
	}

	@Override
	protected void initParams() {
		// Same key that MainFragment uses when it opens this screen.
		url = getIntent().getStringExtra("Url");
		if (StringUtil.isEmpty(url)) {
			url = "http://www.gameportal.example";
		}
	}
	
	@Override
	protected void initComponents() {
		int backId = ResUtil.getIdResId(this, "ivBack");
		mIVBack = (ImageView) findViewById(backId);
		
		int forwardId = ResUtil.getIdResId(this, "ivForward");
		mIVForward = (ImageView) findViewById(forwardId);
		
		int refreshId = ResUtil.getIdResId(this, "ivRefresh");
		mIVRefresh = (ImageView) findViewById(refreshId);
		
		int wvId = ResUtil.getIdResId(this, "webView");
		mWebView = (WebView) findViewById(wvId);
		WebSettings settings = mWebView.getSettings();
		settings.setSupportZoom(false);
		settings.setJavaScriptEnabled(true);
		
		mWebView.setWebChromeClient(new ChromeWebChromeClient(this));
		mWebView.setWebViewClient(new ChromeWebViewClient(this));
		mWebView.setDownloadListener(new ChromeDownloadListener(this));

		mWebView.loadUrl(url);
	}
	
	@Override
	protected void bindEvent() {
		if (mIVBack != null) {
			mIVBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// canGoBack makes a tap with no history do nothing.
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
					}
				}
			});
		}
		if (mIVForward != null) {
			mIVForward.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mWebView != null && mWebView.canGoForward()) {
						mWebView.goForward();
					}
				}
			});

		}
		if (mIVRefresh != null) {
			mIVRefresh.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mWebView != null) {
						mWebView.reload();
					}
				}
			});

		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}
	
	public void enableBackBtn(boolean enable) {
		if(mIVBack != null) {
			// Both clickability and enabled state change, so a disabled button ignores taps and
			// also reports itself as disabled.
			mIVBack.setClickable(enable);
			mIVBack.setEnabled(enable);
		}
	}
	
	public void enableForwardBtn(boolean enable) {
		if(mIVForward != null) {
			mIVForward.setClickable(enable);
			mIVForward.setEnabled(enable);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the WebView along with the activity; onResume below resumes it again.
		if(mWebView != null) {
			mWebView.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(mWebView != null) {
			mWebView.onResume();
		}
	}

	
}
