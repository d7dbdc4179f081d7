package com.ralvovo.ama.data;

/**
 * The languages the services are localized in, named like Locale.toString() (for example
 * "zh_TW").
 */
public enum LocaleEnum {
	en,
	zh_TW,
	zh_CN;

	/**
	 * Maps a locale string such as "zh_TW", "zh_HK", "zh_CN", "en_US" or "en" to the nearest
	 * supported language. Simplified Chinese (zh_CN, zh_SG or a "Hans" script) gives zh_CN, any
	 * other Chinese gives zh_TW, and everything else, null included, gives en.
	 */
	public static LocaleEnum getEnum(String locale) {
		if (locale == null) {
			return en;
		}
		for (LocaleEnum value : values()) {
			if (value.name().equalsIgnoreCase(locale)) {
				return value;
			}
		}
		String normalized = locale.replace('-', '_');
		if (normalized.toLowerCase(java.util.Locale.US).startsWith("zh")) {
			if (normalized.contains("Hans") || normalized.toUpperCase(java.util.Locale.US).contains("_CN")
					|| normalized.toUpperCase(java.util.Locale.US).contains("_SG")) {
				return zh_CN;
			}
			return zh_TW;
		}
		return en;
	}
}
