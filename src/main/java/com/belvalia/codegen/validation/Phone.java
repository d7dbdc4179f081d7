/*
 * Builds a Phone from the value's text and passes only if its validate call throws no
 * ClientException.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;
import com.ralvovo.ama.exception.ClientException;

public class Phone extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		// A null value is not handled here, so calling toString on it throws NullPointerException
		// to the caller.
		com.ralvovo.ama.data.Phone p = new com.ralvovo.ama.data.Phone(value.toString());
		try{
			p.validate();
			return true;
		}
		catch(ClientException e){
			return false;
		}
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_phoneNumber;
	}

}
