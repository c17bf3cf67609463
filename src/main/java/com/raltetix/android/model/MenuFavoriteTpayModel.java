/*
 * Pairs a display title with an int icon value and a menu id for one menu entry. The only
 * constructor sets all three, and they stay mutable through public fields and setters.
 */
package com.raltetix.android.model;

public class MenuFavoriteTpayModel {

	public String title;

	public int icon;

	public int menuId;

	public MenuFavoriteTpayModel(String title, int icon, int menuId) {
		this.title = title;
		this.icon = icon;
		this.menuId = menuId;
	}

	public int getIcon() {
		return icon;
	}

	public int getMenuId() {
		return menuId;
	}

	public String getTitle() {
		return title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
