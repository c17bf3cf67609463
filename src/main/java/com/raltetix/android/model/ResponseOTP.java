package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an OTP request made after login; the data block holds the code.
 */
public class ResponseOTP {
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

    /**
     * otp is the code the user must type back, compared as a String.
     */
    public static class Data {
        @SerializedName("otp")
        @Expose
        public String otp;

        public String getOtp() {
            return otp;
        }
    }
}
