package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying the server's public key, used to encrypt the PIN.
 */
public class PublicKeyResponse {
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
     * publicKey is the key text as the server sends it.
     */
    public static class Data {
        @SerializedName("publicKey")
        @Expose
        public String publicKey;

        public String getPublicKey() {
            return publicKey;
        }
    }
}
