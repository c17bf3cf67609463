/*
 * Holds one phone entry: an int phoneid plus eight Strings (number, note, image, flag,
 * phonedokuid, phonebillerid, rfid and typebiller). It can be built empty or from all eight
 * Strings and then changed through accessors. No constructor sets phoneid.
 */
package com.raltetix.android.model;

public class ListPhoneModel {

        public int phoneid;
        public String phonenumber;
        public String phonenote;
        public String phoneimage;
        public String phoneflag;
        public String phonedokuid;
        public String phonebillerid;
        public String rfid;
    public String typebiller;

        /**
         * Leaves phoneid at 0 and every String null until setters fill them.
         */
        public ListPhoneModel(){

        }
        /**
         * Sets every field except phoneid, which stays 0, so a caller that needs an id must call
         * setphoneid afterwards.
         */
        public ListPhoneModel(String phonenumber, String phonenote, String phoneimage, String phoneflag, String phonedokuid, String phonebillerid, String rfid, String typebiller){
            this.phonenumber=phonenumber;
            this.phonenote=phonenote;
            this.phoneimage=phoneimage;
            this.phoneflag=phoneflag;
            this.phonedokuid=phonedokuid;
            this.phonebillerid=phonebillerid;
            this.rfid=rfid;
            this.typebiller=typebiller;
        }

    public int getphoneid() {
        return phoneid;
    }
    public void setphoneid(int phoneid) {
        this.phoneid = phoneid;
    }

    public String getphonenumber() {
        return phonenumber;
    }
    public void setphonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getphonenote() {
        return phonenote;
    }
    public void setphonenote(String phonenote) {
        this.phonenote = phonenote;
    }

    public String getphoneimage() {
        return phoneimage;
    }
    public void setphoneimage(String phoneimage) {
        this.phoneimage = phoneimage;
    }

    public String getphoneflag() {
        return phoneflag;
    }
    public void setphoneflag(String phoneflag) {
        this.phoneflag = phoneflag;
    }

    public String getphonedokuid() {
        return phonedokuid;
    }
    public void setphonedokuid(String phonedokuid) {
        this.phonedokuid = phonedokuid;
    }

    /**
     * Named with a capital P after get and set, unlike the other accessors here, so callers must
     * match this exact spelling.
     */
    public String getPhonebillerid() {
        return phonebillerid;
    }
    public void setPhonebillerid(String phonebillerid) {
        this.phonebillerid = phonebillerid;
    }

    public String getrfid() {
        return rfid;
    }
    public void setrfid(String rfid) {
        this.rfid = rfid;
    }

    public String gettypebiller() {
        return typebiller;
    }
    public void settypebiller(String typebiller) {
        this.typebiller = typebiller;
    }

    /**
     * Builds a debug string that starts with the literal Book and lists phoneid, phonenumber,
     * phonenote, phoneimage, phoneflag and phonedokuid. phonebillerid, rfid and typebiller are not
     * included, and a null field prints as null.
     */
    @Override
        public String toString() {
            return "Book [phoneid=" + phoneid + ", phonenumber=" + phonenumber + "," +
                " phonenote=" + phonenote + ", phoneimage="+ phoneimage +  ", phoneflag=" + phoneflag + ", phonedokuid=" +phonedokuid + "]";
        }


}
