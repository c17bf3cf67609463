/*
 * Holds a top-up reply made of responseCode, idtrx and msg strings plus a success flag, each bound
 * to the JSON key of the same name.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadTopupDto {
	
	@Expose
	@SerializedName("responseCode")
	public String responseCode;

	
	@Expose
	@SerializedName("idtrx")
	public String idtrx;
	
	
	@Expose
	@SerializedName("msg")
	public String msg;
	
	/**
	 * This is a primitive boolean, so an absent or null "success" key leaves it false; a false
	 * value therefore cannot tell a failure from a missing value.
	 */
	@Expose
	@SerializedName("success")
	public boolean success;

	
	public String getIdtrx() {
		return idtrx;
	}

	public String getMsg() {
		return msg;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setIdtrx(String idtrx) {
		this.idtrx = idtrx;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	
}
