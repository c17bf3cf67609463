/*
 * Holds a response made of responseCode, responseMessage and a list of PhoneDto entries.
 */
package com.raltetix.android.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneFavorite {
	@Expose
	@SerializedName("responseCode")
	public String responseCode;
	
	
	@Expose
	@SerializedName("responseMessage")
	public String responseMessage;
	
	
	/**
	 * Bound to the JSON key "data" rather than the field name, so renaming listPhone leaves
	 * parsing unchanged but changing the annotation does not. It is null when "data" is absent.
	 */
	@Expose
	@SerializedName("data")
	public List<PhoneDto> listPhone;

	public List<PhoneDto> getListPhone() {
		return listPhone;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setListPhone(List<PhoneDto> listPhone) {
		this.listPhone = listPhone;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	
	
	

}
