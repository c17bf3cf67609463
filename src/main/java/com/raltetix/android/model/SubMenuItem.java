/*
 * Pairs an int icon value with a title for one submenu entry.
 */
package com.raltetix.android.model;

public class SubMenuItem {

	public String title;

	public int icon;

	public SubMenuItem(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}
}
