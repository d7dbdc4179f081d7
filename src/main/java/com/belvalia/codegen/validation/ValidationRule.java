package com.belvalia.codegen.validation;

import android.content.Context;

public abstract class ValidationRule {

	public abstract boolean validate(Object value);
	public abstract int getMessageResId();
	public String getLocalizedMessage(final Context context)
	{
		// For messages without placeholders; rules with parameters override this.
		return context.getString(getMessageResId());
	}

	public static String ChangeStringToUsable(String inputString)
	{
		// Turns placeholders into format specifiers, e.g. "__n1__" becomes "%1$s"; plain "__n__"
		// becomes "%s".
		return inputString.replace("__n__", "%s").replace("__n1__", "%1$s").replace("__n2__", "%2$s");
	}
}
