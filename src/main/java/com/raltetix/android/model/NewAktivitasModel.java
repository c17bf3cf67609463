/*
 * Wraps one response: a responseCode and a responseMsg, a list of MutasiModel entries and a
 * lastRefId, each bound to its JSON key through SerializedName.
 */
package com.raltetix.android.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewAktivitasModel {

	/**
	 * Boxed, so it is null when the response omits the key.
	 */
	@Expose
	@SerializedName("lastRefId")
	public Integer lastRefId;

	@Expose
	@SerializedName("responseCode")
	public String responseCode;

	@Expose
	@SerializedName("responseMsg")
	public String responseMsg;

	@Expose
	@SerializedName("mutasi")
	public List<MutasiModel> mutasi = null;

	public NewAktivitasModel() {
	}

	public Integer getLastRefId() {
		return lastRefId;
	}

	public List<MutasiModel> getMutasi() {
		return mutasi;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setLastRefId(Integer lastRefId) {
		this.lastRefId = lastRefId;
	}

	public void setMutasi(List<MutasiModel> mutasi) {
		this.mutasi = mutasi;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

}
