package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the PIN login; on 0000 the data block carries the session token and profile.
 */
public class AuthPinResponse {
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
     * kyc and requestKyc are primitive booleans, so a missing key reads as false.
     */
    public static class Data {
        @SerializedName("kyc")
        @Expose
        public boolean kyc;
        @SerializedName("requestKyc")
        @Expose
        public boolean requestKyc;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("avatar")
        @Expose
        public String avatar;
        @SerializedName("token")
        @Expose
        public String token;

        public boolean getKyc() {
            return kyc;
        }

        public boolean getRequestKyc() {
            return requestKyc;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }
    }
}
