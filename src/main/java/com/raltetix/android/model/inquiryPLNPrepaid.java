/*
 * Reply to a prepaid electricity inquiry: biller id and name, inquiry code, response code and
 * message, a list of bill rows and a free-form map of extra data. Gson fills it, and the getters
 * and setters only pass the fields through.
 */
package com.raltetix.android.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class inquiryPLNPrepaid implements Serializable{
    /**
     * Untyped map, so with default Gson settings JSON numbers come back as Double, nested objects
     * as maps and arrays as lists; callers must cast each value.
     */
    @SerializedName("addDataBody")
    @Expose
    public Map<String,Object> addDataBody;

    /**
     * The explicit null changes nothing, but it means a reply without "billdetails" leaves the
     * list null rather than empty, so iterate only after a null check.
     */
    @SerializedName("billdetails")
    @Expose
    public List<billDetailPLNPrepaid> billdetails = null;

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

    public List<billDetailPLNPrepaid> getBilldetails() {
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

    /**
     * Lowercase "add" in the name, so it does not follow getter naming and bean-based tools will
     * not see it as the addDataBody property.
     */
    public Map<String,Object> getaddDataBody(){return addDataBody;}

    public void setBilldetails(List<billDetailPLNPrepaid> billdetails) {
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

    public void setaddDataBody(Map<String, Object> addDataBody) {
        this.addDataBody = addDataBody;
    }

}
