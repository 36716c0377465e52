/*
 * Feeds a ListView from a list of jokes: each row is inflated from the scang_item layout, or
 * reused when the list hands back an old row, and then filled with the joke's text and saved date.
 * The adapter keeps the caller's list itself, so the count and the rows follow whatever that list
 * holds.
 */
package com.dalribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalribex.bean.JokeBean;
import com.dalribex.xfwrhua.R;

import java.util.ArrayList;

/**
 * The favourites list: one row a saved joke, its text and the date it was saved.
 */
public class SCangListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<JokeBean> list;

	public SCangListAdapter(Context context, ArrayList<JokeBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// params but leaves adding it to the ListView.
			convertView = LayoutInflater.from(context).inflate(R.layout.scang_item, parent, false);
		}
		JokeBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.item_joke)).setText(bean.getJoke_context());
		((TextView) convertView.findViewById(R.id.item_date)).setText(bean.getJoke_date());
		return convertView;
	}
}
