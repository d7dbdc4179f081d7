/*
 * Accepts text that Float.parseFloat can read; a parse exception marks the value invalid.
 */
package com.belvalia.codegen.validation;

public class Float extends TypeBasedRule<java.lang.Float>{

	@Override
	protected void tryParse(String text) throws Throwable {
		java.lang.Float.parseFloat(text);
	}


}
