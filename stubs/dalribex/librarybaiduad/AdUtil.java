/*
 * Stand-in for the banner-ad library, which can't be had here: it shows no ad and leaves the
 * banner container empty.
 */
package dalribex.librarybaiduad;

import android.app.Activity;

public class AdUtil {

	public static void initBanner(Activity activity, int containerId, String placeId) {
	}
}
