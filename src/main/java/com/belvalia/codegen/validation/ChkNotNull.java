/*
 * Passes any non-null value, even an empty string, and shows the same message as Required.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

public class ChkNotNull extends ValidationRule {

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_required;
	}

	@Override
	public boolean validate(Object value) {
		return null != value;
	}

}
