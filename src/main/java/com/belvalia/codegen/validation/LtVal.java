/*
 * Passes a number strictly below the base; e.g. base 10 accepts 9.99 but rejects 10.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

public class LtVal extends NumberComparisonRule {

	public LtVal(Object base) {
		super(base);
	}

	@Override
	public boolean validate(double targetValue) {
		return targetValue < getBaseValue();
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_ltval;
	}

}
