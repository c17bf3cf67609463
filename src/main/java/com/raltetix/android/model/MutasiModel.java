/*
 * Maps one JSON list item onto public fields through Gson's SerializedName keys: avatar, title,
 * date, amount, type, refId, trxType and sourceOfFundId. The numeric fields are boxed Double and
 * Integer, so a key that is absent or null leaves the field null rather than 0, and callers must
 * null-check before unboxing. NewAktivitasModel holds a list of these under "mutasi".
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MutasiModel {

	@Expose
	@SerializedName("avatar")
	public String avatar;

	@Expose
	@SerializedName("title")
	public String title;

	@Expose
	@SerializedName("date")
	public String date;

	/**
	 * A Double carries binary floating-point rounding; for example, 0.1 is not stored exactly.
	 */
	@Expose
	@SerializedName("amount")
	public Double amount;

	@Expose
	@SerializedName("type")
	public String type;

	@Expose
	@SerializedName("refId")
	public Integer refId;

	@Expose
	@SerializedName("trxType")
	public String trxType;

	@Expose
	@SerializedName("sourceOfFundId")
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
