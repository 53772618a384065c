/*
 * Holds one category's id, title, parent id and has-child flag, all as strings exactly as set. The
 * getters and setters do no parsing or checking, so a null stays null.
 */
package com.valviren.android.ClubHotelSera.arraylist;

/**
 * One city guide category as the POI service lists it.
 */
public class ArrayKategoriler {
	private String id, baslik, parentId, hasChild;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBaslik() {
		return baslik;
	}
	public void setBaslik(String baslik) {
		this.baslik = baslik;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getHasChild() {
		return hasChild;
	}
	public void setHasChild(String hasChild) {
		this.hasChild = hasChild;
	}
}
