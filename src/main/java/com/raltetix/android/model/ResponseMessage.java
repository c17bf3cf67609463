/*
 * Holds one message as two strings read from the JSON keys "id" and "en". It is Serializable with
 * a fixed version id, so instances can be stored or passed whole.
 */
package com.raltetix.android.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMessage implements Serializable {

	public static final long serialVersionUID = -7246377543843178942L;

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("en")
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
