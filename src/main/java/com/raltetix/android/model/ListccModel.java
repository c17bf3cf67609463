/*
 * Holds one entry of six Strings (cc_number, name_cc, master_cc, refnumber, cardLogo and
 * description), set by the only constructor and changed through plain accessors.
 */
package com.raltetix.android.model;

public class ListccModel {

        public String name_cc;
        public String cc_number;
        public String master_cc;
        public String refnumber;
        public String cardLogo;
        public String description;


    /**
     * Arguments start with cc_number and then name_cc, the reverse of declaration order. All six
     * are Strings, so swapped arguments compile and silently store values in the wrong fields.
     */
    public ListccModel(String cc_number, String name_cc, String master_cc, String refnumber, String cardLogo, String description) {
            this.cc_number = cc_number;
            this.name_cc = name_cc;
            this.master_cc = master_cc;
            this.refnumber = refnumber;
            this.cardLogo = cardLogo;
            this.description = description;
        }

        public String getMaster_cc() {
            return master_cc;
        }

        public void setMaster_cc(String master_cc) {
            this.master_cc = master_cc;
        }

        public String getCc_number() {
            return cc_number;
        }

        public void setCc_number(String cc_number) {
            this.cc_number = cc_number;
        }

        public String getName_cc() {
            return name_cc;
        }

        public void setName_cc(String name_cc) {
            this.name_cc = name_cc;
        }

        public String getRefnumber() {
        return refnumber;
    }

        public void setRefnumber(String refnumber) {
        this.refnumber = refnumber;
    }

    public String getcardLogo () { return cardLogo; }

    public void setcardLogo (String cardLogo) {
        this.cardLogo = cardLogo;
    }

    public String getdescription () { return description; }

    public void setdescription (String description) {
        this.description = description;
    }

    /**
     * Returns master_cc, so setMaster_cc also changes what this returns. There is no separate
     * field behind this getter.
     */
    public String getCardType() { return master_cc; }

    }
