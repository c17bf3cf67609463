/*
 * Gson fills this from one JSON object into a single Serializable record: two Boolean flags, an
 * Integer qrType and nine String values including amount, avatar and avatarUrl. Each getter and
 * setter only reads or writes its public field, and nothing is validated, derived or converted
 * here. So correctedInvoiceAmountWithPercentage is stored as received and is not computed from
 * amount and permanentPercentageDiscount.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java's derived one changes whenever the field list does, and
 * copies serialized earlier then fail to read back.
 */
public class DimoDetil implements Serializable {

    /**
     * The Boolean and Integer wrappers stay null when the JSON omits their key. Unboxing them, as
     * in if (getTipEnabled()), then throws NullPointerException, so compare with
     * Boolean.TRUE.equals(...) or check for null first.
     */
    @SerializedName("hasLoyaltyCard")
    @Expose
    public Boolean hasLoyaltyCard;
    @SerializedName("tipEnabled")
    @Expose
    public Boolean tipEnabled;
    @SerializedName("qrType")
    @Expose
    public Integer qrType;
    @SerializedName("partnerName")
    @Expose
    public String partnerName;
    @SerializedName("inquiryCode")
    @Expose
    public String inquiryCode;
    @SerializedName("accountId")
    @Expose
    public String accountId;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The discount and the corrected amount arrive as Strings, so any arithmetic on them needs
     * parsing first and must handle null or non-numeric text.
     */
    @SerializedName("permanentPercentageDiscount")
    @Expose
    public String permanentPercentageDiscount;
    @SerializedName("correctedInvoiceAmountWithPercentage")
    @Expose
    public String correctedInvoiceAmountWithPercentage;
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("avatarUrl")
    @Expose
    public String avatarUrl;
    

    public Boolean getHasLoyaltyCard() {
        return hasLoyaltyCard;
    }

    public void setHasLoyaltyCard(Boolean hasLoyaltyCard) {
        this.hasLoyaltyCard = hasLoyaltyCard;
    }

    public Boolean getTipEnabled() {
        return tipEnabled;
    }

    public void setTipEnabled(Boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
    }

    public Integer getQrType() {
        return qrType;
    }

    public void setQrType(Integer qrType) {
        this.qrType = qrType;
    }

    /**
     * Unlike the other accessors, this pair spells partnerName with a lower-case p after get and
     * set, and callers must use these exact names.
     */
    public String getpartnerName() {
        return partnerName;
    }

    public void setpartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPermanentPercentageDiscount() {
        return permanentPercentageDiscount;
    }

    public void setPermanentPercentageDiscount(String permanentPercentageDiscount) {
        this.permanentPercentageDiscount = permanentPercentageDiscount;
    }

    public String getCorrectedInvoiceAmountWithPercentage() {
        return correctedInvoiceAmountWithPercentage;
    }

    public void setCorrectedInvoiceAmountWithPercentage(String correctedInvoiceAmountWithPercentage) {
        this.correctedInvoiceAmountWithPercentage = correctedInvoiceAmountWithPercentage;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
