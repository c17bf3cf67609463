/*
 * Holds three Strings (dc_number, name_dc and refnumber_dc), set by the only constructor and
 * changed through plain accessors.
 */
package com.raltetix.android.model;

public class ListdcModel {

        public String name_dc;
        public String dc_number;
        public String refnumber_dc;


        /**
         * Takes dc_number before name_dc and stores the refnumber argument in refnumber_dc. All
         * three are Strings, so swapped arguments compile unnoticed.
         */
        public ListdcModel(String dc_number, String name_dc, String refnumber) {
            this.dc_number = dc_number;
            this.name_dc = name_dc;
            this.refnumber_dc = refnumber;
        }

        public String getDc_number() {
            return dc_number;
        }

        public void setDc_number(String dc_number) {
            this.dc_number = dc_number;
        }

        public String getName_dc() {
            return name_dc;
        }

        public void setName_dc(String name_dc) {
            this.name_dc = name_dc;
        }

        public String getRefnumber_dc() {
            return refnumber_dc;
        }

        public void setRefnumber_dc(String refnumber) {
            this.refnumber_dc = refnumber;
        }
    }
