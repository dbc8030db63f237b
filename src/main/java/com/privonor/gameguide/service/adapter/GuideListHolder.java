package com.privonor.gameguide.service.adapter;

import android.view.View;
import android.widget.TextView;

import com.bellebex.util.ResUtil;

/**
 * The views of one row of the guide list.
 */
public class GuideListHolder {
	TextView mTVDate = null;
	TextView mTVTitle = null;

	public GuideListHolder(View view) {
		mTVDate = (TextView) view.findViewById(ResUtil.getIdResId(view.getContext(), "tvDate"));
		mTVTitle = (TextView) view.findViewById(ResUtil.getIdResId(view.getContext(), "tvTitle"));
	}
}
