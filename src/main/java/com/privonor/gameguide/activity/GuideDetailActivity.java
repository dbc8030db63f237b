/*
 * Displays one guide article in a WebView with back, forward and refresh buttons. The Article
 * comes from the intent's serializable Article extra. initComponents loads the article's bundled
 * local HTML asset, or its remote URL when it has no HTML name. onCreate calls initParams before
 * initComponents because the load reads the article field, and calls bindEvent last because the
 * handlers use the views found earlier. The web clients receive this activity, and enableBackBtn
 * and enableForwardBtn are public so other code can switch those buttons.
 */
package com.privonor.gameguide.activity;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.privonor.gameguide.entity.Article;
import com.privonor.gameguide.service.listener.GuideWebChromeClient;
import com.privonor.gameguide.service.listener.GuideWebViewClient;

public class GuideDetailActivity extends BaseActivity {
	private WebView mWebView = null;
	private ImageView mIVBack = null;
	private ImageView mIVForward = null;
	private ImageView mIVRefresh = null;
	
	private Article article;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		int layoutId = ResUtil.getLayoutResId(this, "activity_guide_detail");
		setContentView(layoutId);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		initParams();
		initComponents();
		bindEvent();
	}

	@Override
	protected void initParams() {
		// Filled by MainFragment when a list item is tapped; Article must be Serializable to
		// travel this way.
		article = (Article) getIntent().getSerializableExtra("Article");
	}
	
	/**
	 * TargetApi only quiets lint for the FROYO-level call below; the runtime check guards that
	 * call on older devices.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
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
		settings.setAppCacheEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		// setPluginState does not exist before FROYO, so it is called only when the device SDK is
		// at least that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			settings.setPluginState(WebSettings.PluginState.ON);
		}
		
		mWebView.setWebChromeClient(new GuideWebChromeClient(this));
		mWebView.setWebViewClient(new GuideWebViewClient(this));

		// An empty or missing HTML name means the article is online only. For example, getHtml()
		// giving guide.html loads the asset local/guide.html from the APK, while an empty value
		// loads getUrl() instead.
		if (StringUtil.isEmpty(article.getHtml())) {
			mWebView.loadUrl(article.getUrl());
		} else {
			mWebView.loadUrl("file:///android_asset/local/" + article.getHtml());
		}
	}
	
	@Override
	protected void bindEvent() {
		if (mIVBack != null) {
			mIVBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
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
		// Home is the up arrow enabled in onCreate; it closes this screen.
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
