/*
 * Robolectric tests of the home screen: the grid, the auto-advancing pager, the popup menu, the
 * exit dialog and the back key. Each test gets a fresh activity, since JUnit makes a new instance
 * per test and the controller is built in a field initializer.
 */
package com.dalribex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;

import com.dalribex.xfwrhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private void click(int id) {
		// The popup's buttons are looked up under activity.view rather than through the activity's
		// own findViewById.
		activity.view.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x) {
		long now = SystemClock.uptimeMillis();
		// Sends one touch at x, with y fixed at 50 and no modifier keys, straight to the pager;
		// its down time and event time are both now.
		activity.mPager.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	@Test
	public void start() {
		GridView grid = (GridView) activity.findViewById(R.id.mygridview);
		assertEquals(9, grid.getAdapter().getCount());
		// Nine children means every grid cell is laid out, not just counted by the adapter.
		assertEquals(9, grid.getChildCount());
		assertEquals(9, activity.mPager.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.linearId) != null);
		// The timer flag is set while the screen is resumed and cleared by pause.
		assertTrue(activity.isTaskRun);
		controller.pause();
		assertFalse(activity.isTaskRun);
	}

	@Test
	public void timerAdvancesPagerAndWraps() {
		// The pager starts on page 1, and one timer run moves it to 2; with pageIndex at 8, the
		// last of nine pages, the next run wraps to 0.
		assertEquals(1, activity.mPager.getCurrentItem());
		activity.mTask.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, activity.mPager.getCurrentItem());
		activity.pageIndex = 8;
		activity.mTask.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.mPager.getCurrentItem());
	}

	@Test
	public void dragStopsTimerAndSettlingRestartsIt() {
		// Moving left from x 250 to 100 is a drag, and the timer flag must drop while it lasts.
		touch(MotionEvent.ACTION_DOWN, 250);
		touch(MotionEvent.ACTION_MOVE, 200);
		touch(MotionEvent.ACTION_MOVE, 100);
		assertFalse(activity.isTaskRun);
		touch(MotionEvent.ACTION_UP, 100);
		// After release, a second of looper time plus two scroll frames lets the pager settle, and
		// that must turn the timer back on.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		activity.mPager.computeScroll(); // the frames that finish the settling scroll
		activity.mPager.computeScroll();
		assertTrue(activity.isTaskRun);
	}

	@Test
	public void gridTapOpensThatCategory() {
		GridView grid = (GridView) activity.findViewById(R.id.mygridview);
		// Tapping cell 4 must start the category screen with "str" set to 4.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("str", -1));
	}

	@Test
	public void popupMenu() {
		// The setting button and the menu key each toggle the popup.
		activity.findViewById(R.id.setting).performClick();
		assertTrue(activity.pop.isShowing());
		activity.findViewById(R.id.setting).performClick();
		assertFalse(activity.pop.isShowing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(activity.pop.isShowing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(activity.pop.isShowing());

		// The favourites button opens ShoucangActivity, btnGenxin and btnAbout only show a toast,
		// and img_Cancel closes the popup.
		click(R.id.btnScang);
		assertEquals(ShoucangActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(R.id.btnGenxin);
		assertEquals("已经是最新的版本！", ShadowToast.getTextOfLatestToast());
		click(R.id.btnAbout);
		assertEquals("关于我们", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.setting).performClick();
		click(R.id.img_Cancel);
		assertFalse(activity.pop.isShowing());

		// The exit dialog's negative button leaves the screen running; its positive button
		// finishes it.
		click(R.id.btnExit);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出《笑掉大牙》吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		click(R.id.btnExit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstBackOnlyWarns() {
		// A single back press only warns with a toast.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
