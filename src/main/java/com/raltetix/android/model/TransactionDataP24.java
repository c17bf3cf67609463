/*
 * Holds one flat transaction record with id, trxUUID, transactionNumber, systraceCore,
 * description, type, status, amount, bankAccountNumber, transactionDate and originWalletUUID, each
 * mapped from the JSON key of the same name. Unlike Transaction, its amount is a BigDecimal and it
 * has no nested member objects.
 */
package com.raltetix.android.model;

import java.math.BigDecimal;
import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDataP24 {
	
	/**
	 * Boxed, so it is null when "id" is absent.
	 */
	@Expose
	@SerializedName("id")
	public Integer id;
	
	@Expose
	@SerializedName("trxUUID")
	public String trxUUID;
	
	@Expose
	@SerializedName("transactionNumber")
	public String transactionNumber;
	
	@Expose
	@SerializedName("systraceCore")
	public String systraceCore;
	
	@Expose
	@SerializedName("description")
	public String description;
	
	@Expose
	@SerializedName("type")
	public String type;
	
	/**
	 * status and type are free strings; no set of allowed values is enforced here.
	 */
	@Expose
	@SerializedName("status")
	public String status;
	
	/**
	 * A BigDecimal keeps the decimal exactly as written in the JSON. For example, 10.10 keeps
	 * scale 2, so equals reports it unequal to 10.1 while compareTo returns 0; amount comparisons
	 * need compareTo.
	 */
	@Expose
	@SerializedName("amount")
	public BigDecimal amount;
	
	@Expose
	@SerializedName("bankAccountNumber")
	public String bankAccountNumber;
	
	/**
	 * Gson parses this as a java.util.Date, so the JSON string must match the date format the Gson
	 * instance accepts, or parsing fails.
	 */
	@Expose
	@SerializedName("transactionDate")
	public Date transactionDate;
	
	@Expose
	@SerializedName("originWalletUUID")
	public String originWalletUUID;

	public BigDecimal getAmount() {
		return amount;
	}

	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	public String getDescription() {
		return description;
	}

	public Integer getId() {
		return id;
	}

	public String getOriginWalletUUID() {
		return originWalletUUID;
	}

	public String getStatus() {
		return status;
	}

	public String getSystraceCore() {
		return systraceCore;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public String getTrxUUID() {
		return trxUUID;
	}

	public String getType() {
		return type;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setOriginWalletUUID(String originWalletUUID) {
		this.originWalletUUID = originWalletUUID;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSystraceCore(String systraceCore) {
		this.systraceCore = systraceCore;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	public void setTrxUUID(String trxUUID) {
		this.trxUUID = trxUUID;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	

}
