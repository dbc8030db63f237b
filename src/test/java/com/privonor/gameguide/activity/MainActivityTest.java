package com.privonor.gameguide.activity;

import static com.privonor.gameguide.activity.AppLauncher.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bellebex.widget.SlidingMenu;
import com.privonor.gameguide.entity.Article;
import com.privonor.gameguide.tinythief.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = (MainActivity) AppLauncher.startApp();
	}

	@Test
	public void homeScreenHasMainFragmentAboveTheMenu() {
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MainFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flMenu) instanceof MenuFragment);
		assertTrue(activity.getSupportActionBar().isShowing());
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void tabsListTheBundledGuidesWithTheirCounts() {
		ListView list = (ListView) activity.findViewById(R.id.lvList);
		assertEquals("05", text(activity, R.id.tvCountLeft));
		assertEquals("07", text(activity, R.id.tvCountRight));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("TIME \n03-03", text(row, R.id.tvDate));
		assertEquals("Basic guide 1", text(row, R.id.tvTitle));
		assertEquals(5, list.getCount());
		activity.findViewById(R.id.llRight).performClick();
		assertEquals(7, list.getCount());
		assertEquals("Expert guide 1", ((Article) list.getItemAtPosition(0)).getTitle());
		activity.findViewById(R.id.llLeft).performClick();
		assertEquals(5, list.getCount());
	}

	@Test
	public void itemClickOpensTheArticlePage() throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.lvList);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(R.anim.slide_in_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		GuideDetailActivity page = Robolectric.buildActivity(GuideDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.webView);
		assertEquals("file:///android_asset/local/basic1.html", shadowOf(webView).getLastLoadedUrl());
		page.getAssets().open("local/basic1.html").close();
		shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
		webView.loadUrl("file:///android_asset/local/basic1.html");
		ShadowLooper.idleMainLooper();
		assertFalse(page.findViewById(R.id.ivBack).isEnabled());

		list.performItemClick(list.getChildAt(1), 1, 1);
		page = Robolectric.buildActivity(GuideDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		webView = (WebView) page.findViewById(R.id.webView);
		assertEquals("http://www.gameportal.example/guide/basic-2", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void playStartsTheGameOrSaysItIsNotInstalled() {
		activity.findViewById(R.id.btnPlay).performClick();
		assertEquals(activity.getString(R.string.str_not_install_game), ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

		ComponentName game = new ComponentName("com.gameportal.example.game", "com.gameportal.example.game.Main");
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(game);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(game, filter);
		activity.findViewById(R.id.btnPlay).performClick();
		assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void downOpensTheWebsiteInTheBrowser() {
		activity.findViewById(R.id.btnDown).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChromeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.gameportal.example/game", intent.getStringExtra("Url"));
	}

	@Test
	public void homeIconMenuKeyAndSwipeToggleTheMenu() {
		SlidingMenu menu = activity.getSlidingMenu();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(menu.isMenuShowing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(menu.isMenuShowing());
		swipe(menu, 10, 200);
		assertTrue(menu.isMenuShowing());
		swipe(menu, 200, 10);
		assertFalse(menu.isMenuShowing());
	}

	private static void swipe(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void menuItemsDoTheirThings() {
		activity.toggle();
		activity.findViewById(R.id.ivHome).performClick();
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		activity.findViewById(R.id.ivAbout).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Version 1.0", text(about, R.id.tvVersion));

		activity.findViewById(R.id.ivMore).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChromeActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("http://portal.example/gameguide", more.getStringExtra("Url"));

		activity.findViewById(R.id.ivTalk).performClick();
		assertEquals("startFeedbackActivity", ShadowLog.getLogsForTag("FeedbackAgent").get(1).msg);

		activity.findViewById(R.id.ivExit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backLeavesOnlyWhenPressedAgainWithinFiveSeconds() {
		pressBack();
		assertEquals(activity.getString(R.string.msg_keycode_back), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.lastBackKeyPressedAt = new Date(System.currentTimeMillis() - 6000);
		pressBack();
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
