/*
 * Holds three Strings (denom_paket, name_paket and statcolor), which the only constructor sets
 * together and plain accessors read or replace.
 */
package com.raltetix.android.model;

public class ListPaketDataModel {

        public String denom_paket;
        public String name_paket;
        public String statcolor;

        /**
         * Arguments come as name, denom, statcolor, which is not field order. Swapping the first
         * two compiles and stores each value in the other field.
         */
        public ListPaketDataModel(String name_paket, String denom_paket, String statcolor) {
            this.name_paket = name_paket;
            this.denom_paket = denom_paket;
            this.statcolor = statcolor;

        }

        public String getdenom_paket() {
            return denom_paket;
        }

        public void setdenom_paket(String denom_paket) {
            this.denom_paket = denom_paket;
        }

        public String getname_paket() {
            return name_paket;
        }

        public void setname_paket(String name_paket) {
            this.name_paket = name_paket;
        }

        public String getstatcolort() {return statcolor;}

    public void setstatcolor (String statcolor) {
        this.statcolor = statcolor;
    }

    }
