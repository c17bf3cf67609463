/*
 * Holds the data part of a peer-to-peer transfer inquiry reply as Gson reads it from JSON: the
 * amount, total fee and final amount as text, the transfer type, and the sending and receiving
 * members as nested objects. Each field is public and also wrapped by a plain getter and setter,
 * so code may use either path and both see the same value.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferInquiryP2PDataResponse {
    @SerializedName("amount")
    @Expose
    public String amount;
    /**
     * Kept as a String like amount and totalFee, so any sum or comparison needs parsing by the
     * caller; nothing here checks that this equals amount plus totalFee.
     */
    @SerializedName("finalAmount")
    @Expose
    public String finalAmount;
    /**
     * Nested object that stays null when the reply has no fromMember key, as does toMember; check
     * before reading through it.
     */
    @SerializedName("fromMember")
    @Expose
    public TransferInquiryP2PFromMemberResponse fromMember;
    @SerializedName("toMember")
    @Expose
    public TransferInquiryP2PToMemberResponse toMember;
    @SerializedName("totalFee")
    @Expose
    public String totalFee;
    @SerializedName("transferType")
    @Expose
    public String transferType;

    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @return The finalAmount
     */
    public String getFinalAmount() {
        return finalAmount;
    }

    /**
     * @param finalAmount The finalAmount
     */
    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    /**
     * @return The fromMember
     */
    public TransferInquiryP2PFromMemberResponse getFromMember() {
        return fromMember;
    }

    /**
     * @param fromMember The fromMember
     */
    public void setFromMember(TransferInquiryP2PFromMemberResponse fromMember) {
        this.fromMember = fromMember;
    }

    /**
     * @return The toMember
     */
    public TransferInquiryP2PToMemberResponse getToMember() {
        return toMember;
    }

    /**
     * @param toMember The toMember
     */
    public void setToMember(TransferInquiryP2PToMemberResponse toMember) {
        this.toMember = toMember;
    }

    /**
     * @return The totalFee
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * @param totalFee The totalFee
     */
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * @return The transferType
     */
    public String getTransferType() {
        return transferType;
    }

    /**
     * @param transferType The transferType
     */
    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

}
