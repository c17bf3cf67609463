package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a biller payment: coreTrxNumber sits beside responseCode and the data block.
 */
public class BillerTopupResponse {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("coreTrxNumber")
    @Expose
    public String coreTrxNumber;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getCoreTrxNumber() {
        return coreTrxNumber;
    }

    public Data getData() {
        return data;
    }

    /**
     * success is the string "true" or "false", not a boolean; message explains a failure.
     */
    public static class Data {
        @SerializedName("success")
        @Expose
        public String success;
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("payload")
        @Expose
        public PayloadTopupDto payload;

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public PayloadTopupDto getPayload() {
            return payload;
        }
    }
}
