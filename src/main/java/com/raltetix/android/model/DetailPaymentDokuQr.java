/*
 * Holds the detail of one payment as Gson maps it from JSON, with the same seven keys as
 * DetailPaymentDimo plus avatarUrl. Each getter and setter only reads or writes its public field.
 * All values, amount included, stay Strings that callers parse or format themselves.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the derived one changes with the field list, and copies
 * serialized before a field change fail to read back.
 */
public class DetailPaymentDokuQr implements Serializable {
    @SerializedName("trxType")
    @Expose
    public String trxType;
    @SerializedName("invoice")
    @Expose
    public String invoice;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Kept as text: if the JSON holds a number, Gson stores its digits as a String, and a missing
     * key leaves the field null.
     */
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("partnerName")
    @Expose
    public String partnerName;
    @SerializedName("avatarName")
    @Expose
    public String avatarName;
    @SerializedName("avatarUrl")
    @Expose
    public String avatarUrl;
    

    public String getTrxType() {
        return trxType;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
    
     public String getAvatarName() {
        return avatarName;
    }

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    

    

}
