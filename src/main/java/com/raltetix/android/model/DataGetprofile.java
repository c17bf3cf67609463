package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Member profile reply; the profile fields are in the data block.
 */
public class DataGetprofile {
    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public Data getData() {
        return data;
    }

    /**
     * kyc and requestKyc are boxed Booleans: a missing key leaves null, and unboxing it throws.
     */
    public static class Data {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("phoneNumber")
        @Expose
        public String phoneNumber;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("citizenIdentificationCard")
        @Expose
        public String citizenIdentificationCard;
        @SerializedName("bankAccount")
        @Expose
        public String bankAccount;
        @SerializedName("bankName")
        @Expose
        public String bankName;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("nationality")
        @Expose
        public String nationality;
        @SerializedName("placeOfBirth")
        @Expose
        public String placeOfBirth;
        @SerializedName("dateOfBirth")
        @Expose
        public String dateOfBirth;
        @SerializedName("work")
        @Expose
        public String work;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("kyc")
        @Expose
        public Boolean kyc;
        @SerializedName("requestKyc")
        @Expose
        public Boolean requestKyc;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getCitizenIdentificationCard() {
            return citizenIdentificationCard;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAddress() {
            return address;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getWork() {
            return work;
        }

        public String getGender() {
            return gender;
        }

        public Boolean getKyc() {
            return kyc;
        }

        public Boolean getRequestKyc() {
            return requestKyc;
        }
    }
}
