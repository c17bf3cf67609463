/*
 * Reply to a mobile top-up inquiry: biller id and name, inquiry code, response code and message,
 * and a list of billdetailPulsaModel rows, filled by Gson.
 */
package com.raltetix.android.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class inquiryPulsaModel implements Serializable{
    /**
     * Stays null when the reply has no "billdetails" key, so callers must check it before looping.
     */
    @SerializedName("billdetails")
    @Expose
    public List<billdetailPulsaModel> billdetails = null;

    /**
     * Boxed Integer, null when missing; unboxing it into an int then throws NullPointerException.
     */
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

    public List<billdetailPulsaModel> getBilldetails() {
        return billdetails;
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

    public void setBilldetails(List<billdetailPulsaModel> billdetails) {
        this.billdetails = billdetails;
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
}
