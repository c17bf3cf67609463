/*
 * Holds one shared list of ListParamRegister entries behind a lazily created instance; callers add
 * entries one by one, read the list by reference and empty it between uses.
 */
package com.raltetix.android.model;

import java.util.ArrayList;

public class VectorListParamRegister {

    public static VectorListParamRegister instance;
    public ArrayList<ListParamRegister> LstParamRegModel = new ArrayList<>();

    public static VectorListParamRegister getInstance(){
        if (instance == null){
            instance = new VectorListParamRegister();
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up for every other
     * getInstance user.
     */
    public ArrayList<ListParamRegister> ListParamRegister(){
        return this.LstParamRegModel;
    }

    public void clearListParamRegister(){
        if (this.LstParamRegModel != null){
            if(!this.LstParamRegModel.isEmpty()){
                this.LstParamRegModel.clear();
            }
        }
    }

    public void setListParamRegister(ListParamRegister listModel){
        this.LstParamRegModel.add(listModel);
    }
}
