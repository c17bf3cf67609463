/*
 * Keeps one shared list of MerchantPositionModel entries behind a lazily created instance;
 * positions are added one at a time, read through the getter and cleared before a new set.
 */
package com.raltetix.android.model;

import java.util.ArrayList;

public class VectorMerchantPositionModel {
	public static VectorMerchantPositionModel instance;
	public ArrayList<MerchantPositionModel> VectorMerchantPositionListModel = new ArrayList<>();
	
	public static VectorMerchantPositionModel getInstance(){
		if(instance == null){
			instance = new VectorMerchantPositionModel();
		}
		return instance;
	}
	
	public void clearMerchantPositionListModel(){
		if (this.VectorMerchantPositionListModel != null){
			if (!this.VectorMerchantPositionListModel.isEmpty()){
				this.VectorMerchantPositionListModel.clear();
			}
		}
	}
	
	public ArrayList<MerchantPositionModel> getMerchantPositionListModel(){
		return this.VectorMerchantPositionListModel;
	}
	
	/**
	 * Despite the set prefix this appends, so a reload without clearing first leaves the old
	 * positions in front of the new ones.
	 */
	public void setMerchantPositionListModel(MerchantPositionModel listModel){
		this.VectorMerchantPositionListModel.add(listModel);
	}

}
