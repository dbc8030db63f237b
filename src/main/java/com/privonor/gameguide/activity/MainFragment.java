/*
 * Builds the main guide screen: an article list, two tab areas that switch the list between the
 * sets counted by getBasicCount and getAdvanceCount, a count badge for each set, a play button and
 * a site button. mFocus records the active tab, and switchListFocus restyles both tabs and tells
 * the shared GuideListAdapter which set to show. Tapping an article opens GuideDetailActivity with
 * that Article. The play button launches the game package named in the app metadata, and the site
 * button opens ChromeActivity at the address named there. Views are looked up by name through
 * ResUtil, and each listener is set only when its view was found.
 */
package com.privonor.gameguide.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.bellebex.util.AdapterUtil;
import com.bellebex.util.CompatUtil;
import com.bellebex.util.ResUtil;
import com.umeng.analytics.MobclickAgent;
import com.privonor.gameguide.common.Util;
import com.privonor.gameguide.entity.Article;
import com.privonor.gameguide.service.adapter.GuideListAdapter;

public class MainFragment extends SherlockFragment {
	/**
	 * Tab ids for mFocus; the left badge shows getBasicCount and the right badge shows
	 * getAdvanceCount.
	 */
	private static final int FOCUS_LEFT = 1;
	private static final int FOCUS_RIGHT = 2;
	
	private ListView mList = null;
	private GuideListAdapter mAdapter = null;
	
	private LinearLayout mLLLeft = null;
	private LinearLayout mLLRight = null;
	
	private TextView mTVLeft = null;
	private TextView mTVLeftCount = null;
	private TextView mTVRight = null;
	private TextView mTVRightCount = null;
	
	private Button mBtnPlay = null;
	private Button mBtnDown = null;
	
	/**
	 * Starts on the left tab, so a first tap on the left tab changes nothing.
	 */
	private int mFocus = FOCUS_LEFT;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        int layoutId = ResUtil.getLayoutResId(getActivity(),
        		"fragment_main_layout");
        View view = inflater.inflate(layoutId, null);
        
        int leftllId = ResUtil.getIdResId(getActivity(), "llLeft");
        mLLLeft = (LinearLayout)view.findViewById(leftllId);
        
        int rightllId = ResUtil.getIdResId(getActivity(), "llRight");
		mLLRight = (LinearLayout)view.findViewById(rightllId);
		
        int lefttvId = ResUtil.getIdResId(getActivity(), "tvLeft");
        mTVLeft = (TextView)view.findViewById(lefttvId);
        
        int leftcountId = ResUtil.getIdResId(getActivity(), "tvCountLeft");
		mTVLeftCount = (TextView)view.findViewById(leftcountId);
		
        int righttvId = ResUtil.getIdResId(getActivity(), "tvRight");
		mTVRight = (TextView)view.findViewById(righttvId);
		
        int rightcountId = ResUtil.getIdResId(getActivity(), "tvCountRight");
		mTVRightCount = (TextView)view.findViewById(rightcountId);
        
        int btnPlayId = ResUtil.getIdResId(getActivity(), "btnPlay");
        mBtnPlay = (Button)view.findViewById(btnPlayId);
        
        int btnDownId = ResUtil.getIdResId(getActivity(), "btnDown");
        mBtnDown = (Button)view.findViewById(btnDownId);
        
