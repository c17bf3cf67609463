/*
 * Holds seven receiver-side string values read from JSON keys of the same names. Because every
 * amount is a string, nothing here relates totalAmountReceived to amountReceived, taxes and fee;
 * formatting and arithmetic are left to callers. It is Serializable, and SenderDisclosure carries
 * the matching sender-side values.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiverDisclosure implements Serializable {

	/**
	 * Fixed version id; changing it makes previously serialized instances fail to load with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 7159257397240347101L;
	@Expose
	@SerializedName("totalAmountReceived")
	public String totalAmountReceived;

	@Expose
	@SerializedName("amountReceived")
	public String amountReceived;

	@Expose
	@SerializedName("taxes")
	public String taxes;

	@Expose
	@SerializedName("fee")
	public String fee;

	/**
	 * issuerName has no counterpart among the SenderDisclosure fields.
	 */
	@Expose
	@SerializedName("issuerName")
	public String issuerName;

	@Expose
	@SerializedName("receiverName")
	public String receiverName;

	@Expose
	@SerializedName("receiverId")
	public String receiverId;

	public String getAmountReceived() {
		return amountReceived;
	}

	public String getFee() {
		return fee;
	}

	public String getIssuerName() {
		return issuerName;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getTaxes() {
		return taxes;
	}

	public String getTotalAmountReceived() {
		return totalAmountReceived;
	}

	public void setAmountReceived(String amountReceived) {
		this.amountReceived = amountReceived;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setIssuerName(String issuerName) {
		this.issuerName = issuerName;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public void setTotalAmountReceived(String totalAmountReceived) {
		this.totalAmountReceived = totalAmountReceived;
	}

}
