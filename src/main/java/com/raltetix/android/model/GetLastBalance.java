/*
 * Models a JSON response with responseCode and responseMessage at the top level and a nested data
 * object that Gson fills into GetLastBalance.Data (balance, balanceFormatted and currency).
 * Readers go through getData() and then the Data getters, and each accessor only returns or stores
 * its field.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLastBalance {
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;

    /**
     * Returns null when the response has no data object, so check the result before calling any
     * Data getter.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Declared static, so a Data can be created without an enclosing GetLastBalance instance.
     */
    public static class Data {

        /**
         * balance and balanceFormatted are separate fields, and setting one does not update the
         * other.
         */
        @SerializedName("balance")
        @Expose
        public String balance;
        @SerializedName("balanceFormatted")
        @Expose
        public String balanceFormatted;
        @SerializedName("currency")
        @Expose
        public String currency;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalanceFormatted() {
            return balanceFormatted;
        }

        public void setBalanceFormatted(String balanceFormatted) {
            this.balanceFormatted = balanceFormatted;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

    }
}
