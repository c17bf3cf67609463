package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to creating the first PIN; on 0000 the data block opens the session.
 */
public class CreatePinResponse {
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
     * Every value is a String here, kyc and requestKyc included ("true"/"false").
     */
    public static class Data {
        @SerializedName("loginId")
        @Expose
        public String loginId;
        @SerializedName("token")
        @Expose
        public String token;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("avatar")
        @Expose
        public String avatar;
        @SerializedName("kyc")
        @Expose
        public String kyc;
        @SerializedName("requestKyc")
        @Expose
        public String requestKyc;

        public String getLoginId() {
            return loginId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getKyc() {
            return kyc;
        }

        public String getRequestKyc() {
            return requestKyc;
        }
    }
}
