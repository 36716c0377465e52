/*
 * Shows jokes by category: a horizontally scrolling row of nine tabs built in code, a text area,
 * and share, favorite and next-joke buttons. onCreate looks up the views, fills titleList, and
 * initGroup creates one RadioButton per title and then checks the tab whose index arrives in the
 * "str" intent extra. Each tab check loads that category from YPJoke only once, caching the array
 * in a field. It then rebuilds listdata from that array and rebinds the next-joke button to pick a
 * random entry for the checked tab. The favorite button stores the shown text with a timestamp
 * through JokeShoucangSqliteUtil, and its isAdd answer also picks which favorite icon is shown.
 */
package com.dalribex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalribex.bean.JokeBean;
import com.dalribex.data.JokeShoucangSqliteUtil;
import com.dalribex.xfwrhua.R;
import com.dalribex.youmeng.YoumengActivity;
import com.dalribex.yp_joke.YPJoke;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dalribex.librarybaiduad.AdUtil;

/**
 * 分类笑话详情页
 */
@SuppressLint("SimpleDateFormat") 
public class DetailActivity extends YoumengActivity implements View.OnClickListener,View.OnKeyListener
{
	JokeBean jokeBean=null;
	/**
	 * Scrolled by the check listener so that the checked tab sits a fixed width in from the left
	 * edge.
	 */
	private HorizontalScrollView hs_activity_tabbar = null;
	// tab标签的内容布局，RadioGroup
	private RadioGroup myRadioGroup = null;
	/**
	 * Nine titles, one RadioButton each; the position in this list is the tab index used for imgs,
	 * Bimgs, Cons and every switch on the index.
	 */
	private List<String> titleList = null;
	/**
	 * Holds the RadioGroup that initGroup creates, since the group is built in code rather than in
	 * the layout.
	 */
	private LinearLayout ll_activity_tabbar_content = null;
	// 当前的RadioButton选中状态左侧的位置
	private float mCurrentCheckedRadioLeft;
	/**
	 * Hidden in initGroup; it gets no click listener in this class.
	 */
	private Button btn_set = null;
	/**
	 * Page background, replaced with imgs[i] each time tab i is checked.
	 */
	private LinearLayout layout = null;
	// 显示笑话的TextView;
	private TextView tv_joke = null;
	// 分享跟收藏Button;
	private Button btn_share = null;
	/**
	 * Its icon switches between d_z_shoucang (not yet stored) and d_z_shoucang_1 (stored). Its
	 * click listener is attached only inside the tab check listener.
	 */
	private Button btn_shoucang = null;
	/**
	 * Its listener is replaced on every tab check, so a tap always draws from the tab checked
	 * last.
	 */
	private Button btn_change = null;
	/**
	 * imgs, Bimgs and Cons are parallel arrays with nine entries each, in the same order as
	 * titleList. Adding a tab means extending all three arrays and the three switches in initGroup.
	 */
	int[] imgs = new int[]{
			R.drawable.d_bg_01,R.drawable.d_bg_02,R.drawable.d_bg_03,
			R.drawable.d_bg_04,R.drawable.d_bg_05,R.drawable.d_bg_06,
			R.drawable.d_bg_07,R.drawable.d_bg_08,R.drawable.d_bg_09
			
	};
	/**
	 * Background of each tab button, set when the button is built and set again when it is
	 * checked.
	 */
	int[] Bimgs = new int[]{
			R.drawable.d_xz_1,R.drawable.d_xz_2,R.drawable.d_xz_3,
			R.drawable.d_xz_4,R.drawable.d_xz_5,R.drawable.d_xz_6,
			R.drawable.d_xz_7,R.drawable.d_xz_8,R.drawable.d_xz_9
	};
	/**
	 * Text put in tv_joke as soon as a tab is checked; for indices 0 to 8 the switch right after
	 * overwrites it with the matching intro string s1 to s9.
	 */
	int[] Cons = new int[]{
			R.string.f1,R.string.f2,R.string.f3,R.string.f4,R.string.f5,R.string.f6,
			R.string.f7,R.string.f8,R.string.f9
	};
	// 单线程执行器
	private ExecutorService service = Executors.newSingleThreadExecutor();
	
