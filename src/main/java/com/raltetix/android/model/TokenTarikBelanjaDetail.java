package com.raltetix.android.model;

import java.util.Date;

import unnamed.ge0;
import unnamed.ie0;

public class TokenTarikBelanjaDetail {
	
	/**
	 * A Date field, so the mapping layer must be able to turn the "expiredDate" value into a Date.
	 */
	@ge0
	@ie0("expiredDate")
	public Date expiredDate;
	
	@ge0
	@ie0("loginId")
	public String loginId;
	
	/**
	 * A boxed Boolean; unboxing it when "status" is missing throws.
	 */
	@ge0
	@ie0("status")
	public Boolean status;
	
	@ge0
	@ie0("token")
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
