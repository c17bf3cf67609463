package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Has no explicit constructor, so only the implicit no-argument one exists.
 */
public class PayloadTopupDto {
	
	@ge0
	@ie0("responseCode")
	public String responseCode;

	
	@ge0
	@ie0("idtrx")
	public String idtrx;
	
	
	@ge0
	@ie0("msg")
	public String msg;
	
	/**
	 * A primitive boolean, so a missing "success" key reads as false rather than null.
	 */
	@ge0
	@ie0("success")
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
