/*
 * Holds the same two fields and accessors as City in this package, a city name and an int
 * priority, with no validation.
 */
package com.norvonor.gettersetter;

public class GetterSetter_City 
{
	private String cityname;
	private int citypriority;
	
	
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public int getCitypriority() {
		return citypriority;
	}
	public void setCitypriority(int citypriority) {
		this.citypriority = citypriority;
	}
}
