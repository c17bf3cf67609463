/*
 * Holds one shared list of ListPromoModel entries behind a lazily created instance that callers
 * fill by adding entries, read by reference and empty when reloading.
 */
package com.raltetix.android.model;

import java.util.ArrayList;

public class VectorListPromoModel {
    public static VectorListPromoModel instance;
    public ArrayList<ListPromoModel> PromoModel = new ArrayList<>();

    public static VectorListPromoModel getInstance() {
        // Creates the object only on the first call; later calls return that same object until the
        // public instance field is reassigned.
        if (instance == null) {
            instance = new VectorListPromoModel();
        }
        return instance;
    }

    public void clearpromoModel() {
        if (this.PromoModel != null) {
            if (!this.PromoModel.isEmpty()) {
                this.PromoModel.clear();
            }
        }
    }

    public ArrayList<ListPromoModel> getpromoListModel() {
        return this.PromoModel;
    }

    public void setpromoModel(ListPromoModel listModel) {
        this.PromoModel.add(listModel);

    }
}
