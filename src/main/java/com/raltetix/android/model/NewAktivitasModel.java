package com.raltetix.android.model;

import java.util.List;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Wraps a list of MutasiModel entries together with lastRefId and the response code and message.
 */
public class NewAktivitasModel {

	@ge0
	@ie0("lastRefId")
	public Integer lastRefId;

	@ge0
	@ie0("responseCode")
	public String responseCode;

	@ge0
	@ie0("responseMsg")
	public String responseMsg;

	@ge0
	@ie0("mutasi")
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
