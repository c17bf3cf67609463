/*
 * Groups a nullable Integer flag, a country name and a country code; the constructor takes them in
 * that order.
 */
package com.raltetix.android.model;

public class MenuPrefix {

	public String countryCode;

	public String countryName;

	public Integer countryFlag = null;

	public MenuPrefix(Integer countryFlag, String countryName,
			String countryCode) {
		super();
		this.countryFlag = countryFlag;
		this.countryCode = countryCode;
		this.countryName = countryName;
	}
}
