package com.norvonor.gettersetter;

/**
 * Plain holder for one help centre row; collegeID stays 0 when the centre is not a college.
 */
public class Helpcenter 
{
	private String collegename;
	private String address;
	private int collegeID;
	
	
	public String getCollegename() {
		return collegename;
	}
	public void setCollegename(String collegename) {
		this.collegename = collegename;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getCollegeID() {
		return collegeID;
	}
	public void setCollegeID(int collegeID) {
		this.collegeID = collegeID;
	}
}
