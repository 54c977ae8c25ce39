// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

/**
 * A locale the program can be shown in, or the default one.
 */
public class LocaleItem {
	private static final LocaleItem DEFAULT = new LocaleItem(null);
	private final Locale locale;

	private LocaleItem(Locale locale) { this.locale = locale; }

	/**
	 * "_default_" gives the default item, a known locale name such as "pt" or "en_US" its item,
	 * anything else null.
	 */
	public static LocaleItem getLocaleItem(String name) {
		if ("_default_".equals(name)) return DEFAULT;
		for (Locale locale : Locale.getAvailableLocales())
			if (!locale.equals(Locale.ROOT) && locale.toString().equals(name)) return new LocaleItem(locale);
		return null;
	}

	public boolean isDefaultItem() { return locale==null; }

	public boolean equals(Object other) {
		return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
	}
	public int hashCode() { return Objects.hashCode(locale); }
}
