/*
 * Records whether a phone number is international or local: a number starting with "+" marks it
 * international, and anything else, null included, marks it local.
 */
package com.ralvovo.ama.data;

public class AbstractPhone {

	private PhoneFormatEnum phoneFormat = PhoneFormatEnum.LOCAL;

	public PhoneFormatEnum getPhoneFormat() {
		return this.phoneFormat;
	}

	protected void setPhoneFormat(String phoneNbr) {
		if (phoneNbr != null && phoneNbr.startsWith("+")) {
			this.phoneFormat = PhoneFormatEnum.INTERNATIONAL;
		}
		else {
			this.phoneFormat = PhoneFormatEnum.LOCAL;
		}
	}

	protected void setInternaltionalFormat() {
		this.phoneFormat = PhoneFormatEnum.INTERNATIONAL;
	}

}
