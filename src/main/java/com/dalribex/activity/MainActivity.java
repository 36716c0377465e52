/*
 * Runs the home screen: a fragment ViewPager that advances on its own, a grid of nine images that
 * opens DetailActivity, and a popup menu at the bottom of the screen. startTask schedules a
 * TimerTask that raises pageIndex on the timer thread and posts to mHandler, which calls
 * setCurrentItem on the main thread. onResume starts the timer and onPause cancels it, while the
 * page listener pauses it during a drag and restarts it when the pager goes idle. The settings
 * button, the popup's cancel icon and the menu key all toggle the same popup. Back must be pressed
 * twice within two seconds to exit.
 */
package com.dalribex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.administration.library.UpdateUtils;
import com.dalribex.fragment.FragmentAdapter;
import com.dalribex.xfwrhua.R;
import com.dalribex.youmeng.YoumengActivity;

import java.util.Timer;
import java.util.TimerTask;

import dalribex.librarybaiduad.AdUtil;

public class MainActivity extends YoumengActivity implements View.OnClickListener,
		View.OnKeyListener {
	/**
	 * Popup menu built once in initViewsEvent from the inflated setting layout and toggled by
	 * changePopupWindowState.
	 */
	PopupWindow pop ;
	/**
	 * Read and written only by onKeyDown and onKey around the menu key.
	 */
	boolean	isIn ;
	boolean isOut ;
	
	GridView mygridview;
	FragmentAdapter mAdapter = null;
	ViewPager mPager = null;
	TextView title = null;
	TextView text = null;
	
	Timer mTimer = null;
	TimerTask mTask = null;

	private RadioGroup myRadioGroup;
	
	Button btn_setting = null;
	TextView hideView = null;
	/**
	 * Page the pager should show, written by the page listener on the main thread and raised by
	 * the timer thread; setCurrentItem turns 9 back into 0.
	 */
	int pageIndex = 1;

	/**
	 * Starts at 0, so the first back press is always far more than 2000 ms later and shows the
	 * hint.
	 */
	private long exitTime = 0; 
	
	/**
	 * Its length of nine sets the grid's item count, and the grid position indexes into it.
	 */
	int [] img ={ R.drawable.fl_01, R.drawable.fl_02, R.drawable.fl_03, R.drawable.fl_04, R.drawable.fl_05,
			R.drawable.fl_06, R.drawable.fl_07, R.drawable.fl_08 ,R.drawable.fl_09} ;
	 Button btnCancel = null;
	 ImageView btnScang = null;
	  ImageView btnAbout = null;
	  ImageView btnExit = null;
	  ImageView imgCanel = null;
	  ImageView btnGenxin =null;
	  View view = null;
	  /**
	   * True from startTask until stopTask; the page listener checks it so it neither schedules a
	   * second timer nor cancels one that is already stopped.
	   */
	  boolean isTaskRun;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// initViews must run before initViewsEvent, which attaches listeners to the views initViews
		// looks up.
		initViews();
		initViewsEvent();
		mPager = (ViewPager) findViewById(R.id.viewpager);
		mygridview = (GridView) findViewById(R.id.mygridview) ;
		mygridview.setAdapter(new myGridViewAdapter()) ;
		mygridview.setOnItemClickListener(new myonitemclick()) ;
		mAdapter = new FragmentAdapter(getSupportFragmentManager());
		mPager.setAdapter(mAdapter);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		{
			public void onPageSelected(int position) 
			{
				pageIndex = position;
			}

			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) 
			{
			}

			public void onPageScrollStateChanged(int state) 
			{
				System.out.println("state:"+state);
				// When a drag ends, this snaps to pageIndex (with 9 turned into 0) and restarts
				// auto-advance, but only if the timer is not already running.
				if (state == ViewPager.SCROLL_STATE_IDLE && !isTaskRun) 
				{
					setCurrentItem();
					startTask();
				} 
				else if (state == ViewPager.SCROLL_STATE_DRAGGING && isTaskRun) 
				{
					// Cancels the timer while the user drags; the idle branch above starts a new
					// one.
					stopTask();
				}
			}
		});
		AdUtil.initBanner(this, R.id.linearId, "2600142") ;
	}
	
	private void initViews() {
		btn_setting = (Button) findViewById(R.id.setting);
		hideView = (TextView) findViewById(R.id.main_tv);
 	    // Inflated with no parent and later handed to the PopupWindow, so the popup's icons are
 	    // looked up on view and not on the activity.
 	    view = LayoutInflater.from(this).inflate(R.layout.setting,
				null);
		 btnScang = (ImageView) view.findViewById(R.id.btnScang);
		  btnAbout = (ImageView) view.findViewById(R.id.btnAbout);
		  btnExit = (ImageView) view.findViewById(R.id.btnExit);
		  imgCanel = (ImageView) view.findViewById(R.id.img_Cancel);
		  btnGenxin = (ImageView) view.findViewById(R.id.btnGenxin);
	}
	private void initViewsEvent() {
		btn_setting.setOnClickListener(this);
		 btnScang.setOnClickListener(this);
		  btnAbout.setOnClickListener(this);
		  btnExit.setOnClickListener(this);
		  imgCanel.setOnClickListener(this);
		  btnGenxin.setOnClickListener(this);
		  
		// Focusable in touch mode so the popup content gets key events and onKey sees the menu key
		// while the popup is open.
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(this);
		// The final true makes the popup focusable; with the background drawable set below, a
		// touch outside it or the back key dismisses it.
		pop=new PopupWindow(view,ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
		pop.setAnimationStyle(R.style.MenuAnimationFade);
		pop.setBackgroundDrawable(new BitmapDrawable());
	}
	
	@Override
	public void onClick(View v) {
		// One handler serves the settings button and the five popup icons, chosen by view id.
		switch (v.getId()) {
		case R.id.img_Cancel:// 取消
				changePopupWindowState();
			break;
		case R.id.btnScang:// 收藏按钮
			startActivity(new Intent(MainActivity.this, ShoucangActivity.class));
			Toast.makeText(MainActivity.this, "收藏", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btnGenxin://更新
			Toast.makeText(MainActivity.this, "已经是最新的版本！", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btnAbout:// 关于我们
			Toast.makeText(MainActivity.this, "关于我们", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btnExit:// 退出程序
			exitTheDemo();
			break;
		case R.id.setting://设置
			changePopupWindowState();
			break;
		}
	}
	
	private void startTask()
	{
		isTaskRun = true;
		// A new Timer is made on every start because a cancelled Timer cannot schedule again.
		mTimer = new Timer();
		mTask = new TimerTask() 
		{
			// Runs off the main thread, so it only raises the index and posts a message; mHandler
			// makes the view change.
			public void run() {
				pageIndex++;
				mHandler.sendEmptyMessage(0);
			}
		};
		// First advance comes 2 s after start, then one every 10 s.
		mTimer.schedule(mTask, 2*1000, 10*1000);
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			setCurrentItem();
		}
	};

	/**
	 * Index 0 is left as it is and index 9 becomes 0; with the timer, 7 then 8 is followed by 0.
	 * The jump uses no animation (false).
	 */
	private void setCurrentItem() {
		if (pageIndex == 0) {
			pageIndex = 0;
		} else if (pageIndex == 9) {
			pageIndex = 0;
		}
		mPager.setCurrentItem(pageIndex, false);
	}

	private void stopTask() {
		isTaskRun = false;
		// Cancelling also drops the pending task; mTimer exists here because onPause follows
		// onResume and the drag branch checks isTaskRun first.
		mTimer.cancel();
	}

	public void onResume() {
		super.onResume();
		// Each return to the foreground puts the saved page back and starts auto-advance again.
		setCurrentItem();
		startTask();
		// 检查更新
		UpdateUtils.getInstance(this).update() ;
	}

	public void onPause() {
		super.onPause();
		stopTask();

	}

	class myonitemclick implements AdapterView.OnItemClickListener{//gridview 点击事件监听类

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The grid position, from 0 to 8, goes to DetailActivity as the int extra "str".
			startActivity(new Intent(MainActivity.this,DetailActivity.class).putExtra("str", position)) ;
		}
	}
	
	class myGridViewAdapter extends BaseAdapter{//gridview 适配类
		@Override
		public int getCount() {
			return img.length;
		}
		
		@Override
		public Object getItem(int position) {
			return position;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Makes a new ImageView on every call instead of reusing convertView.
			ImageView image = new ImageView(MainActivity.this) ;
			image.setBackgroundResource(img[position]) ;
			return image;
		}
	}
	
	private void changePopupWindowState() {
		if (pop.isShowing()) {// 退出
			pop.dismiss();
		} else {// 弹出
			// hideView only supplies the window; the popup is placed at the bottom of the screen
			// with no offset.
			pop.showAtLocation(hideView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	private void exitTheDemo() {// 退出应用
		
		new AlertDialog.Builder(MainActivity.this).setIcon(R.drawable.ic_joke)
				.setMessage("确定退出《笑掉大牙》吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button closes the activity; the negative button has no
						// listener and just closes the dialog.
						MainActivity.this.finish();
					}
					
				}).setNegativeButton("取消", null).show();
		
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back skips super.onKeyDown, so the default finish does not happen and exit decides
			// instead.
			exit();
			break;
		case KeyEvent.KEYCODE_MENU:
			// There is no break, so after the popup is toggled the menu key falls through and also
			// reaches super.onKeyDown.
			isOut = true;
			changePopupWindowState();
		default:
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch ( keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// 01 out恒为false,true
			// 02 out恒为true,false	
				if(isOut && !isIn)
				{
					// After onKeyDown sets isOut, the first menu key seen here turns it into isIn,
					// and the next one clears isIn.
					isOut = false;
					isIn = true;
					
				}else if (!isOut && isIn) 
				{
					isIn = false;
				}
			
			break;
		default:
			break;
		}

		
		// Returns false for every key, so the event is never consumed here.
		return false;
	}

	/**
	 * 两次退出程序
	 */
	private void exit() {
		// Worked case: a press at t=0 shows the hint and stores the time; a second press at 1500
		// ms exits, and one at 2500 ms shows the hint again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(MainActivity.this, "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			// After finish, System.exit(0) ends the whole process.
			System.exit(0);
		}
	}
}
