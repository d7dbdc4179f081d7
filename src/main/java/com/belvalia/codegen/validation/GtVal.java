/*
 * Passes a number strictly above the base; e.g. base 5 rejects 5 but accepts 5.01.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.belvalia.codegen.R;

public class GtVal extends NumberComparisonRule {

	public GtVal(Object base) {
		super(base);
	}

	@Override
	protected boolean validate(double targetValue) {
		return getBaseValue() < targetValue;
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_gtval;
	}

	@Override
	public String getLocalizedMessage(Context context)
	{
		// Placeholders in the resource become format specifiers first, and the base is cast to
		// int, so a base of 0.5 shows as 0.
		return String.format(ValidationRule.ChangeStringToUsable(context
				.getString(getMessageResId())), (int) getBaseValue());
	}
}
