/*
 * Wraps the t_baby table of DBOpenHelper with an insert, a lookup by name, an update and a delete
 * by _id, paged and full listings, and a row count. Every method opens the writable database into
 * the shared db field. closeDataBase closes whichever handle was opened last, so it needs at least
 * one earlier call.
 */
package com.syrator.chenbo.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrator.chenbo.model.BabyMessage;

import java.util.ArrayList;
import java.util.List;

public class BabyMessageDAO {
	private SQLiteDatabase db;
	private DBOpenHelper helper;
	
	public BabyMessageDAO(Context context) {
		helper = new DBOpenHelper(context);
	}
	
	/**
	 * 添加
	 * @param babyMessage
	 */
	public void add(BabyMessage babyMessage) {
		// _id is left out of the column list, so SQLite assigns it and any sid in the passed
		// message is not stored.
		db = helper.getWritableDatabase();
		db.execSQL("insert into t_baby (name,sex,age,height,bornweight,lastweight) values (?,?,?,?,?,?)", 
				new Object[]{babyMessage.getName(),babyMessage.getSex(),babyMessage.getAge(),babyMessage.getHeight(),babyMessage.getBornWeight(),babyMessage.getLastWeight()});
	}
	
	/**
	 * 查询
	 * @param name
	 */
	public BabyMessage find(String name){
		db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select _id,name,sex,age,height,bornweight,lastweight from t_baby where name =?", new String[]{name});
		// Only the first row with that name is returned, or null when none matches; height and
		// both weights are read as integers while age stays text.
		BabyMessage baby = cursor.moveToNext()?new BabyMessage(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("name")),cursor.getString(cursor.getColumnIndex("sex")),cursor.getString(cursor.getColumnIndex("age")),cursor.getInt(cursor.getColumnIndex("height")),cursor.getInt(cursor.getColumnIndex("bornweight")),cursor.getInt(cursor.getColumnIndex("lastweight"))):null;
		cursor.close();
		return baby;
	}
	
	/**
	 * 更新
	 * @param babyMessage
	 */
	public void update(BabyMessage babyMessage) {
		db = helper.getWritableDatabase();
		// Rows are matched by sid, so the message must carry the _id that was read from the table.
		db.execSQL("update t_baby set name =?,sex =?,age =?,height =?,bornweight =?,lastweight =? where _id =?", 
				new Object[]{babyMessage.getName(), babyMessage.getSex(), babyMessage.getAge(), babyMessage.getHeight(), babyMessage.getBornWeight(), babyMessage.getLastWeight(),babyMessage.getSid()});
	}
	
	/**
	 * 删除
	 * @param sids
	 */
	public void delete(Integer... sids){
		if (sids.length>0) {
			StringBuffer sb = new StringBuffer();
			// Builds one placeholder per id and then drops the trailing comma, so three ids give
			// "?,?,?"; a call with no ids does nothing.
			for(int i = 0; i < sids.length; i++){
				sb.append('?').append(',');
			}
			sb.deleteCharAt(sb.length()-1);
			db = helper.getWritableDatabase();
			db.execSQL("delete from t_baby where _id in (" + sb + ")", sids);
		}
	}
	
	public List<BabyMessage> getScrollData(int offset, int maxResult){
		List<BabyMessage> babys = new ArrayList<BabyMessage>();
		db = helper.getWritableDatabase();
		// offset skips rows and maxResult caps them: offset 10 with maxResult 5 returns the
		// eleventh to fifteenth rows SQLite yields.
		Cursor cursor = db.rawQuery("select * from t_baby limit ?,?", 
				new String[]{String.valueOf(offset),  String.valueOf(maxResult)});
		while(cursor.moveToNext()){
			babys.add(new BabyMessage(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("name")),cursor.getString(cursor.getColumnIndex("sex")),cursor.getString(cursor.getColumnIndex("age")),cursor.getInt(cursor.getColumnIndex("height")),cursor.getInt(cursor.getColumnIndex("bornweight")),cursor.getInt(cursor.getColumnIndex("lastweight"))));
		}
		cursor.close();
		return babys;
	}
	
	public Cursor getBabyMessage(){
		db = helper.getWritableDatabase();
		// The returned cursor stays open and belongs to the caller to close.
		return db.query("t_baby",new String[]{"_id,name,sex,age,height,bornweight,lastweight"}, null, null, null, null, null);
	}

	
	public long getCount(){
		db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select count(_id) from t_baby", null);
        // count() always yields one row, 0 for an empty table; the fallback covers a cursor with
        // no row.
        long count = cursor.moveToNext()?cursor.getLong(0):0;
        cursor.close();
        return count;
	}
	
	public void closeDataBase(){
		db.close();
	}
}
