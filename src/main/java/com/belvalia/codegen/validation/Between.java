/*
 * Checks that a string of decimal digits parses to an int inside the inclusive range from to to,
 * and puts both bounds into its message.
 */
package com.belvalia.codegen.validation;

import android.content.Context;
import android.text.TextUtils;

import com.belvalia.codegen.R;

public class Between extends ValidationRule {

	private int from;
	private int to;

	public Between(int from, int to)
	{
		this.from = from;
		this.to = to;
	}

	@Override
	public boolean validate(Object value) {
		String text = (String) value;
		// Empty text and text with any non-digit, including a leading minus sign, fail before
		// parsing; e.g. with from 1 and to 10, "10" passes but "-3" and "11" fail.
		if(!text.isEmpty() && TextUtils.isDigitsOnly(text)){
			int temp=java.lang.Integer.valueOf(text);
			if(from<=temp&&temp<=to){
				return true;
			}else{
				return false;
			}
		}
		else{
			return false;
		}
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_between;
	}

	@Override
	public String getLocalizedMessage(Context context) {
		return context.getString(getMessageResId(), java.lang.Integer.valueOf(this.from ), java.lang.Integer.valueOf(this.to));
	}
}
