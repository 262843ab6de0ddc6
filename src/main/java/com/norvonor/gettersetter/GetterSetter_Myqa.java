package com.norvonor.gettersetter;

/**
 * Plain holder for one question row; the id is kept as text, as the service returns it.
 */
public class GetterSetter_Myqa 
{
	private String qid;
	private String qname;
	
	
	public String getQid() {
		return qid;
	}
	public void setQid(String qid) {
		this.qid = qid;
	}
	public String getQname() {
		return qname;
	}
	public void setQname(String qname) {
		this.qname = qname;
	}
}
