/*
 * Robolectric tests of the favourites screen, reached the way the home popup reaches it and filled
 * by saving jokes from category screens. The store singleton is dropped after each test so that
 * rows don't carry over.
 */
package com.dalribex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.data.JokeShoucangSqliteUtilTest;
import com.dalribex.xfwrhua.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoucangActivityTest {

	@After
	public void resetStore() throws Exception {
		JokeShoucangSqliteUtilTest.reset();
	}

	/** Opens the favourites as the home popup's 收藏 does. */
	private ShoucangActivity open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Replays the intent the home screen starts, so the screen opens with exactly those
		// extras.
		main.btnScang.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ShoucangActivity.class, intent).setup().get();
	}

	/** Saves the random joke that 换一换 shows on a category's screen, and returns its text. */
	private String saveOn(int category) {
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				new Intent().putExtra("str", category)).setup().get();
		// Change, then save, as a user does; the returned text is what was stored.
		detail.findViewById(R.id.btn_change).performClick();
		detail.findViewById(R.id.btn_shoucang).performClick();
		return ((TextView) detail.findViewById(R.id.d_tv_joke)).getText().toString();
	}

	@Test
	public void listsSavedJokesOrSaysThereAreNone() {
		ShoucangActivity empty = open();
		// With nothing stored, the empty notice shows and the list is gone.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.sc_wu).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.shoucang_listView).getVisibility());

		String first = saveOn(0);
		String second = saveOn(7);
		ListView list = (ListView) open().findViewById(R.id.shoucang_listView);
		// Idling lets the list lay out its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, list.getVisibility());
		// Two saves give two rows in save order, category 0's joke first, each with a date of the
		// form yyyy-MM-dd HH:mm:ss.
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals(second, ((TextView) row.findViewById(R.id.item_joke)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.item_date)).getText().toString()
				.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.item_joke)).getText().toString());
	}

	@Test
	public void titleBarButtons() {
		ShoucangActivity activity = open();
		// Edit only toasts; done hides itself and the edit layout and brings edit back; back
		// finishes the screen.
		activity.findViewById(R.id.sc_imgBianji).performClick();
		assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.sc_img_wancheng).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.sc_img_wancheng).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.sc_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sc_imgBianji).getVisibility());
		activity.findViewById(R.id.sc_fanhui).performClick();
		assertTrue(activity.isFinishing());
	}
}
