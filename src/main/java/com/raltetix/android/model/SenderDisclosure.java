/*
 * Holds six sender-side string values read from JSON keys of the same names:
 * totalAmountToTransfer, amountToTransfer, taxes, fee, senderName and senderId. The amounts are
 * text, so formatting and arithmetic are left to callers, and nothing enforces a relation between
 * the total and its parts. It is Serializable, like ReceiverDisclosure, which holds the matching
 * receiver-side keys.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderDisclosure implements Serializable {

	/**
	 * Fixed version id; changing it breaks reading instances serialized under the old value.
	 */
	public static final long serialVersionUID = 3820823299118203138L;

	public SenderDisclosure() {
	}

	@Expose
	@SerializedName("totalAmountToTransfer")
	public String totalAmountToTransfer;

	@Expose
	@SerializedName("amountToTransfer")
	public String amountToTransfer;

	@Expose
	@SerializedName("taxes")
	public String taxes;

	@Expose
	@SerializedName("fee")
	public String fee;

	@Expose
	@SerializedName("senderName")
	public String senderName;

	@Expose
	@SerializedName("senderId")
	public String senderId;

	public String getAmountToTransfer() {
		return amountToTransfer;
	}

	public String getFee() {
		return fee;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getTaxes() {
		return taxes;
	}

	public String getTotalAmountToTransfer() {
		return totalAmountToTransfer;
	}

	public void setAmountToTransfer(String amountToTransfer) {
		this.amountToTransfer = amountToTransfer;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public void setTotalAmountToTransfer(String totalAmountToTransfer) {
		this.totalAmountToTransfer = totalAmountToTransfer;
	}
}
