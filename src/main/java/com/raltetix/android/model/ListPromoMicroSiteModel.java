/*
 * Holds one promotion entry's id, name, redirectUrl, categoryId, sharedKey, banner and
 * RedirectType as public Strings with a get and set pair for each. It is Serializable under a
 * fixed serialVersionUID.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListPromoMicroSiteModel implements Serializable {
    /**
     * Fixed so serialized copies remain readable across compatible changes.
     */
    public static final long serialVersionUID = 123454321;
    public String id;
    public String name;
    public String redirectUrl;
    public String categoryId;
    public String sharedKey;
    public String banner;
    public String RedirectType;



    public String getid(){
        return id;
    }
    public void setid(String id){
        this.id = id;
    }

    public String getname(){
        return name;
    }
    public void setname(String name){
        this.name = name;
    }

    public String getredirectUrl(){
        return redirectUrl;
    }
    /**
     * The setter for redirectUrl is named setdredirectUrl, and calls must use that exact name.
     */
    public void setdredirectUrl(String redirectUrl){
        this.redirectUrl = redirectUrl;
    }

    public String getcategoryId(){
        return categoryId;
    }
    public void setcategoryId(String categoryId){
        this.categoryId = categoryId;
    }

    public String getsharedKey(){
        return sharedKey;
    }
    public void setsharedKey(String sharedKey){
        this.sharedKey = sharedKey;
    }

    public String getbanner(){
        return banner;
    }
    public void setbanner(String banner){
        this.banner = banner;
    }

    /**
     * RedirectType is the only field that starts with a capital letter, and its accessors keep
     * that spelling.
     */
    public String getRedirectType(){
        return RedirectType;
    }
    public void setRedirectType(String RedirectType){
        this.RedirectType = RedirectType;
    }


}
