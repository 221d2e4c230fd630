/*
 * Wraps a SQLite notes table reached through DatabaseHelper. open() sets the database that
 * createNote, updateNote and getAllNotes all share, so it must run before them, and close()
 * releases the helper. Each note holds a body and the text of its creation time.
 */
package com.ray.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ray.database.DatabaseHelper;

import java.util.Date;

public class NotepadDbAdapter {
	private final Context context;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;

	public NotepadDbAdapter(Context context) {
		this.context = context;
	}

	public NotepadDbAdapter open() {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public long createNote(String body) {
		ContentValues values = new ContentValues();
		values.put("body", body);
		// Stored as the default Date text, not as milliseconds, so the column holds readable text.
		values.put("created", new Date().toString());
		// SQLiteDatabase.insert gives the new row id, or -1 when the insert fails.
		return db.insert(DatabaseHelper.DATABASE_TABLE, null, values);
	}

	public void updateNote(long rowId, String body) {
		ContentValues values = new ContentValues();
		values.put("body", body);
		// Only the body changes; the created text keeps the value set at insert.
		db.update(DatabaseHelper.DATABASE_TABLE, values, "_id=?",
				new String[] { String.valueOf(rowId) });
	}

	public Cursor getAllNotes() {
		// With no selection or order, this gives every row in the table's own order.
		return db.query(DatabaseHelper.DATABASE_TABLE, new String[] { "_id", "body", "created" },
				null, null, null, null, null);
	}
}
