/*
 * Accepts text that BigDecimal can parse, such as "12.50"; a parse exception marks the value
 * invalid.
 */
package com.belvalia.codegen.validation;

import java.math.BigDecimal;

public class Decimal extends TypeBasedRule<java.lang.Integer>{

	@Override
	protected void tryParse(String text) throws Throwable {
		new BigDecimal(text);
	}


}
