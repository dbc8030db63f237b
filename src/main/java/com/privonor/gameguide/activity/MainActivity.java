/*
 * Hosts the main screen, with MainFragment in the content frame and MenuFragment in a sliding menu
 * behind it. onCreate also starts analytics, update checks and error reporting, and sizes the menu
 * from the screen width. The action bar home button and the hardware menu key both toggle the
 * menu. The back key needs two presses within five seconds to leave.
 */
package com.privonor.gameguide.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Toast;

import com.actionbarsherlock.view.MenuItem;
import com.bellebex.app.SlidingFragmentActivity;
import com.bellebex.util.ResUtil;
import com.bellebex.widget.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Date;

public class MainActivity extends SlidingFragmentActivity {
	
	/**
	 * Time of the last back press that showed the exit hint; null until the first press.
	 */
	Date lastBackKeyPressedAt = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        MobclickAgent.setDebugMode(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        //友盟自动更新
        UmengUpdateAgent.update(this);
        //启用友盟的在线参数
        MobclickAgent.updateOnlineConfig(this);
        //启用统计异常
        MobclickAgent.onError(this);
        
        setBehindContentView(ResUtil.getLayoutResId(this, "frame_menu_fragment"));
        int menuId = ResUtil.getIdResId(this, "flMenu");
    
        // Only on a fresh start; after recreation the fragment manager restores the menu fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
        	FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            MenuFragment menuFragment = new MenuFragment();
            t.replace(menuId, menuFragment);
            t.commit();
        }
        
        Display display = getWindowManager().getDefaultDisplay();
        int scrWidth = display.getWidth();
        // Integer division happens first, so the result rounds down: 720 px gives 120 and then
        // 600, and 1000 px gives 166 and then 830 instead of 833.
        int mainFragmentWidth = (scrWidth / 6) * 5;

        SlidingMenu sm = getSlidingMenu();
        int widthId = ResUtil.getDimenResId(this, "shadow_width");
        sm.setShadowWidthRes(widthId);
        int drawableId = ResUtil.getDrawableResId(this, "shadow");
        sm.setShadowDrawable(drawableId);
        sm.setBehindOffset(mainFragmentWidth);
        sm.setFadeDegree(0.35f);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        getSupportActionBar().setHomeButtonEnabled(true);
        
        
		int layoutMainId = ResUtil.getLayoutResId(this, "activity_main");
		setContentView(layoutMainId);
		int contentFrameId = ResUtil.getIdResId(this, "content_frame");
		getSupportFragmentManager().beginTransaction()
				.replace(contentFrameId, new MainFragment())
				.commit();
		
		initParams();
		initComponents();
		bindEvent();
    }
	
    protected void initParams() {
    	
    }
    
    protected void initComponents() {
		
	}
    
    protected void bindEvent() {
    	
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			toggle();
			handled = true;
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so the menu key and the hint case report the key as consumed.
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			toggle();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A first press, or one more than 5000 ms after the last hint, shows the hint and is
			// consumed. For example, presses at 0 and 3000 ms exit on the second press, while
			// presses at 0 and 6000 ms show the hint twice.
			if (lastBackKeyPressedAt == null
					|| System.currentTimeMillis()
							- lastBackKeyPressedAt.getTime() > 5000) {
				lastBackKeyPressedAt = new Date();
				int strId = ResUtil.getStringResId(this, "msg_keycode_back");
				Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
