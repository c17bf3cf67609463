/*
 * Describes one completed payment as the server returns it: amount, avatar name, date, invoice,
 * partner name, status and transaction type. Gson fills the public fields; the getters and setters
 * only pass them through.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape
 * and adding or removing a field makes older serialized copies unreadable.
 */
public class billDetailPulsaPaymentModel implements Serializable {

    /**
     * Boxed Integer: null when the key is missing, and the JSON value must be a whole number that
     * fits in an int or Gson fails to parse the reply.
     */
    @SerializedName("amount")
    @Expose
    public Integer amount;
    @SerializedName("avatarName")
    @Expose
    public String avatarName;
    /**
     * Kept as the server's text; nothing here parses or checks its format, so any date handling
     * belongs to the caller.
     */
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

    public Integer getAmount() {
        return amount;
    }

    public String getAvatarName() {
        return avatarName;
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

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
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
