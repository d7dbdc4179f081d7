/*
 * Accepts text that Long.parseLong reads, such as "-42"; "4.2" fails.
 */
package com.belvalia.codegen.validation;

public class Long extends TypeBasedRule<java.lang.Long>{

	@Override
	protected void tryParse(String text) throws Throwable {
		java.lang.Long.parseLong(text);
	}


}
