package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EDTL transaction detail reply; data is null when the JSON omits it.
 */
public class ResponseDetailEdtl {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("data")
    @Expose
    public DataResponseDetailEDTL data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public DataResponseDetailEDTL getData() {
        return data;
    }
}
