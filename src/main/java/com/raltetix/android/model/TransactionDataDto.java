/*
 * Holds a transaction result with amount, operator, coreTrxNumber and msisdn strings and a nested
 * DataTopupResponseDto under "topupDenomResponse", each matched to its JSON key by SerializedName.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDataDto {
	
	/**
	 * Kept as text, so any numeric use needs parsing by the caller.
	 */
	@Expose
	@SerializedName("amount")
	public String amount;
	
	@Expose
	@SerializedName("operator")
	public String operator;
	
	@Expose
	@SerializedName("coreTrxNumber")
	public String coreTrxNumber;
	
	
	@Expose
	@SerializedName("msisdn")
	public String msisdn;
	
	
	/**
	 * Parsed by the rules of DataTopupResponseDto. It stays null when the key is missing, so
	 * callers must check it before reading its fields.
	 */
	@Expose
	@SerializedName("topupDenomResponse")
	public DataTopupResponseDto topupDenomResponse;
	
	
	public String getAmount() {
		return amount;
	}
	public String getCoreTrxNumber() {
		return coreTrxNumber;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public String getOperator() {
		return operator;
	}
	public DataTopupResponseDto getTopupDenomResponse() {
		return topupDenomResponse;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCoreTrxNumber(String coreTrxNumber) {
		this.coreTrxNumber = coreTrxNumber;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setTopupDenomResponse(DataTopupResponseDto topupDenomResponse) {
		this.topupDenomResponse = topupDenomResponse;
	}
	
	

}
