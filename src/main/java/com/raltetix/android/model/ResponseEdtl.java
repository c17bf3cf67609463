/*
 * Holds a reply with responseMessage, responseCode, date and coreTrxNumber strings and a nested
 * DataResponseEDTL under "data", each matched to its JSON key through SerializedName. The nested
 * object is parsed by its own type, which defines its shape, and it is null when the reply has no
 * "data" key. The date stays a raw string with no parsing.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseEdtl {

	public ResponseEdtl() {
		super();
	}

	@Expose
	@SerializedName("responseMessage")
	public String responseMessage;

	@Expose
	@SerializedName("responseCode")
	public String responseCode;

	@Expose
	@SerializedName("date")
	public String date;

	@Expose
	@SerializedName("data")
	public DataResponseEDTL data;

	@Expose
	@SerializedName("coreTrxNumber")
	public String coreTrxNumber;

	public String getCoreTrxNumber() {
		return coreTrxNumber;
	}

	public DataResponseEDTL getData() {
		return data;
	}

	public String getDate() {
		return date;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setCoreTrxNumber(String coreTrxNumber) {
		this.coreTrxNumber = coreTrxNumber;
	}

	public void setData(DataResponseEDTL data) {
		this.data = data;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

}
