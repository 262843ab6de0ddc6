/*
 * Mutable record of one college: identity numbers, names, contact details, location, fees,
 * university and seat intake counts. Fields are filled one at a time through setters and read back
 * through getters. Nothing ties them together, so a half-filled object is normal, and unset fields
 * stay null, or zero for the numeric ids. Intake and fee values are kept as strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.norvonor.gettersetter;

public class GetterSetter_College 
{
	/**
	 * Intake counts are stored as text rather than numbers, so code that compares or sums them
	 * must parse them and handle null or non-numeric values.
	 */
	private String allindiaIntake;
	public String getAllindiaIntake() {
		return allindiaIntake;
	}
	public void setAllindiaIntake(String allindiaIntake) {
		this.allindiaIntake = allindiaIntake;
	}

	private String TotalIntake;
	public String getTotalIntake() {
		return TotalIntake;
	}
	/**
	 * The field name starts with a capital letter and the parameter does not, so the plain
	 * assignment reaches the field. If the parameter were renamed to match exactly, this line
	 * would assign the parameter to itself and would need this.
	 */
	public void setTotalIntake(String totalIntake) {
		TotalIntake = totalIntake;
	}

	
	private String VacantIntake;
	public String getVacantIntake() {
		return VacantIntake;
	}
	public void setVacantIntake(String vacantIntake) {
		VacantIntake = vacantIntake;
	}
	
	private String FilledIntake;
	public String getFilledIntake() {
		return FilledIntake;
	}
	public void setFilledIntake(String filledIntake) {
		FilledIntake = filledIntake;
	}
	
	private String mqIntake;
	public String getMqIntake() {
		return mqIntake;
	}
	public void setMqIntake(String mqIntake) {
		this.mqIntake = mqIntake;
	}
	
	private String otherstateIntake;
	public String getOtherstateIntake() {
		return otherstateIntake;
	}
	public void setOtherstateIntake(String otherstateIntake) {
		this.otherstateIntake = otherstateIntake;
	}
	
	/**
	 * BranchShortName uses the same capitalised naming, so its setter relies on the same case
	 * difference as the intake setters.
	 */
	private String BranchShortName;
	public String getBranchShortName() {
		return BranchShortName;
	}
	public void setBranchShortName(String branchShortName) {
		BranchShortName = branchShortName;
	}
	
	/**
	 * collegetypeid and universityid are int, while collegeid and collegeadmissioncode are long,
	 * so a caller copying between them must keep the wider type to avoid truncation.
	 */
	private int collegetypeid;
	private int universityid;
	private long collegeid;
	private String collegecode;
	private String collegename;
	private String collegecommanname;
	private String collegelogopath;
	private String zone;
	private String collegetype;
	private String city;
	private String district;
	private String address;
	private String phone;
	private String email;
	private String website;
	/**
	 * Year, hostel and tuition fee are also strings, so unset values stay null rather than zero.
	 */
	private String estdyear;
	private String hostel;
	private String tutionfeeperannum;
	private String university;
	private String collegeurlname;
	private long collegeadmissioncode;
	
	public int getCollegetypeid() {
		return collegetypeid;
	}
	public void setCollegetypeid(int collegetypeid) {
		this.collegetypeid = collegetypeid;
	}
	public int getUniversityid() {
		return universityid;
	}
	public void setUniversityid(int universityid) {
		this.universityid = universityid;
	}
	/**
	 * Returns the long id. Narrowing it to int elsewhere would drop the high bits of any value
	 * above Integer.MAX_VALUE.
	 */
	public long getCollegeid() {
		return collegeid;
	}
	public void setCollegeid(long collegeid) {
		this.collegeid = collegeid;
	}
	public String getCollegecode() {
		return collegecode;
	}
	public void setCollegecode(String collegecode) {
		this.collegecode = collegecode;
	}
	public String getCollegename() {
		return collegename;
	}
	public void setCollegename(String collegename) {
		this.collegename = collegename;
	}
	public String getCollegecommanname() {
		return collegecommanname;
	}
	public void setCollegecommanname(String collegecommanname) {
		this.collegecommanname = collegecommanname;
	}
	public String getCollegelogopath() {
		return collegelogopath;
	}
	public void setCollegelogopath(String collegelogopath) {
		this.collegelogopath = collegelogopath;
	}
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	public String getCollegetype() {
		return collegetype;
	}
	public void setCollegetype(String collegetype) {
		this.collegetype = collegetype;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getEstdyear() {
		return estdyear;
	}
	public void setEstdyear(String estdyear) {
		this.estdyear = estdyear;
	}
	public String getHostel() {
		return hostel;
	}
	public void setHostel(String hostel) {
		this.hostel = hostel;
	}
	public String getTutionfeeperannum() {
		return tutionfeeperannum;
	}
	public void setTutionfeeperannum(String tutionfeeperannum) {
		this.tutionfeeperannum = tutionfeeperannum;
	}
	public String getUniversity() {
		return university;
	}
	public void setUniversity(String university) {
		this.university = university;
	}
	public String getCollegeurlname() {
		return collegeurlname;
	}
	public void setCollegeurlname(String collegeurlname) {
		this.collegeurlname = collegeurlname;
	}
	public long getCollegeadmissioncode() {
		return collegeadmissioncode;
	}
	public void setCollegeadmissioncode(long collegeadmissioncode) {
		this.collegeadmissioncode = collegeadmissioncode;
	}
}
