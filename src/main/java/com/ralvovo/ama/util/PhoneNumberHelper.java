/*
 * Formats phone numbers with libphonenumber, using the default locale's country as the region. The
 * input is returned unchanged when it starts with # or * or cannot be parsed.
 */
package com.ralvovo.ama.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneNumberHelper {
	
	private static final Logger logger = LoggerFactory
			.getLogger(PhoneNumberHelper.class);

	/*
	 * numbers starting with "#" or "*" are not converted
	 */
	public static String formatInOriginalFormat(String phoneNumber){
		String result = phoneNumber;
		// phoneNumber must not be null, because startsWith is called before any check.
		if(phoneNumber.startsWith("#") || phoneNumber.startsWith("*")){
			//do nothing
		} else {
			PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			try {
			    // parseAndKeepRawInput keeps the typed text, so formatInOriginalFormat can follow
			    // the layout the number was entered in.
			    Phonenumber.PhoneNumber swissNumberProto = phoneUtil.parseAndKeepRawInput(phoneNumber, Locale.getDefault().getCountry());
			    result = phoneUtil.formatInOriginalFormat(swissNumberProto, Locale.getDefault().getCountry());
			} catch (NumberParseException e) {
			    // if NumberParseException happened, then we just return original number
			    logger.error("NumberParseException");
			    ThrowableExtension.printStackTrace(e);
			}
		}
		
		return result;
	}
	
	public static String formatNumber(String phoneNumber){
		String result = phoneNumber;
		if(phoneNumber.startsWith("#") || phoneNumber.startsWith("*")){
			//do nothing
		} else {
			PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
			try {
			    Phonenumber.PhoneNumber swissNumberProto = phoneUtil.parseAndKeepRawInput(phoneNumber, Locale.getDefault().getCountry());
			    if(swissNumberProto != null){
			    	// Numbers typed without a country code get the default-country source and are
			    	// shown in national form. Numbers with an explicit prefix such as +44 are
			    	// shown in international form, keeping the country code.
			    	if(swissNumberProto.getCountryCodeSource() == Phonenumber.PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY){
			    		result = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
			    	} else {
			    		result = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
			    	}
			    }
			} catch (NumberParseException e) {
			    // if NumberParseException happened, then we just return original number
			    logger.debug("NumberParseException");
			}
		}
		
		return result;
	}
	
}
