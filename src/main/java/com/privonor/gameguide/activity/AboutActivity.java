package com.privonor.gameguide.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.bellebex.app.BaseActivity;
import com.bellebex.util.ResUtil;

/**
 * Shows the app's name, version and what it is.
 */
public class AboutActivity extends BaseActivity {
	private TextView mTVVersion = null;

	private String versionName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = ResUtil.getLayoutResId(this, "activity_about");
		setContentView(layoutId);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initParams();
		initComponents();
		bindEvent();
	}

	@Override
	protected void initParams() {
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initComponents() {
		int versionId = ResUtil.getIdResId(this, "tvVersion");
		mTVVersion = (TextView) findViewById(versionId);
		int strId = ResUtil.getStringResId(this, "str_version");
		mTVVersion.setText(getString(strId, versionName));
	}

	@Override
	protected void bindEvent() {
		// Nothing on this screen but the home arrow, which onOptionsItemSelected handles.
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
