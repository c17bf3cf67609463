/*
 * Holds one entry's phone number, note, image, biller name and id, phoneflag and rfid. The only
 * constructor sets all of them at once, and plain accessors change them later. The class is not
 * Serializable and has no default constructor, so every instance comes from that constructor.
 */
package com.raltetix.android.model;

public class ListPulsadashModel {

        /**
         * phone_image is an Integer, the only field that is not a String, so it may be null, and
         * unboxing it to int would then throw NullPointerException.
         */
        public Integer phone_image;
        public String phone_number;
        public String phone_note;
        public String billername;
        public String billerid;
        public String phoneflag;
        public String rfid;


        /**
         * Argument order is number, note, image, then billername, billerid, phoneflag, rfid. Six
         * of the seven are Strings, so swapping any two of them compiles silently.
         */
        public ListPulsadashModel(String phone_number, String phone_note, Integer phone_image, String billername, String billerid, String phoneflag, String rfid) {
            this.phone_number = phone_number;
            this.phone_note = phone_note;
            this.phone_image = phone_image;
            this.billername = billername;
            this.billerid = billerid;
            this.phoneflag = phoneflag;
            this.rfid = rfid;

        }

        public Integer getPhone_image() {
            return phone_image;
        }

        public void setPhone_image(Integer phone_image) {
            this.phone_image = phone_image;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getPhone_note() {
            return phone_note;
        }

        public void setPhone_note(String phone_note) {
            this.phone_note = phone_note;
        }

        public String getBillername() {
            return billername;
        }

        public void setBillername(String billername) {
            this.billername = billername;
        }

        public String getBillerid() {
            return billerid;
        }

        public void setBillerid(String billerid) {
            this.billerid = billerid;
        }

        /**
         * These two pairs use lower case after get and set, unlike the other accessors in this
         * class.
         */
        public String getphoneflag() {
            return phoneflag;
        }

        public void setphoneflag(String phoneflag) {
            this.phoneflag = phoneflag;
        }

        public String getrfid() {
            return rfid;
        }

        public void setrfid(String rfid) {
            this.rfid = rfid;
        }






    }
