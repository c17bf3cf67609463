/*
 * Holds a token with its loginId, an expiredDate and a Boolean status, each read from the JSON key
 * of the same name.
 */
package com.raltetix.android.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenTarikBelanjaDetail {
	
	/**
	 * Gson parses this as a java.util.Date, so the JSON text must match the date format the Gson
	 * instance accepts, or parsing fails.
	 */
	@Expose
	@SerializedName("expiredDate")
	public Date expiredDate;
	
	@Expose
	@SerializedName("loginId")
	public String loginId;
	
	@Expose
	@SerializedName("status")
	public Boolean status;
	
	@Expose
	@SerializedName("token")
	public String token;

	public Date getExpiredDate() {
		return expiredDate;
	}

	public String getLoginId() {
		return loginId;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	

}
