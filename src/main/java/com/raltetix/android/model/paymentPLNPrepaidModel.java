/*
 * Reply to a prepaid electricity payment: the payment details as a billDetailTagihan, the balance
 * left afterwards, response code and message, and a free-form map of extra data, filled by Gson.
 */
package com.raltetix.android.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class paymentPLNPrepaidModel implements Serializable{

@SerializedName("addDataBody")
@Expose
public Map<String,Object> addDataBody;
/**
 * Read from the key "details"; the getter and setter names are lowercase after get and set, so
 * bean-based tools will not see this property.
 */
@SerializedName("details")
@Expose
public billDetailTagihan details;
/**
 * BigDecimal keeps the decimal digits of the JSON number exactly; null when the key is absent.
 */
@SerializedName("lastBalance")
@Expose
public BigDecimal lastBalance;
@SerializedName("responseCode")
@Expose
public String responseCode;
@SerializedName("responseMsg")
@Expose
public String responseMsg;

    public BigDecimal getLastBalance() {
        return lastBalance;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public Map<String, Object> getaddDataBody() {
        return addDataBody;
    }

    public billDetailTagihan getdetails() {
        return details;
    }

    public void setLastBalance(BigDecimal lastBalance) {
        this.lastBalance = lastBalance;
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

    public void setdetails(billDetailTagihan details) {
        this.details = details;
    }
}
