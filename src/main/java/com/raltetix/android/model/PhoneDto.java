package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * contactName, phoneNumber and tpayNumber are all nullable strings mapped by key.
 */
public class PhoneDto {
	
	@ge0
	@ie0("contactName")
	public String contactName;
	
	@ge0
	@ie0("phoneNumber")
	public String phoneNumber;
	
	@ge0
	@ie0("tpayNumber")
	public String tpayNumber;
	
	public PhoneDto(){
		
	}
	

	public String getContactName() {
		return contactName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}


	public String getTpayNumber() {
		return tpayNumber;
	}


	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}


	public void setTpayNumber(String tpayNumber) {
		this.tpayNumber = tpayNumber;
	}


	
	

}
