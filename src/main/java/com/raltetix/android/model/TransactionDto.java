package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Biller transaction detail reply. billerResponseCode is the biller's own code, separate
 * from responseCode; callers read null or "0" as success.
 */
public class TransactionDto {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("billerResponseCode")
    @Expose
    public String billerResponseCode;
    @SerializedName("data")
    @Expose
    public TransactionDataDto data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getBillerResponseCode() {
        return billerResponseCode;
    }

    public TransactionDataDto getData() {
        return data;
    }
}
