/*
 * Holds two Integer propositions and a String suggestedAmount as Gson maps them from JSON keys of
 * the same names. The accessors only read and write those fields.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DimoTips {

    /**
     * Both Integer fields are null when their key is absent, so unboxing either one to int throws
     * NullPointerException.
     */
    @SerializedName("firstProposition")
    @Expose
    public Integer firstProposition;
    @SerializedName("secondProposition")
    @Expose
    public Integer secondProposition;
    @SerializedName("suggestedAmount")
    @Expose
    public String suggestedAmount;

    public Integer getFirstProposition() {
        return firstProposition;
    }

    public void setFirstProposition(Integer firstProposition) {
        this.firstProposition = firstProposition;
    }

    public Integer getSecondProposition() {
        return secondProposition;
    }

    public void setSecondProposition(Integer secondProposition) {
        this.secondProposition = secondProposition;
    }

    public String getSuggestedAmount() {
        return suggestedAmount;
    }

    public void setSuggestedAmount(String suggestedAmount) {
        this.suggestedAmount = suggestedAmount;
    }

}