        int lvId = ResUtil.getIdResId(getActivity(), "lvList");
        mList = (ListView) view.findViewById(lvId);
        if (mList != null) {
        	// The adapter is given this fragment along with the context.
        	mAdapter = new GuideListAdapter(view.getContext(), this);
        	mList.setAdapter(mAdapter);
        	mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
		  			// The item is read from the adapter attached to the clicked list, resolved
		  			// through AdapterUtil, rather than from mAdapter.
		  			GuideListAdapter adapter =
		  					(GuideListAdapter) AdapterUtil.getBaseListAdapter(parent.getAdapter());
		  			Article article = adapter.getItem(position);

		  			Intent intent = new Intent();
		  			intent.setClass(v.getContext(),GuideDetailActivity.class);
		  			// Key matches what GuideDetailActivity reads with getSerializableExtra.
		  			intent.putExtra("Article", article);
		  			v.getContext().startActivity(intent);
		  			// Runs right after startActivity, which is when a pending transition takes
		  			// effect.
		  			CompatUtil.overridePendingTransitionSlideInFromRight(v.getContext());
				}
        		
        	});
        }
        
        if (mBtnPlay != null) {
        	mBtnPlay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		        	MobclickAgent.onEvent(getActivity(),"PlayBtnClick");

					startGame();
				}
			});
        }
        
        if (mBtnDown != null) {
        	mBtnDown.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		        	MobclickAgent.onEvent(getActivity(),"DownBtnClick");

					gotoWebSite();
				}
			});
        }
        
        if (mLLLeft != null) {
        	mLLLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					switchListFocus(FOCUS_LEFT);
				}
			});
        }
        
        if (mLLRight != null) {
        	mLLRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					switchListFocus(FOCUS_RIGHT);
				}
			});
        }
        
        // Fills both badges once while the view is created.
        updateListItemCounts();
        
		return view;
	}
	
	private void switchListFocus(int newFocus) {
		// Tapping the active tab again returns early, so restyling and list switching happen only
		// on a real change.
		if (newFocus != mFocus) {
			mFocus = newFocus;
			
			int bgNormalId = ResUtil.getDrawableResId(getActivity(), "bg_item_normal");
			int bgFocusId = ResUtil.getDrawableResId(getActivity(), "bg_item_focus");
			int bgCountNormalId = ResUtil.getDrawableResId(getActivity(), "bg_count_normal");
			int bgCountFocusId = ResUtil.getDrawableResId(getActivity(), "bg_count_focus");

			
			// The focused tab gets the focus background and white text, the other gets the normal
			// background and black text, and the count badges follow the same split.
			if (mFocus == FOCUS_LEFT) {
				mLLLeft.setBackgroundResource(bgFocusId);
				mLLRight.setBackgroundResource(bgNormalId);
				mTVLeft.setTextColor(Color.WHITE);
				mTVRight.setTextColor(Color.BLACK);
				mTVLeftCount.setBackgroundResource(bgCountFocusId);
				mTVRightCount.setBackgroundResource(bgCountNormalId);
			} else if (mFocus == FOCUS_RIGHT) {
				mLLLeft.setBackgroundResource(bgNormalId);
				mLLRight.setBackgroundResource(bgFocusId);
				mTVLeft.setTextColor(Color.BLACK);
				mTVRight.setTextColor(Color.WHITE);
				mTVLeftCount.setBackgroundResource(bgCountNormalId);
				mTVRightCount.setBackgroundResource(bgCountFocusId);
			}
			
			mAdapter.switchList(mFocus == FOCUS_LEFT);
		}
	}

	public void updateListItemCounts() {
		int leftCount = 0;
		String strLeft = null;
		leftCount = mAdapter.getBasicCount();
		// Pads to two digits: 7 becomes 07, while 12 or 150 stay as they are.
		if (leftCount < 10) {
			strLeft = "0" + String.valueOf(leftCount);

		} else {
			strLeft = String.valueOf(leftCount);
		}
		mTVLeftCount.setText(strLeft);

		int rightCount = 0;
		String strRight = null;
		rightCount = mAdapter.getAdvanceCount();
		if (rightCount < 10) {
			strRight = "0" + String.valueOf(rightCount);

		} else {
			strRight = String.valueOf(rightCount);
		}
		mTVRightCount.setText(strRight);
	}
	
	private void startGame() {
		PackageManager pm = getActivity().getPackageManager();
		String packageName = Util.getApplicationMetaData(getActivity(), "GAME_PACKAGE");
		// Returns null when the package is not installed or has no launcher activity, which leads
		// to the centered not-installed toast.
		Intent i = pm.getLaunchIntentForPackage(packageName);
		//如果存在，就先拿到这个Intent，打开这个应用
		if (i != null) {
			startActivity(i);
		} else {
			int strId = ResUtil.getStringResId(getActivity(), "str_not_install_game");
			Toast toast = Toast.makeText(getActivity(), strId, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	private void gotoWebSite() {
		Intent intent = new Intent(); 
		intent.setClass(getActivity(), ChromeActivity.class);
		// Passed under the Url key that ChromeActivity reads; if it is missing or empty,
		// ChromeActivity opens its own default address.
		String addr = Util.getApplicationMetaData(getActivity(), "WEBSITE_ADDR");
		intent.putExtra("Url", addr);
		startActivity(intent);
	}
}
