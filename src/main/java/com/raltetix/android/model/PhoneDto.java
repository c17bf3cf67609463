/*
 * Describes one contact with a contactName, a phoneNumber and a tpayNumber, each read from the
 * JSON key of the same name. PhoneFavorite holds a list of these under "data". The empty
 * constructor lets an instance be built field by field through setters.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneDto {
	
	@Expose
	@SerializedName("contactName")
	public String contactName;
	
	@Expose
	@SerializedName("phoneNumber")
	public String phoneNumber;
	
	@Expose
	@SerializedName("tpayNumber")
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
