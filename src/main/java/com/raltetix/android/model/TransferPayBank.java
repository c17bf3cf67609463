package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the bank transfer pay call. Same fields as TransferInitBank plus dateTime and
 * result, with its own fixed serialVersionUID so the two classes evolve independently.
 */
public class TransferPayBank implements Serializable {
	public static final long serialVersionUID = 2385558935730418239L;
	
	/**
	 * dateTime is a raw string; no format is enforced here, so any parsing must handle what the
	 * server sends.
	 */
	@SerializedName("dateTime")
	@Expose
	public String dateTime;
	@SerializedName("receiverDisclosure")
	@Expose
	public ReceiverDisclosure receiverDisclosure;
	@SerializedName("responseCode")
	@Expose
	public String responseCode;
	@SerializedName("responseMessage")
	@Expose
	public ResponseMessage responseMessage;
	/**
	 * responseMsg (string) and responseMessage (object) come from different JSON keys; either may
	 * be null when absent.
	 */
	@SerializedName("responseMsg")
	@Expose
	public String responseMsg;
	/**
	 * result is a separate string from responseCode; both may be present and the model does not
	 * relate them.
	 */
	@SerializedName("result")
	@Expose
	public String result;
	@SerializedName("senderDisclosure")
	@Expose
	public SenderDisclosure senderDisclosure;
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
	 * @return The dateTime
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * @param dateTime The dateTime
	 */
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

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
	 * @return The result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result The result
	 */
	public void setResult(String result) {
		this.result = result;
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
