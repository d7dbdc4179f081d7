/*
 * Passes a number no greater than the base; e.g. base 10 accepts 10 and rejects 10.5.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

public class LeVal extends NumberComparisonRule {

	public LeVal(Object base) {
		super(base);
	}

	@Override
	public boolean validate(double targetValue) {
		return targetValue <= getBaseValue();
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_leval;
	}

}
