/*
 * Keeps one shared list of ListPayVoucherModel entries behind a lazily created instance, filled by
 * repeated add calls, read by reference and emptied with the clear method.
 */
package com.raltetix.android.model;

import java.util.ArrayList;

public class VectorListPayVoucherModel {
    public static VectorListPayVoucherModel instance;
    public ArrayList<ListPayVoucherModel> PayVoucherModel = new ArrayList<>();

    public static VectorListPayVoucherModel getInstance() {
        if (instance == null) {
            instance = new VectorListPayVoucherModel();
        }
        return instance;
    }

    /**
     * The guards skip clear when the public field was set to null or the list is already empty;
     * afterwards the list is empty unless it was null.
     */
    public void clearPayVoucherModel() {
        if (this.PayVoucherModel != null) {
            if (!this.PayVoucherModel.isEmpty()) {
                this.PayVoucherModel.clear();
            }
        }
    }

    public ArrayList<ListPayVoucherModel> getPayVoucherListModel() {
        return this.PayVoucherModel;
    }

    public void setPayVoucherModel(ListPayVoucherModel listModel) {
        this.PayVoucherModel.add(listModel);

    }
}
