/*
 * Holds one favorite menu entry in plain mutable fields: a menu id, title, position, misc text and
 * dokuid, plus a separate id. The five-argument constructor never sets id, so it stays at its
 * default of 0 until setId is called; callers that need a stored id must set it afterwards.
 */
package com.raltetix.android.model;

public class MenuFavoriteModel {

	public int id;

	public String title;

	public int position;

	public String misc;

	public String dokuid;

	public int menuid;

	public MenuFavoriteModel() {
	}

	public MenuFavoriteModel(int menuid, String title, int position,
			String misc, String dokuid) {
		this.menuid = menuid;
		this.title = title;
		this.position = position;
		this.misc = misc;
		this.dokuid = dokuid;
	}

	public String getDokuid() {
		return dokuid;
	}

	public int getId() {
		return id;
	}

	public int getMenuid() {
		return menuid;
	}

	public String getMisc() {
		return misc;
	}

	public int getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setDokuid(String dokuid) {
		this.dokuid = dokuid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMenuid(int menuid) {
		this.menuid = menuid;
	}

	public void setMisc(String misc) {
		this.misc = misc;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Lists id, title, position, misc and dokuid under the label Book; menuid is not part of the
	 * text.
	 */
	@Override
	public String toString() {
		return "Book [id=" + id + ", title=" + title + ", position=" + position
				+ ", misc=" + misc + ", dokuid=" + dokuid + "]";
	}

}
