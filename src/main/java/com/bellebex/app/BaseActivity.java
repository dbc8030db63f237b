package com.bellebex.app;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * An ABS activity whose onCreate, once its layout is set, calls initParams, initComponents and
 * bindEvent in that order.
 */
public abstract class BaseActivity extends SherlockActivity {

	/**
	 * Reads what the screen was started with.
	 */
	protected abstract void initParams();

	/**
	 * Finds the views and fills them.
	 */
	protected abstract void initComponents();

	/**
	 * Sets the listeners of the views found by initComponents.
	 */
	protected abstract void bindEvent();
}
