/*
 * Mutable record of one screen's text: an integer id plus app name, screen name, title, subtitle
 * and remarks strings. Fields start as null, or zero for the id, and change only through their
 * paired setters. No setter checks or trims its argument.
 */
package com.norvonor.gettersetter;

public class GetterSetter_AppTitle {

	private int apptitleid;
	private String appname;
	private String screenname;
	private String title;
	private String subtitle;
	private String remarks;
	
	
	public int getApptitleid() {
		return apptitleid;
	}
	public void setApptitleid(int apptitleid) {
		this.apptitleid = apptitleid;
	}
	public String getAppname() {
		return appname;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public String getScreenname() {
		return screenname;
	}
	public void setScreenname(String screenname) {
		this.screenname = screenname;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
}
