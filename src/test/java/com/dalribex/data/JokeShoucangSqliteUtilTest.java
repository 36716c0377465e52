/*
 * Checks the favourites store directly against the test application, with the shared instance
 * cleared after each run.
 */
package com.dalribex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalribex.bean.JokeBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JokeShoucangSqliteUtilTest {

	/** Drops the process-wide store, which still points at the last test's files. */
	@After
	public void after() throws Exception {
		reset();
	}

	public static void reset() throws Exception {
		// Clears the private static field by reflection, so the next getInstance builds a helper
		// for the current test's application.
		Field instance = JokeShoucangSqliteUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void savesExactTextWithItsDate() {
		JokeShoucangSqliteUtil store = JokeShoucangSqliteUtil.getInstance(RuntimeEnvironment.getApplication());
		// An apostrophe must survive the query, a match needs the exact text with no leading
		// spaces, and rows come back in insert order with their dates.
		assertFalse(store.isAdd("笑话'一"));
		store.addShoucang("笑话'一", "2026-12-16 10:00:00");
		store.addShoucang("笑话二", "2026-12-16 11:00:00");
		assertTrue(store.isAdd("笑话'一"));
		assertFalse(store.isAdd("  笑话'一"));
		List<JokeBean> all = store.getAllShoucang();
		assertEquals(2, all.size());
		assertEquals("笑话'一", all.get(0).getJoke_context());
		assertEquals("2026-12-16 10:00:00", all.get(0).getJoke_date());
		assertEquals("笑话二", all.get(1).getJoke_context());
	}
}