	/**
	 * Per-category caches, null until that tab is first checked, then kept for the life of the
	 * activity so YPJoke is called at most once per category.
	 */
	String[] childrenJokes = null;
	String[] loveJokes = null;
	String[] societyJokes = null;
	String[] animalJokes = null;
	String[] festivalJokes = null;
	String[] tvJokes = null;
	String[] syntheticalJokes = null;
	String[] schoolJokes = null;
	String[] humorJokes = null;

	/**
	 * Shared state: the check listener clears and refills it with the checked tab's jokes, and the
	 * next-joke handler reads it by random index.
	 */
	public List<JokeBean> listdata = new ArrayList<JokeBean>();

	/**
	 * Source of the random index for the next-joke button.
	 */
	public Random rand = new Random();
	
	int randNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		//去掉标题栏
		super.onCreate(savedInstanceState);   
		// Must come before setContentView, because the framework refuses window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Sets the layout that initViews searches, so it has to precede that call.
		setContentView(R.layout.details);	
		// Views must be looked up before initViewsEvent attaches listeners to them, or those calls
		// would hit null fields.
		initViews();
		// The next-joke listener set here is replaced as soon as the first tab is checked, which
		// the end of initGroup brings about.
		initViewsEvent();
		// Must be filled before initGroup, which creates one tab per entry and reads the starting
		// position against this list.
		titleList = new ArrayList<String>();
		titleList.add("儿童");
		titleList.add("爱情");
		titleList.add("社会");
		titleList.add("动物");
		titleList.add("节日");
		titleList.add("影视");
		titleList.add("综合");
		titleList.add("校园");
		titleList.add("冷笑话");
		
		//标题栏、内容布局
		initGroup();
		
