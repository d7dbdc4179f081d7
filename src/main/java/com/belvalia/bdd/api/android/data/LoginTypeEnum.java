package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Kind of login an account is linked through, numbered as in the account service's
 * LoginTypeEnum (Self is 1, Mobile 6, Weixin 7).
 */
public enum LoginTypeEnum implements L10NEnum {
	Unused_0(0),
	Self(1),
	Google(2),
	Facebook(3),
	Yahoo(4),
	Ldap(5),
	Mobile(6),
	Weixin(7),
	Apple(8),
	;

	private int index;

	LoginTypeEnum(int index) {
		this.index = index;
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumText = context.getResources().getStringArray(R.array.bdd_logintypeenum);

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
