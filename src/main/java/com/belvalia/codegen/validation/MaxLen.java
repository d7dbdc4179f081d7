/*
 * Checks that the length of a value's toString is at most max; a null value passes, because it has
 * no length to exceed.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.belvalia.codegen.R;

public class MaxLen extends ValidationRule {

	private int max;

	public MaxLen(int max)
	{
		this.max = max;
	}

	@Override
	public boolean validate(Object value) {
		if (null == value)
			return true;

		String stringValue = value.toString();

		boolean result = true;

		// With max 3, "abc" passes and "abcd" fails, because only lengths above max are rejected.
		if (null != value && stringValue.length() > max)
			result = false;

		return result;
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_maxlen;
	}

	@Override
	public String getLocalizedMessage(Context context) {
		// Placeholders in the resource become format specifiers, and max is passed as the only
		// argument.
		return String.format(ValidationRule.ChangeStringToUsable(context
				.getString(getMessageResId())), java.lang.Integer.valueOf(max));
	}


}
