/*
 * A fixed record of one baby: the constructor sets all seven fields and there are no setters, so a
 * change means building a new BabyMessage, as SetMessageActivity's save does.
 */
package com.syrator.chenbo.model;

/**
 * One row of t_baby: age is the birthday as yyyy/MM/dd, height in cm, weights in grams.
 */
public class BabyMessage {
	/**
	 * The row's key; SetMessageActivity carries it over unchanged so that the DAO's update writes
	 * to the same row.
	 */
	private int sid;
	private String name;
	private String sex;
	private String age;
	private int height;
	private int bornWeight;
	private int lastWeight;
	
	public BabyMessage(int sid, String name, String sex, String age, int height, int bornWeight, int lastWeight) {
		this.sid = sid;
		this.name = name;
		this.sex = sex;
		this.age = age;
		this.height = height;
		this.bornWeight = bornWeight;
		this.lastWeight = lastWeight;
	}
	
	public int getSid() {
		return sid;
	}
	
	public String getName() {
		return name;
	}
	
	public String getSex() {
		return sex;
	}
	
	public String getAge() {
		return age;
	}
	
	public int getHeight() {
		return height;
	}
	
	public int getBornWeight() {
		return bornWeight;
	}
	
	public int getLastWeight() {
		return lastWeight;
	}
}
