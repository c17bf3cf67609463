package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The topupDenomResponse block of TransactionDataDto; it wraps the biller's PayloadTopupDto.
 */
public class DataTopupResponseDto {
    @SerializedName("payload")
    @Expose
    public PayloadTopupDto payload;

    public PayloadTopupDto getPayload() {
        return payload;
    }
}
