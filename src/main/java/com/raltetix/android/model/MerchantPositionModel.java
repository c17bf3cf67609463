/*
 * Carries a merchant name with its latitude and longitude, both kept as unparsed strings. It is
 * Serializable with a fixed version id.
 */
package com.raltetix.android.model;

import java.io.Serializable;

public class MerchantPositionModel implements Serializable {

	/**
	 * Fixed so serialized instances still load after compatible field changes; changing the value
	 * makes previously serialized forms fail to deserialize.
	 */
	public static final long serialVersionUID = 123454321L;

	public String merchant_name;

	public String merchant_latitude;

	public String merchant_longitude;

	public String getmerchant_latitude() {
		return merchant_latitude;
	}

	public String getmerchant_longitude() {
		return merchant_longitude;
	}

	public String getmerchant_name() {
		return merchant_name;
	}

	public void setmerchant_latitude(String merchant_latitude) {
		this.merchant_latitude = merchant_latitude;
	}

	public void setmerchant_longitude(String merchant_longitude) {
		this.merchant_longitude = merchant_longitude;
	}

	public void setmerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
}
