package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the member check before PIN login. Callers branch on responseCode alone
 * (0000 known member, 0011 needs OTP, 0018 needs a PIN); No caller reads a data payload, so none is mapped; Gson skips keys it has no field for.
 */
public class AuthMemberResponse {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
