package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the bank transfer init call, filled from JSON by the serialized names below.
 * Implements Serializable so it can be passed whole between screens; the fixed serialVersionUID
 * keeps stored or passed copies readable after field changes.
 */
public class TransferInitBank implements Serializable {
	public static final long serialVersionUID = 3315412326061127750L;

	/**
	 * Nested disclosure objects must themselves be Serializable, or serializing this object fails
	 * at runtime.
	 */
	@SerializedName("receiverDisclosure")
	@Expose
	public ReceiverDisclosure receiverDisclosure;
	/**
	 * responseCode and responseMsg are plain strings, while responseMessage is a nested object;
	 * both shapes are kept because the JSON names differ.
	 */
	@SerializedName("responseCode")
	@Expose
	public String responseCode;
	@SerializedName("responseMessage")
	@Expose
	public ResponseMessage responseMessage;
	@SerializedName("responseMsg")
	@Expose
	public String responseMsg;
	@SerializedName("senderDisclosure")
	@Expose
	public SenderDisclosure senderDisclosure;
	/**
	 * trackingId and transactionId are kept as strings, so leading zeros or non-numeric ids pass
	 * through unchanged.
	 */
	@SerializedName("trackingId")
	@Expose
	public String trackingId;
	@SerializedName("transactionId")
	@Expose
	public String transactionId;
	@SerializedName("type")
	@Expose
	public String type;

	/**
	 * @return The receiverDisclosure
	 */
	public ReceiverDisclosure getReceiverDisclosure() {
		return receiverDisclosure;
	}

	/**
	 * @param receiverDisclosure The receiverDisclosure
	 */
	public void setReceiverDisclosure(ReceiverDisclosure receiverDisclosure) {
		this.receiverDisclosure = receiverDisclosure;
	}

	/**
	 * @return The responseCode
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * @param responseCode The responseCode
	 */
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * @return The responseMessage
	 */
	public ResponseMessage getResponseMessage() {
		return responseMessage;
	}

	/**
	 * @param responseMessage The responseMessage
	 */
	public void setResponseMessage(ResponseMessage responseMessage) {
		this.responseMessage = responseMessage;
	}

	/**
	 * @return The responseMsg
	 */
	public String getResponseMsg() {
		return responseMsg;
	}

	/**
	 * @param responseMsg The responseMsg
	 */
	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	/**
	 * @return The senderDisclosure
	 */
	public SenderDisclosure getSenderDisclosure() {
		return senderDisclosure;
	}

	/**
	 * @param senderDisclosure The senderDisclosure
	 */
	public void setSenderDisclosure(SenderDisclosure senderDisclosure) {
		this.senderDisclosure = senderDisclosure;
	}

	/**
	 * @return The trackingId
	 */
	public String getTrackingId() {
		return trackingId;
	}

	/**
	 * @param trackingId The trackingId
	 */
	public void setTrackingId(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * @return The transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId The transactionId
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type The type
	 */
	public void setType(String type) {
		this.type = type;
	}
}
