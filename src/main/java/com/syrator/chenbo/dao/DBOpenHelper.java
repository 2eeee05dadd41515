/*
 * Opens or creates data.db at schema version 1. onCreate runs only when the file is first created
 * and defines t_baby, whose integer primary key _id SQLite fills in on insert.
 */
package com.syrator.chenbo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
	
	private static final String DBNAME = "data.db";
	private static final int VERSION = 1;

	public DBOpenHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table t_baby (_id integer primary key,name varchar(20),sex varchar(1),age date,height integer,bornweight integer,lastweight integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//do nothing
	}
}
