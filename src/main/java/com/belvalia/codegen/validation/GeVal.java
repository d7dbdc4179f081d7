/*
 * Passes a number at least as large as the base; e.g. base 5 accepts 5 and 7 but rejects 4.9.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.belvalia.codegen.R;

public class GeVal extends NumberComparisonRule {

	public GeVal(Object base) {
		super(base);
	}

	@Override
	public boolean validate(double targetValue) {
		return getBaseValue() <= targetValue;
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_geval;
	}

	@Override
	public String getLocalizedMessage(Context context)
	{
		// Placeholders in the resource become format specifiers first, and the base is cast to
		// int, so a base of 2.5 shows as 2.
		return String.format(ValidationRule.ChangeStringToUsable(context
				.getString(getMessageResId())), (int)getBaseValue());
	}
}
