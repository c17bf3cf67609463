/*
 * Payment detail record that paymentPLNPrepaidModel nests under "details": amount, avatar, biller
 * id, date, invoice, partner name, status and transaction type. Gson fills it, and it is
 * Serializable so it can travel inside that Serializable parent.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class billDetailTagihan implements Serializable{

    @SerializedName("amount")
    @Expose
    public Integer amount;
    /**
     * The JSON key is "avatar", while billDetailPulsaPaymentModel reads "avatarName", so the two
     * classes do not pick up each other's avatar value from the same JSON.
     */
    @SerializedName("avatar")
    @Expose
    public String avatar;
    /**
     * Boxed Integer, null when absent; a non-integer or out-of-range value makes Gson reject the
     * whole reply.
     */
    @SerializedName("billerId")
    @Expose
    public Integer billerId;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("invoice")
    @Expose
    public String invoice;
    @SerializedName("partnerName")
    @Expose
    public String partnerName;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("trxType")
    @Expose
    public String trxType;

    /**
     * Returns the boxed value as stored, so callers assigning it to an int must check for null
     * first.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getBillerId() {
        return billerId;
    }

    public String getDate() {
        return date;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getStatus() {
        return status;
    }

    public String getTrxType() {
        return trxType;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBillerId(Integer billerId) {
        this.billerId = billerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }
}
