/*
 * Holds one transaction record: index, transactionNumber, transferType, description,
 * transactionDate, amount, formattedAmount, traceNumber and the nested fromMember and toMember
 * objects, each mapped from the JSON key of the same name. The two member objects are parsed by
 * their own types and are null when their key is missing.
 */
package com.raltetix.android.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

	/**
	 * Boxed, so it is null when "index" is absent.
	 */
	@Expose
	@SerializedName("index")
	public Integer index;

	@Expose
	@SerializedName("transactionNumber")
	public String transactionNumber;

	@Expose
	@SerializedName("transferType")
	public String transferType;

	@Expose
	@SerializedName("description")
	public String description;

	/**
	 * Because this is a java.util.Date, the JSON value must match what the configured Gson
	 * instance parses as a date; otherwise deserialization of the whole Transaction fails.
	 */
	@Expose
	@SerializedName("transactionDate")
	public Date transactionDate;

	/**
	 * formattedAmount and amount are separate strings read independently. Nothing here derives one
	 * from the other, so they can differ if the source sends them that way.
	 */
	@Expose
	@SerializedName("formattedAmount")
	public String formattedAmount;

	@Expose
	@SerializedName("amount")
	public String amount;

	@Expose
	@SerializedName("traceNumber")
	public String traceNumber;

	@Expose
	@SerializedName("fromMember")
	public TransactionFromMember fromMember;

	@Expose
	@SerializedName("toMember")
	public TransactionToMember toMember;

	public String getAmount() {
		return amount;
	}

	public String getDescription() {
		return description;
	}

	public String getFormattedAmount() {
		return formattedAmount;
	}

	public TransactionFromMember getFromMember() {
		return fromMember;
	}

	public Integer getIndex() {
		return index;
	}

	public TransactionToMember getToMember() {
		return toMember;
	}

	public String getTraceNumber() {
		return traceNumber;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFormattedAmount(String formattedAmount) {
		this.formattedAmount = formattedAmount;
	}

	public void setFromMember(TransactionFromMember fromMember) {
		this.fromMember = fromMember;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setToMember(TransactionToMember toMember) {
		this.toMember = toMember;
	}

	public void setTraceNumber(String traceNumber) {
		this.traceNumber = traceNumber;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

}
