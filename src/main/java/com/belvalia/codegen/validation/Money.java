/*
 * Accepts text for which constructing a Money value throws nothing; anything thrown marks the
 * value invalid.
 */
package com.belvalia.codegen.validation;

public class Money extends TypeBasedRule<com.ralvovo.ama.data.Money>{

	@Override
	protected void tryParse(String text) throws Throwable {
		new com.ralvovo.ama.data.Money(text);
	}


}
