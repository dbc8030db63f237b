/*
 * Builds the side menu: five image buttons are looked up by resource name in an inflated layout,
 * and each one found gets its own click handler. Home toggles the host's sliding menu, about and
 * more open other activities, talk opens a feedback screen, and exit finishes the host activity.
 * The fragment must sit in a SlidingFragmentActivity, because toggleMenu casts its host to that
 * type.
 */
package com.privonor.gameguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.bellebex.app.SlidingFragmentActivity;
import com.bellebex.util.ResUtil;
import com.umeng.fb.FeedbackAgent;

public class MenuFragment extends SherlockFragment {
	/**
	 * Each button field stays null when the layout has no view with that id, and the wiring below
	 * then skips it.
	 */
	ImageView ivHome = null;   // 转到主页面
	ImageView ivAbout = null;  // 显示关于 about 页面
	ImageView ivTalk = null;   // 显示意见反馈
	ImageView ivMore = null;   // 显示更多页面
	ImageView ivExit = null;   // 退出应用程序
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Layout and view ids are resolved by name through ResUtil, so these strings must match
		// the resource names exactly.
		int layoutId = ResUtil.getLayoutResId(getActivity(), "fragment_menu_layout");
		View view = inflater.inflate(layoutId, null);
		
		int homeId = ResUtil.getIdResId(getActivity(), "ivHome");
		ivHome = (ImageView) view.findViewById(homeId);
		// A missing view leaves that button without a handler rather than failing the whole menu.
		if(ivHome != null) {
			ivHome.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Home starts no activity; it only toggles the host's sliding menu through
					// toggleMenu.
					toggleMenu();
				}
			});
		}
		
		int aboutId = ResUtil.getIdResId(getActivity(), "ivAbout");
		ivAbout = (ImageView) view.findViewById(aboutId);
		if(ivAbout != null) {
			ivAbout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(v.getContext(), AboutActivity.class);
					getActivity().startActivity(i);
				}
			});
		}
		
		int talkId = ResUtil.getIdResId(getActivity(), "ivTalk");
		ivTalk = (ImageView) view.findViewById(talkId);
		if(ivTalk != null) {
			ivTalk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A new feedback agent is built on each click, from the clicked view's
					// context.
					FeedbackAgent agent = new FeedbackAgent(v.getContext());
					agent.startFeedbackActivity();
				}
			});
		}
		
		int moreId = ResUtil.getIdResId(getActivity(), "ivMore");
		ivMore = (ImageView) view.findViewById(moreId);
		if(ivMore != null) {
			ivMore.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startMorePage();
				}
			});
		}
		
		int exitId = ResUtil.getIdResId(getActivity(), "ivExit");
		ivExit = (ImageView) view.findViewById(exitId);
		if(ivExit != null) {
			ivExit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Finishing the host activity closes the screen that holds this menu, which is
					// how exit quits.
					getActivity().finish();
				}
			});
		}
		return view;
	}
	
	@SuppressWarnings("deprecation")
	private void toggleMenu() {
		// The cast throws ClassCastException if the host activity is any other type.
		SlidingFragmentActivity activity = (SlidingFragmentActivity) getActivity();
		activity.toggle();
	}
	
	private void startMorePage() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), ChromeActivity.class);
		String strUrl = "http://portal.example/gameguide";
		// The page address is passed under the key "Url", so the receiving activity must read that
		// same key.
		intent.putExtra("Url", strUrl);
		startActivity(intent);
	}

}
