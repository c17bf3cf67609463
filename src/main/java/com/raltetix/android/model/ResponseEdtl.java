package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Groups a response message, code, date, core transaction number and a DataResponseEDTL payload.
 */
public class ResponseEdtl {

	public ResponseEdtl() {
		super();
	}

	@ge0
	@ie0("responseMessage")
	public String responseMessage;

	@ge0
	@ie0("responseCode")
	public String responseCode;

	@ge0
	@ie0("date")
	public String date;

	/**
	 * Null when the response has no "data" key.
	 */
	@ge0
	@ie0("data")
	public DataResponseEDTL data;

	@ge0
	@ie0("coreTrxNumber")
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
