package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Every field is boxed or a String, so any key absent from the payload stays null.
 */
public class MutasiModel {

	@ge0
	@ie0("avatar")
	public String avatar;

	@ge0
	@ie0("title")
	public String title;

	@ge0
	@ie0("date")
	public String date;

	/**
	 * A Double is unboxed on arithmetic and would throw on a null amount.
	 */
	@ge0
	@ie0("amount")
	public Double amount;

	@ge0
	@ie0("type")
	public String type;

	/**
	 * refId is nullable here, unlike an int, so a missing key is distinguishable from zero.
	 */
	@ge0
	@ie0("refId")
	public Integer refId;

	@ge0
	@ie0("trxType")
	public String trxType;

	@ge0
	@ie0("sourceOfFundId")
	public Integer sourceOfFundId;

	public MutasiModel() {
	}

	public Double getAmount() {
		return amount;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDate() {
		return date;
	}

	public Integer getRefId() {
		return refId;
	}

	public Integer getSourceOfFundId() {
		return sourceOfFundId;
	}

	public String getTitle() {
		return title;
	}

	public String getTrxType() {
		return trxType;
	}

	public String getType() {
		return type;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRefId(Integer refId) {
		this.refId = refId;
	}

	public void setSourceOfFundId(Integer sourceOfFundId) {
		this.sourceOfFundId = sourceOfFundId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrxType(String trxType) {
		this.trxType = trxType;
	}

	public void setType(String type) {
		this.type = type;
	}
}
