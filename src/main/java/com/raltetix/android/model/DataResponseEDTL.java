package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data block of ResponseEdtl. TokenResultFragment reads the token the purchase bought.
 */
public class DataResponseEDTL {
    @SerializedName("token")
    @Expose
    public String token;

    public String getToken() {
        return token;
    }
}
