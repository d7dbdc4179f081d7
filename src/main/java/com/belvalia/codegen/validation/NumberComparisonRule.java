/*
 * Base class for rules that compare an input with a fixed numeric base. validate(Object) turns the
 * input into a double, and each subclass's double overload then does the comparison. getBaseValue
 * parses the base from its string form on every call.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.ralvovo.ama.util.StringUtil;

/**
 * Supported data types for base:
 * <ul>
 * <li>{@link java.lang.Integer}</li>
 * <li>{@link java.lang.Long}</li>
 * <li>{@link java.lang.Double}</li>
 * </ul>
 */
public abstract class NumberComparisonRule extends ValidationRule {

	private Object base;

	private final String dispValue;

	public NumberComparisonRule(Object base)
	{
		this.base = base;

		// The display text is captured once, so an Integer base of 5 shows as "5" rather than
		// "5.0".
		this.dispValue = String.valueOf(base);
	}

	@Override
	public String getLocalizedMessage(Context context)
	{
		return context.getString(getMessageResId(), dispValue);
	}

	protected double getBaseValue()
	{
        // If the base's string form is not numeric, this throws NumberFormatException when
        // validation runs, not at construction.
        return java.lang.Double.parseDouble(String.valueOf(base));
	}

	protected abstract boolean validate(double targetValue);

	@Override
	public boolean validate(Object targetValue){
		if (null == targetValue)
		{
			// Null and empty strings are compared as 0.0, so LtVal with base 10 accepts them and
			// GtVal with base 0 rejects them.
			return validate(0.0);
		}
		else if(targetValue instanceof com.ralvovo.ama.data.Money){
			return validate(((com.ralvovo.ama.data.Money)targetValue).getDouble());
		}
		else if (targetValue instanceof String)
		{
			String s = (String)targetValue;

			if (StringUtil.isEmpty(s))
				return validate(0.0);

            // A non-numeric string fails validation.
            try {
                return validate(java.lang.Double.parseDouble(s));
            } catch (NumberFormatException e) {
                return false;
            }
		}
		else if (targetValue instanceof Number)
		{
			Number s = (Number)targetValue;

			return validate(s.doubleValue());
		}

		// Inputs of any other type, such as Boolean, fail without being compared.
		return false;
	}
}
