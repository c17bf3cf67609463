/*
 * Keeps one shared list of ListParamNotif entries behind a lazily created instance; callers fill
 * it one add at a time, read it by reference and empty it with the clear method.
 */
package com.raltetix.android.model;

import java.util.ArrayList;

public class VectorListParamNotif {
    public static VectorListParamNotif instance;
    public ArrayList<ListParamNotif> LstParamNotif = new ArrayList<>();

    public static VectorListParamNotif getInstance(){
        if (instance ==null){
            instance = new VectorListParamNotif();
        }
        return instance;
    }

    public ArrayList<ListParamNotif> ListParamNotif(){
        return this.LstParamNotif;
    }

    public void clearListParamNotif(){
        if (this.LstParamNotif != null){
            if(!this.LstParamNotif.isEmpty()){
                this.LstParamNotif.clear();
            }
        }
    }

    /**
     * Appends rather than replaces, so the same entry passed twice is stored twice, and null is
     * accepted by ArrayList.
     */
    public void setListParamNotif(ListParamNotif listModel){
        this.LstParamNotif.add(listModel);

    }
}
