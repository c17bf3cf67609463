package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sending member of a history Transaction.
 */
public class TransactionFromMember {
    @SerializedName("name")
    @Expose
    public String name;

    public String getName() {
        return name;
    }
}
