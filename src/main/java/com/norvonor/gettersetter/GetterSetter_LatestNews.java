/*
 * Mutable record of one news item: an int id, a title, a link, and a date split into separate
 * year, month and day strings.
 */
package com.norvonor.gettersetter;

public class GetterSetter_LatestNews 
{
	private int newsid;
	private String newstitle;
	/**
	 * The date parts are independent strings, and nothing checks that they form a real date.
	 * Rebuilding a date means combining all three and parsing them.
	 */
	private String newsyear;
	private String newsmonth;
	private String newsday;
	private String newsurl;
	
	public String getNewsyear() {
		return newsyear;
	}
	public void setNewsyear(String newsyear) {
		this.newsyear = newsyear;
	}
	public String getNewsmonth() {
		return newsmonth;
	}
	public void setNewsmonth(String newsmonth) {
		this.newsmonth = newsmonth;
	}
	public String getNewsday() {
		return newsday;
	}
	public void setNewsday(String newsday) {
		this.newsday = newsday;
	}
	public String getNewsurl() {
		return newsurl;
	}
	public void setNewsurl(String newsurl) {
		this.newsurl = newsurl;
	}
	public int getNewsid() {
		return newsid;
	}
	public void setNewsid(int newsid) {
		this.newsid = newsid;
	}
	public String getNewstitle() {
		return newstitle;
	}
	public void setNewstitle(String newstitle) {
		this.newstitle = newstitle;
	}
}
