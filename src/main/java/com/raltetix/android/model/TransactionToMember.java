package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Receiving member of a history Transaction.
 */
public class TransactionToMember {
    @SerializedName("name")
    @Expose
    public String name;

    public String getName() {
        return name;
    }
}
