/*
 * Builds one page per entry of a drawable table; each page is a bare ImageView whose resource id
 * travels in the fragment's arguments.
 */
package com.dalribex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalribex.xfwrhua.R;

/**
 * The home ViewPager's nine pages, one category image each.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Array order is page order, and the array's length is the page count.
	 */
	static final int[] IMGS = { R.drawable.fl_01, R.drawable.fl_02, R.drawable.fl_03, R.drawable.fl_04,
			R.drawable.fl_05, R.drawable.fl_06, R.drawable.fl_07, R.drawable.fl_08, R.drawable.fl_09 };

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		// Passing the id through arguments rather than a field lets a fragment that the framework
		// recreates still find its image.
		args.putInt("img", IMGS[position]);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return IMGS.length;
	}

	/**
	 * Static, so the framework can recreate it without an enclosing adapter.
	 */
	public static class ImageFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView image = new ImageView(getActivity());
			image.setImageResource(getArguments().getInt("img"));
			return image;
		}
	}
}
