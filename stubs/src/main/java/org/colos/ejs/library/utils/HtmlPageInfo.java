// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.utils;

/**
 * An HTML page of the description, for one locale.
 */
public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String title;
	private final String link;

	public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
		this.localeItem = localeItem;
		this.title = title;
		this.link = link;
	}

	public LocaleItem getLocaleItem() { return localeItem; }
	public String getTitle() { return title; }
	public String getLink() { return link; }
}
