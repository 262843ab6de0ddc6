/*
 * Two text fields, a branch name and an address, each read and written through its own getter and
 * setter; both stay null until set.
 */
package com.norvonor.gettersetter;

/**
 * Plain holder for one bank branch row.
 */
public class Bank 
{
	private String branchname;
	private String address;
	
	
	public String getBranchname() {
		return branchname;
	}
	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
