/*
 * One bill detail row of a prepaid inquiry reply, carrying an id, a denomination as text and a
 * numeric price, filled by Gson and kept Serializable inside inquiryPLNPrepaid.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class billDetailPLNPrepaid implements Serializable{
    @SerializedName("billId")
    @Expose
    public String billId;
    @SerializedName("denom")
    @Expose
    public String denom;

    /**
     * Boxed, so it is null when the key is absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("price")
    @Expose
    public Integer price;

    public String getBillId() {
        return billId;
    }

    public String getDenom() {
        return denom;
    }

    public Integer getPrice() {
        return price;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
