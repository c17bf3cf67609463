package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data block of an EDTL transaction detail; every value is kept as a String.
 */
public class DataResponseDetailEDTL {
    @SerializedName("trxId")
    @Expose
    public String trxId;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("requestDate")
    @Expose
    public String requestDate;
    @SerializedName("approvedDate")
    @Expose
    public String approvedDate;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("kontador")
    @Expose
    public String kontador;

    public String getTrxId() {
        return trxId;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public String getToken() {
        return token;
    }

    public String getKontador() {
        return kontador;
    }
}
