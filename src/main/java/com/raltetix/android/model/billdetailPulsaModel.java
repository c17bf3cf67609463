/*
 * One bill detail row of a top-up inquiry reply, filled by Gson and held in the list of
 * inquiryPulsaModel, with id, denomination and price all kept as text.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class billdetailPulsaModel implements Serializable{

    @SerializedName("billId")
    @Expose
    public String billId;
    @SerializedName("denom")
    @Expose
    public String denom;
    /**
     * A String here, unlike the Integer price in billDetailPLNPrepaid, so the value must be parsed
     * before any arithmetic.
     */
    @SerializedName("price")
    @Expose
    public String price;

    public String getBillId() {
        return billId;
    }

    public String getDenom() {
        return denom;
    }

    public String getPrice() {
        return price;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
