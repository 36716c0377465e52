/*
 * Keeps saved jokes in one SQLite table through a single shared helper. isAdd checks whether a
 * text is already stored, addShoucang appends a row, and getAllShoucang reads every row back in
 * insert order. The table is made on first open at schema version 1.
 */
package com.dalribex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalribex.bean.JokeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites store: one row a saved joke, with the date it was saved.
 */
public class JokeShoucangSqliteUtil extends SQLiteOpenHelper {

	private static final String TABLE = "shoucang";
	private static JokeShoucangSqliteUtil instance;

	private JokeShoucangSqliteUtil(Context context) {
		super(context, "joke_shoucang.db", null, 1);
	}

	public static synchronized JokeShoucangSqliteUtil getInstance(Context context) {
		if (instance == null) {
			// Holding the application context keeps the process-wide instance from pinning
			// whichever activity asked for it first.
			instance = new JokeShoucangSqliteUtil(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, joke TEXT NOT NULL, date TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** True when this exact text is saved. */
	public boolean isAdd(String joke) {
		// The text goes in as a bound argument, so quotes need no escaping; the match is exact, so
		// a copy with extra leading spaces counts as a different text.
		Cursor c = getReadableDatabase().query(TABLE, null, "joke=?", new String[] { joke },
				null, null, null);
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void addShoucang(String joke, String date) {
		ContentValues values = new ContentValues();
		values.put("joke", joke);
		values.put("date", date);
		// Each call adds a row, even for text that is already stored.
		getWritableDatabase().insert(TABLE, null, values);
	}

	public List<JokeBean> getAllShoucang() {
		List<JokeBean> list = new ArrayList<JokeBean>();
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "joke", "date" }, null, null,
				null, null, "_id");
		try {
			while (c.moveToNext()) {
				JokeBean bean = new JokeBean();
				bean.setJoke_context(c.getString(0));
				bean.setJoke_date(c.getString(1));
				list.add(bean);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
