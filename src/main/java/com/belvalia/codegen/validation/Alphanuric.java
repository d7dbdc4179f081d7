/*
 * Accepts a CharSequence only if it holds nothing but ASCII digits and letters; because of the
 * star, an empty string also passes.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

import java.util.regex.Pattern;

public class Alphanuric extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		return Pattern.matches("[0-9a-zA-Z]*", (CharSequence) value);
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_alphanuric;
	}

}
