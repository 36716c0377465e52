/*
 * Lists saved jokes, read from JokeShoucangSqliteUtil's favourites table, in a ListView through
 * SCangListAdapter, and shows the sc_wu view when there are none. The back icon closes the screen,
 * the done icon leaves edit mode, and the edit icon only shows a toast. The data is read once in
 * onCreate, so favourites changed elsewhere appear only when the activity is created again.
 */
package com.dalribex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dalribex.adapter.SCangListAdapter;
import com.dalribex.bean.JokeBean;
import com.dalribex.data.JokeShoucangSqliteUtil;
import com.dalribex.xfwrhua.R;
import com.dalribex.youmeng.YoumengActivity;

import java.util.ArrayList;

import dalribex.librarybaiduad.AdUtil;

public class ShoucangActivity extends YoumengActivity implements
		 View.OnClickListener {

	 ListView shoucang_listView1;
	
	SCangListAdapter adapter;
	ArrayList<JokeBean> listData;
	ImageView imgFanhui;
	 ImageView imgBianji;
	 Button btnAll;
	 Button btnDelete;
	CheckBox cbCheck;
	ImageView imgWancheng;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scang);
		listData = new ArrayList<JokeBean>();
		shoucang_listView1 = (ListView) findViewById(R.id.shoucang_listView);
		// The ListView shows this view instead of rows whenever the adapter holds no items.
		shoucang_listView1.setEmptyView(findViewById(R.id.sc_wu));
		// 从收藏表中获取数据
		listData.addAll(JokeShoucangSqliteUtil.getInstance(ShoucangActivity.this).getAllShoucang());
		adapter = new SCangListAdapter(ShoucangActivity.this, listData);
		shoucang_listView1.setAdapter(adapter);
		// Views must be looked up before initViewsEvent attaches listeners, or the fields are still
		// null.
		initViews();
		initViewsEvent();
		AdUtil.initBanner(this, R.id.linearId, "2600142") ;
	}
	private void initViewsEvent() {
		imgBianji.setOnClickListener(this);
		 imgWancheng.setOnClickListener(this);
		 btnAll.setOnClickListener(this);
		 btnDelete.setOnClickListener(this);
		 imgFanhui.setOnClickListener(this);
	}
	private void initViews() {
		 imgBianji = (ImageView) findViewById(R.id.sc_imgBianji);
		 imgWancheng = (ImageView) findViewById(R.id.sc_img_wancheng);
		 layout = (LinearLayout) findViewById(R.id.sc_layout);
		 btnDelete = (Button) findViewById(R.id.sc_btnDelete);
		 btnAll = (Button) findViewById(R.id.sc_btnAll);
		 imgFanhui = (ImageView) findViewById(R.id.sc_fanhui);
		 btnAll.setText("全选") ;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_fanhui:
			finish();
			break;
		case R.id.sc_img_wancheng://完成
			 // Leaves edit mode: hides the done icon and the sc_layout bar and brings back the
			 // edit icon.
			 imgWancheng.setVisibility(View.GONE);
			 layout.setVisibility(View.GONE);
			 imgBianji.setVisibility(View.VISIBLE);
			Toast.makeText(ShoucangActivity.this, "完成", Toast.LENGTH_SHORT).show();
			break;
		case R.id.sc_imgBianji://编辑

			Toast.makeText(ShoucangActivity.this, "敬请期待！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