		//横幅广告
    	AdUtil.initBanner(this, R.id.linearId, "YOUR_AD_PLACE_ID");	

	}
	
	/**
	 * Looks every view up in R.layout.details; an id missing from that layout leaves the field
	 * null and the first call on it throws.
	 */
	private void initViews() {
		hs_activity_tabbar = (HorizontalScrollView) findViewById(R.id.hs_activity_tabbar);
		ll_activity_tabbar_content = (LinearLayout) findViewById(R.id.ll_activity_tabbar_content);
		layout = (LinearLayout) findViewById(R.id.ll_activity_tabbar_bg);
		btn_shoucang = (Button) findViewById(R.id.btn_shoucang);
		btn_change = (Button) findViewById(R.id.btn_change);
		tv_joke = (TextView) findViewById(R.id.d_tv_joke);
		fanhui = (ImageView) findViewById(R.id.t_fanhui);
		btn_set = (Button) findViewById(R.id.setting);
		btn_share = (Button) findViewById(R.id.btn_share);
		
	}
	
	
	/**
	 * btn_shoucang is not bound here; the tab check listener binds it.
	 */
	protected void initViewsEvent() {
		btn_share.setOnClickListener(this);
		btn_change.setOnClickListener(this);
		fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Handles share, favorite and return only. btn_change has no case, so until the check
		// listener replaces its handler a tap on it does nothing.
		switch(v.getId())
		{
		//分享
		case R.id.btn_share:
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Shares exactly the text currently shown, padding included, with a fixed suffix line
			// appended.
			String msg = tv_joke.getText().toString() + "\n -------爆笑短笑话";
			intent.putExtra(Intent.EXTRA_TEXT, msg);
			// The chooser lists the apps that accept ACTION_SEND for plain text and lets the user
			// pick one.
			startActivity(Intent.createChooser(intent, "分享内容"));
			Toast.makeText(DetailActivity.this,"---分享---",Toast.LENGTH_SHORT).show();
			break;
			
		//收藏
		case R.id.btn_shoucang:
			// EEEE appends the weekday name, which the substring below drops.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEEE");
	    	Date curDate = new Date(System.currentTimeMillis());
	    	// The first 19 characters are the 10-character date, one space and the 8-character
	    	// time, so only "yyyy-MM-dd HH:mm:ss" is stored.
	    	String str_date = formatter.format(curDate).substring(0, 19);
	    	
			String joke = tv_joke.getText().toString();
			// The joke is stored only when the text is non-empty and isAdd reports it absent, so a
			// joke is never added twice.
			if(!joke.equals("")&&!JokeShoucangSqliteUtil.getInstance(this).isAdd(joke)){
				JokeShoucangSqliteUtil.getInstance(this).addShoucang(joke,str_date);
				btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
				Toast.makeText(DetailActivity.this,"收藏成功！",Toast.LENGTH_SHORT).show();
			}else{
				// Reached both for a joke already stored and for empty text, so both show the same
				// message.
				Toast.makeText(DetailActivity.this,"已收藏！",Toast.LENGTH_SHORT).show();
			}
			break;
			
		//返回
		case R.id.t_fanhui:
			finish();
			break;
		}

	}
	/**
	 * Return arrow: initViewsEvent registers it, onClick finishes the activity, and initGroup
	 * makes it visible.
	 */
	ImageView fanhui = null;
	
	/**
	 * Builds the tab row, registers the check listener, and then checks the starting tab, which
	 * fires that listener once and fills listdata.
	 */
	private void initGroup()
	{
		myRadioGroup = new RadioGroup(this);
		myRadioGroup
				.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
		ll_activity_tabbar_content.addView(myRadioGroup);

		for (int i = 0; i < titleList.size(); i++)
		{
			String channel = titleList.get(i);
			RadioButton radio = new RadioButton(this);
			// Replaces the default radio indicator with a drawable made from a color resource.
			radio.setButtonDrawable(R.color.d_xinging);
			ColorStateList csl = getResources().getColorStateList(
					android.R.color.tab_indicator_text);
			radio.setTextColor(csl);
			// Each tab is 150 dp wide, as tall as the row, and carries the same weight, so any
			// spare width is shared equally.
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					(int) (SizeHelper.dp2px(this, 150)),
					ViewGroup.LayoutParams.MATCH_PARENT, 17.0f);
			radio.setLayoutParams(l);
			radio.setTextSize(30);
			radio.setGravity(Gravity.CENTER);
			// No text is set on the button; the title is kept only as its tag, and what the tab
			// shows comes from its background Bimgs[i].
			radio.setTag(channel);
			radio.setBackgroundResource(Bimgs[i]);
			myRadioGroup.addView(radio); 
		}

		// Registered before the check call at the end of initGroup, so the first selection already
		// runs through this code.
		myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				int radioButtonId = group.getCheckedRadioButtonId();
				// The activity-level lookup finds the button because the group has been added to
				// the content view.
				final RadioButton rb = (RadioButton) findViewById(radioButtonId);
				
				System.out.println("***************************"+checkedId);
				
				 // The tab index is the checked button's position in the group, whatever id the
				 // group generated for it.
				 int i = group.indexOfChild(rb);//从界面获取当前点击的选项
				 System.out.println("***************************"+i);
				 layout.setBackgroundResource(imgs[i]);
				 rb.setBackgroundResource(Bimgs[i]);
				 tv_joke.setText(Cons[i]);

				 switch(i){
				 case 0:
					 // Loads the category once; later checks of this tab reuse the cached array.
					 if(childrenJokes == null){
							childrenJokes = YPJoke.children();
						}
						// listdata is cleared before refilling, so afterwards it holds exactly one
						// JokeBean per joke of this tab, in array order.
						listdata.clear();
						tv_joke.setText(R.string.s1);
						for (int k = 0; k < childrenJokes.length; k++) {
							JokeBean bean = new JokeBean();
	    	    			bean.setJoke_context(childrenJokes[k]);
	    	    			listdata.add(bean);
	    	    			}
					break;
				 case 1:
						if(loveJokes == null){
							loveJokes = YPJoke.love();
						}
						listdata.clear();
						for (int k = 0; k < loveJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(loveJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s2);
					break;
				 case 2:
					 listdata.clear();
					 if(societyJokes == null){
							societyJokes = YPJoke.society();
						}
						for (int k = 0; k < societyJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(societyJokes[k]);
		    	    			listdata.add(bean);
		    	    			System.out.println("---------------"+societyJokes.length);
		    	    			}
		    	    			tv_joke.setText(R.string.s3);
					break;
				 case 3:
					 listdata.clear();
						if(animalJokes == null){
							animalJokes = YPJoke.animal();
						}
						for (int k = 0; k < animalJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(animalJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s4);
					break;
				 case 4:
					 listdata.clear();
						if(festivalJokes == null){
							festivalJokes = YPJoke.festival();
						}
						for (int k = 0; k < festivalJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(festivalJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s5);
					break;
				 case 5:
					 listdata.clear();
						if(tvJokes == null){
							tvJokes = YPJoke.tv();
						}
						for (int k = 0; k < tvJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(tvJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s6);
					break;
				 case 6:
					 listdata.clear();
						if(syntheticalJokes == null){
							syntheticalJokes = YPJoke.synthetical();
						}
						for (int k = 0; k < syntheticalJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(syntheticalJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s7);
					break;
				 case 7:
					 listdata.clear();
						if(schoolJokes == null){
							schoolJokes = YPJoke.school();
						}
						System.out.println(listdata.size());
						
						for (int k = 0; k < schoolJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(schoolJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s8);
					break;
				 case 8:
					 listdata.clear();
						if(humorJokes == null){
							humorJokes = YPJoke.humor();
						}
						for (int k = 0; k < humorJokes.length; k++) {
							JokeBean bean = new JokeBean();
		    	    			bean.setJoke_context(humorJokes[k]);
		    	    			listdata.add(bean);
		    	    			}
		    	    			tv_joke.setText(R.string.s9);
					break;
					default:
							break;
				 }

				 // The new handler captures this call's i. Because listdata was just rebuilt from
				 // the same array, any index below that array's length is a valid listdata index.
				 btn_change.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						switch(i){
						 case 0:
							 if(childrenJokes == null){
									childrenJokes = YPJoke.children();
								}
								// nextInt needs a positive bound, so an empty category array
								// throws here. Example: with 40 jokes, k0 falls between 0 and 39.
								int k0 = rand.nextInt(childrenJokes.length);
	    	    				// Nine leading spaces indent the joke; the favorite check and any
	    	    				// later store use this padded text.
	    	    				tv_joke.setText("         "+listdata.get(k0).getJoke_context());
				    	    	System.out.println("__0___"+listdata.get(k0).getJoke_context());
				    	    	String joke0 = tv_joke.getText().toString();
				    			// Matches the icon to whether the padded text is already stored:
				    			// not stored gives d_z_shoucang, stored gives d_z_shoucang_1.
				    			if(!joke0.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke0)){
				    				btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
				    			}else{
				    				btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
				    			}
				    			break;
						 case 1:
								if(loveJokes == null){
									loveJokes = YPJoke.love();
								}
								int k1 = rand.nextInt(loveJokes.length);
	    	    				tv_joke.setText("         "+listdata.get(k1).getJoke_context());
			    	    		System.out.println("__1___"+listdata.get(k1).getJoke_context());
			    	    		String joke1 = tv_joke.getText().toString();
			    	    		if(!joke1.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke1)){
			    	    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
			    	    		}else{
			    	    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
			    	    		}
			    	    			break;
						 case 2:
							 if(societyJokes == null){
									societyJokes = YPJoke.society();
								}
								int k2 = rand.nextInt(societyJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k2).getJoke_context());
					    	    System.out.println("__2___"+listdata.get(k2).getJoke_context());
					    	    String joke2 = tv_joke.getText().toString();
					    	    if(!joke2.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke2)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
						 case 3:
							 if(animalJokes == null){
									animalJokes = YPJoke.animal();
								}
								System.out.println("-----------------"+animalJokes.length);
								int k3 = rand.nextInt(animalJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k3).getJoke_context());
					    	    System.out.println("__3___"+listdata.get(k3).getJoke_context());
					    	    String joke3 = tv_joke.getText().toString();
					    	    if(!joke3.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke3)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    break;
						 case 4:
							 if(festivalJokes == null){
									festivalJokes = YPJoke.festival();
								}
								int k4 = rand.nextInt(festivalJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k4).getJoke_context());
					    	    System.out.println("__4___"+listdata.get(k4).getJoke_context());
					    	    String joke4 = tv_joke.getText().toString();
					    	    if(!joke4.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke4)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
						 case 5:
							 if(tvJokes == null){
									tvJokes = YPJoke.tv();
								}
								int k5 = rand.nextInt(tvJokes.length);
								
			    	    		// This case alone shows the joke without the leading spaces, so
			    	    		// its stored text differs from the other tabs' by that padding.
			    	    		tv_joke.setText(listdata.get(k5).getJoke_context());
					    	    System.out.println("___5__"+listdata.get(k5).getJoke_context());
					    	    String joke5 = tv_joke.getText().toString();
					    	    if(!joke5.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke5)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
						 case 6:
							 if(syntheticalJokes == null){
									syntheticalJokes = YPJoke.synthetical();
								}
								int k6 = rand.nextInt(syntheticalJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k6).getJoke_context());
					    	    System.out.println("__6___"+listdata.get(k6).getJoke_context());
					    	    String joke6 = tv_joke.getText().toString();
					    	    if(!joke6.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke6)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
						 case 7:
							 if(schoolJokes == null){
									schoolJokes = YPJoke.school();
								}
								int k7 = rand.nextInt(schoolJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k7).getJoke_context());
					    	    System.out.println("__7___"+listdata.get(k7).getJoke_context());
					    	    String joke7 = tv_joke.getText().toString();
					    	    if(!joke7.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke7)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
						 case 8:
							 if(humorJokes == null){
									humorJokes = YPJoke.humor();
								}
								int k8 = rand.nextInt(humorJokes.length);
			    	    		tv_joke.setText("         "+listdata.get(k8).getJoke_context());
					    	    System.out.println("__8___"+listdata.get(k8).getJoke_context());
					    	    String joke8 = tv_joke.getText().toString();
					    	    if(!joke8.equals("")&&!JokeShoucangSqliteUtil.getInstance(DetailActivity.this).isAdd(joke8)){
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang);
					    		}else{
					    			btn_shoucang.setBackgroundResource(R.drawable.d_z_shoucang_1);
					    		}
					    	    	break;
							default:
									break;
						}
						
					}
				});
				 
				// Uses the checked button's left edge within the group as the scroll reference.
				mCurrentCheckedRadioLeft = rb.getLeft();// 更新当前选中项距离左边的距离
				int width = (int) (SizeHelper.dp2px(DetailActivity.this,100));//滚动偏移的宽度
				// Example: if the left edge is 450 px and dp2px returns 150, the row scrolls to x
				// = 300; for the first tab the target is negative.
				hs_activity_tabbar.smoothScrollTo((int) mCurrentCheckedRadioLeft
						- width, 0);// 将选中项滚动到距左侧该宽度的位置
				
				// Rebound on every check, so the favorite button responds only after some tab has
				// been checked.
				btn_shoucang.setOnClickListener(DetailActivity.this);
			}
		});

		// Guards against an empty title list, which would have no child to check below.
		if (!titleList.isEmpty())
		{	
			fanhui.setVisibility(View.VISIBLE);
			btn_set.setVisibility(View.GONE);
			// Defaults to 0 when the extra is absent. Values outside 0 to 8 make getChildAt return
			// null and the next line throw.
			int position = getIntent().getIntExtra("str", 0);
			System.out.println(position);
			// check fires the listener above, which loads the category, fills listdata and binds
			// both buttons.
			myRadioGroup.check(myRadioGroup.getChildAt(position).getId());
			
			// Sets the same intro strings s1 to s9 for positions 0 to 8 as the listener's switch,
			// so the starting tab opens on its intro text.
			switch(position){
		      case 0:
		    		  tv_joke.setText(R.string.s1);
		    		  break; 
		      case 1:
		    		  tv_joke.setText(R.string.s2);
		    		  break; 
		      case 2:
		    		  tv_joke.setText(R.string.s3);
		    		  break; 
		      case 3:
		    		  tv_joke.setText(R.string.s4);
		    		  break; 
		      case 4:
		    		  tv_joke.setText(R.string.s5);
		    		  break; 
		      case 5:
		    		  tv_joke.setText(R.string.s6);
		    		  break; 
		      case 6:
		    		  tv_joke.setText(R.string.s7);
		    		  break; 
		      case 7:
		    		  tv_joke.setText(R.string.s8);
		    		  break; 
		      case 8:
		    		  tv_joke.setText(R.string.s9);
		    		  break; 
		      }
			 
		}
		
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves the key event unconsumed, so normal key handling goes on.
		return false;
	}

}
