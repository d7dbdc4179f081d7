/*
 * Accepts a CharSequence whose characters are all digits by Character.isDigit, so non-ASCII digits
 * pass, and so does an empty string.
 */
package com.belvalia.codegen.validation;

import android.text.TextUtils;

import com.belvalia.codegen.R;

public class DigitString extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		return TextUtils.isDigitsOnly((CharSequence) value);
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_digitstring;
	}

}
