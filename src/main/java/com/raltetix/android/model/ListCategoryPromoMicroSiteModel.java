/*
 * Holds a category name and an id as two public Strings with plain accessors, and is Serializable
 * under a fixed serialVersionUID.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class ListCategoryPromoMicroSiteModel implements Serializable {
    /**
     * Fixed rather than derived, so serialized copies stay readable after compatible changes to
     * the class.
     */
    public static final long serialVersionUID = 123454321;
    public String categoryname;
    public String id;


    public String getcategoryname(){
        return categoryname;
    }
    public void setcategoryname(String categoryname){
        this.categoryname = categoryname;
    }

    public String getid(){
        return id;
    }
    public void setid(String id){
        this.id = id;
    }


}
