package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * How an error was shown to the user when it is reported to the server (data point 112A):
 * in a dialog, as a toast, or by blocking the app.
 */
public enum ActionEnum112AEnum implements L10NEnum {
	Unused_0(0),
	Dialog(1),
	Toast(2),
	Block(3),
	;

	private int index;

	ActionEnum112AEnum(int index) {
		this.index = index;
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumText = context.getResources().getStringArray(R.array.bdd_actionenum112aenum);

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
