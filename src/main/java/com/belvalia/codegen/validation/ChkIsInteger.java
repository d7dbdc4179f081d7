/*
 * Accepts every value and reports zero as its message resource id.
 */
package com.belvalia.codegen.validation;

public class ChkIsInteger extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		return true;
	}

	@Override
	public int getMessageResId() {
		return 0;
	}

}
