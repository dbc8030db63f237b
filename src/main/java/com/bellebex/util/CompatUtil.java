package com.bellebex.util;

import android.app.Activity;
import android.content.Context;

public class CompatUtil {

	/**
	 * Slides the screen just started in from the right, over the app's slide_in_from_right and
	 * slide_out_to_left animations. Only an activity has transitions.
	 */
	public static void overridePendingTransitionSlideInFromRight(Context context) {
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(
					ResUtil.getResId(context, "slide_in_from_right", "anim"),
					ResUtil.getResId(context, "slide_out_to_left", "anim"));
		}
	}
}
