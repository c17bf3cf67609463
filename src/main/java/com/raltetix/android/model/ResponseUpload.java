package com.raltetix.android.model;

import unnamed.ge0;
import unnamed.ie0;

/**
 * Carries two path strings returned for the selfie and identity uploads, together with a response
 * code and message.
 */
public class ResponseUpload {

	@ge0
	@ie0("pathUriFileSelfie")
	public String pathUriFileSelfie;

	@ge0
	@ie0("pathUriFilePersonIdentity")
	public String pathUriFilePersonIdentity;

	@ge0
	@ie0("responseMsg")
	public String responseMsg;

	@ge0
	@ie0("responseCode")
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
