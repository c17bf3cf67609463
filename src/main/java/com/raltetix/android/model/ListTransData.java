/*
 * Maps one JSON page of transactions: fromDate and toDate, the totalTransactions and
 * showTransactions counts, and the listTransaction array. Gson fills the array element by element
 * using the List<Transaction> field type. The accessors only read or write the fields, and nothing
 * ties the counts to the list size.
 */
package com.raltetix.android.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListTransData {

    @SerializedName("fromDate")
    @Expose
    public String fromDate;
    /**
     * The Integer counts are null when missing, so unboxing them throws NullPointerException.
     */
    @SerializedName("totalTransactions")
    @Expose
    public Integer totalTransactions;
    /**
     * Starts null and stays null when the key is absent, so check it before iterating. The setter
     * stores the given list reference as it is.
     */
    @SerializedName("listTransaction")
    @Expose
    public List<Transaction> listTransaction = null;
    @SerializedName("showTransactions")
    @Expose
    public Integer showTransactions;
    @SerializedName("toDate")
    @Expose
    public String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public Integer getTotalTransactions() {
        return totalTransactions;
    }

    public void setTotalTransactions(Integer totalTransactions) {
        this.totalTransactions = totalTransactions;
    }

    public List<Transaction> getListTransaction() {
        return listTransaction;
    }

    public void setListTransaction(List<Transaction> listTransaction) {
        this.listTransaction = listTransaction;
    }

    public Integer getShowTransactions() {
        return showTransactions;
    }

    public void setShowTransactions(Integer showTransactions) {
        this.showTransactions = showTransactions;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
