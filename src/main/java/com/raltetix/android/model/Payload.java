package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * All three values, including nominal, are kept as strings exactly as mapped from their keys.
 */
public class Payload {

	@ge0
	@ie0("nominal")
	public String nominal;

	@ge0
	@ie0("id")
	public String id;

	@ge0
	@ie0("denomination")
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
