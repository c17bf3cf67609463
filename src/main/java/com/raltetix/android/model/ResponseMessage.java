package com.raltetix.android.model;

import java.io.Serializable;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Holds one message under two keys, "id" and "en"; here id is text, not an identifier number.
 */
public class ResponseMessage implements Serializable {

	public static final long serialVersionUID = -7246377543843178942L;

	@ge0
	@ie0("id")
	public String id;

	@ge0
	@ie0("en")
	public String en;

	public String getEn() {
		return en;
	}

	public String getId() {
		return id;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setId(String id) {
		this.id = id;
	}

}
