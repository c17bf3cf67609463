package com.raltetix.android.model;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.ge0;
import unnamed.ie0;

/**
 * The amount here is a BigDecimal, unlike the String amounts in the other models, so it needs no
 * parsing before decimal arithmetic.
 */
public class TransactionDataP24 {
	
	/**
	 * Boxed Integer id; a missing key leaves null rather than zero.
	 */
	@ge0
	@ie0("id")
	public Integer id;
	
	@ge0
	@ie0("trxUUID")
	public String trxUUID;
	
	@ge0
	@ie0("transactionNumber")
	public String transactionNumber;
	
	@ge0
	@ie0("systraceCore")
	public String systraceCore;
	
	@ge0
	@ie0("description")
	public String description;
	
	@ge0
	@ie0("type")
	public String type;
	
	@ge0
	@ie0("status")
	public String status;
	
	@ge0
	@ie0("amount")
	public BigDecimal amount;
	
	@ge0
	@ie0("bankAccountNumber")
	public String bankAccountNumber;
	
	/**
	 * Mapped to a Date, which the mapping layer must be able to parse from the payload.
	 */
	@ge0
	@ie0("transactionDate")
	public Date transactionDate;
	
	@ge0
	@ie0("originWalletUUID")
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
