/*
 * Holds the detail of one payment as Gson maps it from JSON. Each @SerializedName key fills the
 * public field of the same name, and each getter and setter only reads or writes that field, with
 * no check or conversion. All seven values, amount included, are kept as Strings, so callers do
 * any parsing or formatting.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field therefore makes copies serialized earlier fail to read back.
 */
public class DetailPaymentDimo implements Serializable {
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
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("partnerName")
    @Expose
    public String partnerName;
    @SerializedName("avatarName")
    @Expose
    public String avatarName;
    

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

    

}
