package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Receiver side of a P2P inquiry; the transfer screen shows its name before the PIN is asked.
 */
public class TransferInquiryP2PToMemberResponse {
    @SerializedName("name")
    @Expose
    public String name;

    public String getName() {
        return name;
    }
}
