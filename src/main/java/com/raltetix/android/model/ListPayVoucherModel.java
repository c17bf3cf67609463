/*
 * Holds a voucher's name, amount, id and start and end dates as Strings with plain accessors, and
 * is Serializable under a fixed serialVersionUID.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListPayVoucherModel implements Serializable {
    public static final long serialVersionUID = 123454321;
    public String name_voucher;
    /**
     * The amount is text, so any total or comparison needs the caller to parse it and to allow for
     * null.
     */
    public String amount_voucher;
    public String id_voucher;
    /**
     * Both dates are plain Strings, so sorting them as text gives date order only if every value
     * uses one fixed-width format.
     */
    public String dateStart_voucher;
    public String dateEnd_voucher;

    public String getname_voucher(){
        return name_voucher;
    }
    public void setname_voucher (String name_voucher){
        this.name_voucher = name_voucher;
    }

    public  String getamount_voucher(){
        return amount_voucher;
    }
    public void setamount_voucher (String amount_voucher){
        this.amount_voucher = amount_voucher;
    }

    public String getid_voucher() { return id_voucher; }
    public void setid_voucher (String id_voucher){
        this.id_voucher = id_voucher;
    }

    public String getdateStart_voucher() { return dateStart_voucher; }
    public void setdateStart_voucher (String dateStart_voucher) {this.dateStart_voucher =
        dateStart_voucher
        ;}

    public String getdateEnd_voucher() { return dateEnd_voucher; }
    public void setdateEnd_voucher (String dateEnd_voucher) {this.dateEnd_voucher = dateEnd_voucher
        ;}

}
