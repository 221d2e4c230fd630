/*
 * Creates and versions the SQLite database "notepad", which holds one table, plan, with an
 * autoincrement _id and required body and created text columns. When the version changes,
 * onUpgrade drops the table and recreates it, and every stored row is lost.
 */
package com.ray.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final String DATABASE_TABLE = "plan";
	private static final String DATABASE_NAME = "notepad";
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_CREATE = "create table plan "
			+ "(_id integer primary key autoincrement,"
			+ "body text not null, created text not null);";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
		onCreate(db);
	}

}
