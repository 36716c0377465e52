/*
 * Stand-in for the update-check library, which can't be had here: it makes no network call and
 * finds no newer version.
 */
package com.administration.library;

import android.content.Context;

public class UpdateUtils {

	private static UpdateUtils instance;

	public static synchronized UpdateUtils getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateUtils();
		}
		return instance;
	}

	public void update() {
	}
}
