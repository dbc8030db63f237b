package com.bellebex.util;

import android.widget.Adapter;
import android.widget.WrapperListAdapter;

import com.bellebex.widget.BaseListAdapter;

public class AdapterUtil {

	/**
	 * The list's own adapter, unwrapped from the wrapper a ListView puts around it for headers and
	 * footers.
	 */
	public static BaseListAdapter<?> getBaseListAdapter(Adapter adapter) {
		if (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return (BaseListAdapter<?>) adapter;
	}
}
