/*
 * Accepts text that parseInt can read, provided it is not "0" and does not start with a minus, so
 * only positive ints pass.
 */
package com.belvalia.codegen.validation;

import android.content.Context;

import com.belvalia.codegen.R;

public class Integer extends TypeBasedRule<java.lang.Integer>{

	@Override
	protected void tryParse(String text) throws Throwable {
		// An empty string throws from substring, and TypeBasedRule.validate catches that and
		// counts the value as invalid.
		if(text.equals("0")||text.substring(0, 1).equals("-")){
			throw new Throwable();
		}
		else{
			java.lang.Integer.parseInt(text);
		}
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_between;
	}
	@Override
	public String getLocalizedMessage(Context context)
	{
		// The message fills the range resource with 0 and Integer.MAX_VALUE.
		return String.format(ValidationRule.ChangeStringToUsable(context.getString(getMessageResId())), 0, java.lang.Integer.MAX_VALUE);
	}

}
