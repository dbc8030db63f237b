package com.bellebex.util;

import android.content.Context;

/**
 * Finds the app's resources by name, so the library needs no R class; 0 when there is none.
 */
public class ResUtil {

	public static int getResId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getLayoutResId(Context context, String name) {
		return getResId(context, name, "layout");
	}

	public static int getIdResId(Context context, String name) {
		return getResId(context, name, "id");
	}

	public static int getStringResId(Context context, String name) {
		return getResId(context, name, "string");
	}

	public static int getDimenResId(Context context, String name) {
		return getResId(context, name, "dimen");
	}

	public static int getDrawableResId(Context context, String name) {
		return getResId(context, name, "drawable");
	}
}
