/*
 * Checks that the length of a value's toString is at least min; a null value always fails, even
 * when min is 0.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.belvalia.codegen.R;

public class MinLen extends ValidationRule {

	private int min;

	public MinLen(int min)
	{
		this.min = min;
	}

	@Override
	public boolean validate(Object value) {
		if (null == value)
			return false;

		String stringValue = value.toString();

		boolean result = false;

		// With min 2, "ab" passes and "a" fails, because the bound is inclusive.
		if (null != value && min <= stringValue.length())
			result = true;

		return result;
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_minlen;
	}

	@Override
	public String getLocalizedMessage(Context context) {
				// Placeholders in the resource become format specifiers, and min is passed as the
				// only argument.
				return String.format(ValidationRule.ChangeStringToUsable(context
				.getString(getMessageResId())), java.lang.Integer.valueOf(min));
	}

}
