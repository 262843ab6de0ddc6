/*
 * Mutable record of one user registration: serial, device identifier, name, mobile, email, city,
 * stored date and remarks, all as strings. Fields are written and read through plain accessor
 * pairs without validation, so unset fields stay null.
 */
package com.norvonor.gettersetter;

public class GetterSetter_Registration {

	private String Serial;
	private String IMEI;
	private String Name;
	private String Mobile;
	private String Email;
	private String City;
	private String Store_Date;
	private String Remarks;
	
	public String getSerial() {
		return Serial;
	}
	public void setSerial(String serial) {
		Serial = serial;
	}
	public String getIMEI() {
		return IMEI;
	}
	/**
	 * The capitalised field names differ from the lower-case parameters, which is why these
	 * setters can assign without this.
	 */
	public void setIMEI(String imei) {
		IMEI = imei;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getStore_Date() {
		return Store_Date;
	}
	public void setStore_Date(String storeDate) {
		Store_Date = storeDate;
	}
	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
}
