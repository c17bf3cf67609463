package com.raltetix.android.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Denomination list for a biller top-up. tokenDenom sits beside data and is sent back
 * unchanged with the payment.
 */
public class BillerDenomResponse {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("tokenDenom")
    @Expose
    public String tokenDenom;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTokenDenom() {
        return tokenDenom;
    }

    public Data getData() {
        return data;
    }

    /**
     * One Payload per denomination; null when the JSON omits the list.
     */
    public static class Data {
        @SerializedName("payload")
        @Expose
        public List<Payload> payload;

        public List<Payload> getPayload() {
            return payload;
        }
    }
}
