package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the cash-in/cash-out request and confirm calls. The request's data carries the coreTrxId
 * and reqId that the confirm call sends back (and the amount); the confirm's data the booked
 * transactionNumber and transactionDate.
 */
public class TransferResponse {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("coreTrxId")
        @Expose
        public String coreTrxId;
        @SerializedName("reqId")
        @Expose
        public String reqId;
        @SerializedName("amount")
        @Expose
        public String amount;
        @SerializedName("transactionNumber")
        @Expose
        public String transactionNumber;
        @SerializedName("transactionDate")
        @Expose
        public String transactionDate;

        public String getCoreTrxId() {
            return coreTrxId;
        }

        public String getReqId() {
            return reqId;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionDate() {
            return transactionDate;
        }
    }
}
