/*
 * Holds three string values read from the JSON keys nominal, id and denomination. All three stay
 * as text with no numeric parsing, so callers must convert nominal or denomination to a number
 * themselves.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

	@Expose
	@SerializedName("nominal")
	public String nominal;

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("denomination")
	public String denomination;

	public Payload() {
	}

	public String getDenomination() {
		return denomination;
	}

	public String getId() {
		return id;
	}

	public String getNominal() {
		return nominal;
	}

	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNominal(String nominal) {
		this.nominal = nominal;
	}
}
