/*
 * Holds four String parameters, param1 to param4, with plain accessors. It is Serializable under a
 * fixed serialVersionUID, and with only the default constructor every field starts null.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListParamNotif implements Serializable {
    /**
     * Kept fixed so stored copies still read back after compatible changes such as an added field.
     */
    public static final long serialVersionUID = 123454321;
    public String param1;
    public String param2;
    public String param3;
    public String param4;

    public String getparam1(){
        return param1;
    }
    public void setparam1(String param1){
        this.param1 = param1;
    }

    public String getparam2(){
        return param2;
    }
    public void setparam2(String param2){
        this.param2 = param2;
    }

    public String getparam3(){
        return param3;
    }
    public void setparam3(String param3){
        this.param3 = param3;
    }

    public String getparam4(){
        return param4;
    }
    public void setparam4(String param4){
        this.param4 = param4;
    }


}
