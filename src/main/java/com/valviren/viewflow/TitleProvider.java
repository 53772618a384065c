/*
 * Contract that supplies a title string for a given position index.
 */
package com.valviren.viewflow;

public interface TitleProvider {
	public String getTitle(int position);
}
