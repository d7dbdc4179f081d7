package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Locale of a user or of a localized row; the names are the language or region codes the
 * server sends (tw is compared with the device's country code). Unused_0 holds ordinal 0, so
 * the locale list of the settings pages maps to getEnum(position + 1).
 */
public enum LocaleEnum implements L10NEnum {
	Unused_0(0),
	en(1),
	tw(2),
	cn(3),
	;

	private int index;

	LocaleEnum(int index) {
		this.index = index;
	}

	/**
	 * Returns null for a number that names no constant, 0 included.
	 */
	public static LocaleEnum getEnum(int index) {
		switch (index) {
		case 1:
			return LocaleEnum.en;
		case 2:
			return LocaleEnum.tw;
		case 3:
			return LocaleEnum.cn;
		default:
			break;
		}
		return null;
	}

	public static LocaleEnum getEnum(String enumName) {
		// valueOf throws IllegalArgumentException on an unknown name.
		return LocaleEnum.valueOf(enumName);
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumText = context.getResources().getStringArray(R.array.bdd_localeenum);

			// Picks the entry by index; a short array falls back to entry 0, and any resource
			// error yields an empty string.
			if (this.index < enumText.length)
				return enumText[this.index];
			else
				return enumText[0];
		} catch (Exception e) {
			return "";
		}
	}
}
