/*
 * Fails null and empty text; any other non-null value, such as an Integer 0, passes.
 */
package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;
import com.ralvovo.ama.util.StringUtil;

public class Required extends ValidationRule {

	@Override
	public boolean validate(Object value) {
		if (null == value)
			return false;

	    if (value instanceof CharSequence)
			return !StringUtil.isEmpty((CharSequence) value);

	    return true;
	}

	@Override
	public int getMessageResId() {
		return R.string.abs_system_validation_required;
	}

}
