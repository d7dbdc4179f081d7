/*
 * Accepts a CharSequence only if it is made entirely of ASCII letters A to Z and a to z; because
 * of the star, an empty string also passes.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

import java.util.regex.Pattern;

public class Alphabet extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		return Pattern.matches("[a-zA-Z]*", (CharSequence) value);
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_alphabet;
	}

}
