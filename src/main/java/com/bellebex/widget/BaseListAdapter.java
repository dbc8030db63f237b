package com.bellebex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over dataList; subclasses make the rows with inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> dataList = new ArrayList<T>();
	protected LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public T getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
