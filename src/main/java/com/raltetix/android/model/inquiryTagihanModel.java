/*
 * Reply to a bill inquiry: a total amount, biller id and name, inquiry code, response code and
 * message, plus bill details as a free-form map, filled by Gson.
 */
package com.raltetix.android.model;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class inquiryTagihanModel implements Serializable{

/**
 * Boxed Integer: null when absent, and Gson fails on a fractional or out-of-range value.
 */
@SerializedName("amount")
@Expose
public Integer amount;
/**
 * The key here is "billDetails" in camel case, while the prepaid and top-up replies use
 * "billdetails", so a reply spelled the other way leaves this map null.
 */
@SerializedName("billDetails")
@Expose
public Map<String,Object> billDetails;
@SerializedName("billerId")
@Expose
public Integer billerId;
@SerializedName("billerName")
@Expose
public String billerName;
@SerializedName("inquiryCode")
@Expose
public String inquiryCode;
@SerializedName("responseCode")
@Expose
public String responseCode;
@SerializedName("responseMsg")
@Expose
public String responseMsg;

    public Integer getAmount() {
        return amount;
    }

    public Integer getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Returns the map as stored; with default Gson settings its numbers are Doubles and nested
     * objects are maps, so values need casting.
     */
    public Map<String, Object> getbillDetails() {
        return billDetails;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBillerId(Integer billerId) {
        this.billerId = billerId;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setbillDetails(Map<String, Object> billDetails) {
        this.billDetails = billDetails;
    }
}
