/*
 * Mutable record of closing ranks for one row, with one string per category plus a board name.
 * Each value is set and read on its own through its accessor pair, and unset values stay null.
 */
package com.norvonor.gettersetter;

public class GetterSetter_CutOff {

	/**
	 * Ranks are held as text, so sorting or comparing them needs parsing first: compared as
	 * strings, "10" comes before "9".
	 */
	private String OpenClosingRank;
	public String getOpenClosingRank() 
	{
		return OpenClosingRank;
	}
	public void setOpenClosingRank(String openClosingRank) 
	{
		OpenClosingRank = openClosingRank;
	}
	
	private String EbcClosingRank;
	public String getEbcClosingRank() 
	{
		return EbcClosingRank;
	}
	public void setEbcClosingRank(String ebcClosingRank) 
	{
		EbcClosingRank = ebcClosingRank;
	}
	
	private String Board;
	public String getBoard() 
	{
		return Board;
	}
	public void setBoard(String board) 
	{
		Board = board;
	}
	
	private String SebcClosingRank;
	public String getSebcClosingRank() {
		return SebcClosingRank;
	}
	public void setSebcClosingRank(String sebcClosingRank) {
		SebcClosingRank = sebcClosingRank;
	}

	private String SCClosingRank;
	public String getSCClosingRank() {
		return SCClosingRank;
	}
	public void setSCClosingRank(String scClosingRank) {
		SCClosingRank = scClosingRank;
	}

	private String STClosingRank;
	public String getSTClosingRank() {
		return STClosingRank;
	}
	public void setSTClosingRank(String stClosingRank) {
		STClosingRank = stClosingRank;
	}
}
