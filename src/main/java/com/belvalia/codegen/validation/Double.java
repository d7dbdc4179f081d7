/*
 * Accepts text that Double.parseDouble can read, such as "3.5" or "1e-3".
 */
package com.belvalia.codegen.validation;

public class Double extends TypeBasedRule<java.lang.Double>{

	@Override
	protected void tryParse(String text) throws Throwable {
		java.lang.Double.parseDouble(text);
	}


}
