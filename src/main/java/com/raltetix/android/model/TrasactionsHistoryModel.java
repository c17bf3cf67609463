/*
 * Top-level reply of a transaction history request: a response code and message, plus the list
 * payload that arrives under the JSON key "data". Gson fills the public fields, and the getters
 * and setters only pass them through.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrasactionsHistoryModel {

	/**
	 * The Java name differs from the JSON key, so the reply must use "data" while code uses
	 * listTransData; renaming the field leaves the mapping intact because the annotation fixes the
	 * key.
	 */
	@SerializedName("data")
	@Expose
	public ListTransData listTransData;
	@SerializedName("responseCode")
	@Expose
	public String responseCode;
	@SerializedName("responseMessage")
	@Expose
	public String responseMessage;

	/**
	 * 
	 * @return The listTransData
	 */
	public ListTransData getListTransData() {
		return listTransData;
	}

	/**
	 * 
	 * @param listTransData
	 *            The data
	 */
	public void setListTransData(ListTransData listTransData) {
		this.listTransData = listTransData;
	}

	/**
	 * 
	 * @return The responseCode
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * 
	 * @param responseCode
	 *            The responseCode
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * 
	 * @return The responseMessage
	 */
	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * 
	 * @param responseMessage
	 *            The responseMessage
	 */
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

}
