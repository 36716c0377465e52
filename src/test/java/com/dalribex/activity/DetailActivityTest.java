/*
 * Robolectric tests of the category screen: each opens it with an intent like the home grid's,
 * drives its tabs and buttons, and checks the checked tab, bar background, intro text, loaded
 * jokes, favourite icon, toasts and share intent. The favourites store is a process-wide
 * singleton, so it is dropped after each test.
 */
package com.dalribex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalribex.bean.JokeBean;
import com.dalribex.data.JokeShoucangSqliteUtil;
import com.dalribex.data.JokeShoucangSqliteUtilTest;
import com.dalribex.xfwrhua.R;
import com.dalribex.yp_joke.YPJoke;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/**
	 * Row i holds category i's jokes, so the index matches both the tab position and the "str"
	 * extra.
	 */
	private static final String[][] JOKES = { YPJoke.children(), YPJoke.love(), YPJoke.society(),
			YPJoke.animal(), YPJoke.festival(), YPJoke.tv(), YPJoke.synthetical(), YPJoke.school(),
			YPJoke.humor() };
	/**
	 * Intro string for each category, in the same order as JOKES.
	 */
	private static final int[] INTROS = { R.string.s1, R.string.s2, R.string.s3, R.string.s4,
			R.string.s5, R.string.s6, R.string.s7, R.string.s8, R.string.s9 };

	private DetailActivity activity;

	@After
	public void resetStore() throws Exception {
		JokeShoucangSqliteUtilTest.reset();
	}

	/** Opens the screen as a tap on the home grid's cell does, or with no extra when cell is null. */
	private DetailActivity open(Integer cell) {
		Intent intent = new Intent();
		if (cell != null) {
			intent.putExtra("str", cell.intValue());
		}
		// setup takes the activity through create, start and resume; the field keeps it for the
		// helpers below.
		return activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Runs whatever the click posted to the main looper before the test checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int bgOf(int id) {
		// Reads which resource the view's background drawable was built from, so icons and bar
		// images compare as resource ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private String shown() {
		return ((TextView) activity.findViewById(R.id.d_tv_joke)).getText().toString();
	}

	private List<String> loaded() {
		String[] texts = new String[activity.listdata.size()];
		for (int k = 0; k < texts.length; k++) {
			texts[k] = activity.listdata.get(k).getJoke_context();
		}
		return Arrays.asList(texts);
	}

	private RadioGroup tabs() {
		return (RadioGroup) ((android.view.ViewGroup) activity.findViewById(R.id.ll_activity_tabbar_content)).getChildAt(0);
	}

	private void assertTab(int tab) {
		RadioGroup group = tabs();
		// A tab counts as selected when the group's checked id is that of the child at the tab's
		// position.
		assertEquals(group.getChildAt(tab).getId(), group.getCheckedRadioButtonId());
		assertEquals(activity.imgs[tab], bgOf(R.id.ll_activity_tabbar_bg));
		assertEquals(activity.getString(INTROS[tab]), shown());
		assertEquals(Arrays.asList(JOKES[tab]), loaded());
	}

	@Test
	public void opensOnTheTappedCategory() {
		open(null);
		assertTab(0);
		View.generateViewId(); // another view takes an id before the screen reopens
		open(8);
		assertTab(8);
	}

	@Test
	public void switchingTabs() {
		open(0);
		// Starting from the end opposite the opened tab and walking back makes the tab bar scroll
		// at each step.
		for (int tab = 8; tab >= 0; tab--) {
			tabs().getChildAt(tab).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTab(tab);
			View checked = tabs().getChildAt(tab);
			View bar = activity.findViewById(R.id.hs_activity_tabbar);
			// The checked tab must lie wholly inside the bar's visible window, from its scroll
			// offset to that offset plus its width.
			assertTrue(checked.getLeft() >= bar.getScrollX()
					&& checked.getRight() <= bar.getScrollX() + bar.getWidth());
		}
	}

	@Test
	public void randomJokeShowsWhetherItIsSaved() {
		open(0);
		click(R.id.btn_change);
		// Under category 0 the shown joke is prefixed with nine spaces, and what follows them is
		// one of that category's jokes.
		assertTrue(shown().startsWith("         "));
		assertTrue(Arrays.asList(JOKES[0]).contains(shown().substring(9)));
		assertEquals(R.drawable.d_z_shoucang, bgOf(R.id.btn_shoucang));
		for (String joke : JOKES[0]) {
			// Saving every category-0 joke with the same prefix means whichever joke comes next is
			// already stored, so the icon must switch.
			JokeShoucangSqliteUtil.getInstance(activity).addShoucang("         " + joke, "2026-01-01 00:00:00");
		}
		click(R.id.btn_change);
		assertEquals(R.drawable.d_z_shoucang_1, bgOf(R.id.btn_shoucang));

		tabs().getChildAt(5).performClick();
		click(R.id.btn_change);
		// Under tab 5 the shown text has no prefix and matches one of that category's jokes
		// exactly.
		assertTrue(Arrays.asList(JOKES[5]).contains(shown()));
	}

	@Test
	public void favouriteSavesOnce() {
		open(3);
		click(R.id.btn_change);
		click(R.id.btn_shoucang);
		// The first and second presses show different toasts, and the store ends with a single row
		// holding the shown text and a date of the form yyyy-MM-dd HH:mm:ss.
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.d_z_shoucang_1, bgOf(R.id.btn_shoucang));
		click(R.id.btn_shoucang);
		assertEquals("已收藏！", ShadowToast.getTextOfLatestToast());
		List<JokeBean> saved = JokeShoucangSqliteUtil.getInstance(activity).getAllShoucang();
		assertEquals(1, saved.size());
		assertEquals(shown(), saved.get(0).getJoke_context());
		assertTrue(saved.get(0).getJoke_date().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}

	@Test
	public void shareSendsTheShownJoke() {
		open(2);
		click(R.id.btn_change);
		click(R.id.btn_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("分享内容", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the shown joke followed by a newline and a fixed signature.
		assertEquals(shown() + "\n -------爆笑短笑话", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishes() {
		open(1);
		click(R.id.t_fanhui);
		assertTrue(activity.isFinishing());
	}
}
