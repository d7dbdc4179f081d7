/*
 * Accepts a String that Short.parseShort reads, that is -32768 to 32767; "40000", null and
 * non-String values all fail.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

public class Short extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		try
		{
			// Casting a non-String throws ClassCastException, which the catch turns into false.
			java.lang.Short.parseShort((String) value);
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_short;
	}

}
