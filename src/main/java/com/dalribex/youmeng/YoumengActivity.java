package com.dalribex.youmeng;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen of the app.
 */
public class YoumengActivity extends FragmentActivity {
}
