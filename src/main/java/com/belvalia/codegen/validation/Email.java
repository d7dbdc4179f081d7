/*
 * Accepts a CharSequence only if the whole text matches Android's EMAIL_ADDRESS pattern; an
 * address merely contained in longer text fails.
 */
package com.belvalia.codegen.validation;

import android.util.Patterns;

import com.belvalia.codegen.R;

public class Email extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		return Patterns.EMAIL_ADDRESS.matcher((CharSequence) value).matches();
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_skyemail;
	}

}
