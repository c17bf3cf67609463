/*
 * Holds an upload reply: responseCode, responseMsg and two path strings for the selfie and the
 * person-identity file, each bound to the JSON key of the same name.
 */
package com.raltetix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUpload {

	/**
	 * Both paths are plain strings. Nothing here parses them into a Uri or checks that they point
	 * anywhere, so callers must handle null or empty values when the reply omits a path.
	 */
	@Expose
	@SerializedName("pathUriFileSelfie")
	public String pathUriFileSelfie;

	@Expose
	@SerializedName("pathUriFilePersonIdentity")
	public String pathUriFilePersonIdentity;

	@Expose
	@SerializedName("responseMsg")
	public String responseMsg;

	@Expose
	@SerializedName("responseCode")
	public String responseCode;

	public ResponseUpload() {
	}

	public String getPathUriFilePersonIdentity() {
		return pathUriFilePersonIdentity;
	}

	public String getPathUriFileSelfie() {
		return pathUriFileSelfie;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setPathUriFilePersonIdentity(String pathUriFilePersonIdentity) {
		this.pathUriFilePersonIdentity = pathUriFilePersonIdentity;
	}

	public void setPathUriFileSelfie(String pathUriFileSelfie) {
		this.pathUriFileSelfie = pathUriFileSelfie;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

}
