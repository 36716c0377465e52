package com.dalribex.activity;

import android.content.Context;

public class SizeHelper {

	/** dp to pixels by the display's density. */
	public static float dp2px(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
