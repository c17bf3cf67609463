/*
 * Holds seven registration values, paramemail through paramname, as public Strings with get and
 * set pairs that spell the field names in lower case. Nothing is validated or formatted, so each
 * value is stored exactly as passed. Any field never set stays null, since only the default
 * constructor exists.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListParamRegister implements Serializable {
    /**
     * Fixed rather than derived, so serialized copies survive compatible changes such as an added
     * field. The same number also appears in other model classes, which does no harm because the
     * value is checked per class.
     */
    public static final long serialVersionUID = 123454321;
    public String paramemail;
    public String paramdob;
    public String paramgender;
    public String paramididentification;
    public String paramididentificationnumber;
    public String paramnohp;
    public String paramname;


    public String getparamemail(){
        return paramemail;
    }
    public void setparamemail(String paramemail){
        this.paramemail = paramemail;
    }

    public String getparamdob(){
        return paramdob;
    }
    public void setparamdob(String paramdob){
        this.paramdob = paramdob;
    }

    public String getparamgender(){
        return paramgender;
    }
    public void setparamgender(String paramgender){
        this.paramgender = paramgender;
    }

    public String getparamididentification(){
        return paramididentification;
    }
    public void setparamididentification(String paramididentification){
        this.paramididentification = paramididentification;
    }

    public String getparamididentificationnumber(){
        return paramididentificationnumber;
    }
    public void setparamididentificationnumber(String paramididentificationnumber){
        this.paramididentificationnumber = paramididentificationnumber;
    }

    public String getparamnohp(){
        return paramnohp;
    }
    public void setparamnohp(String paramnohp){
        this.paramnohp = paramnohp;
    }

    public String getparamname(){
        return paramname;
    }
    public void setparamname(String paramname){
        this.paramname = paramname;
    }


}
