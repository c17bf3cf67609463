package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * The nested topupDenomResponse holds DataTopupResponseDto details and is null if that key is
 * missing.
 */
public class TransactionDataDto {
	
	@ge0
	@ie0("amount")
	public String amount;
	
	@ge0
	@ie0("operator")
	public String operator;
	
	@ge0
	@ie0("coreTrxNumber")
	public String coreTrxNumber;
	
	
	@ge0
	@ie0("msisdn")
	public String msisdn;
	
	
	@ge0
	@ie0("topupDenomResponse")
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
