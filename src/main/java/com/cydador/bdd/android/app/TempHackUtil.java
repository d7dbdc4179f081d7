/*
 * Trims a provider suffix or any other dash suffix from an email string for display.
 */
package com.cydador.bdd.android.app;

import com.ralvovo.ama.data.Email;

public class TempHackUtil {
	public static String filterEmail(Email email){
		// A null email throws NullPointerException here.
		String emailStr = email.getValue();
		return filterEmail(email.getValue());
		
	}
	public static String filterEmail(String emailStr){
		int index;
		// The checks run in order: Google, then Facebook, then any dash, each at its last
		// occurrence and only past index 0. So "joe-Google" gives "joe(Google)", "a-b-c" gives
		// "a-b", and "-x" or null comes back unchanged.
		if(emailStr != null && (index = emailStr.lastIndexOf("-Google")) > 0){
			emailStr = emailStr.substring(0, index);
			emailStr += "(Google)";
		} else if(emailStr != null && (index = emailStr.lastIndexOf("-Facebook")) > 0){
			emailStr = emailStr.substring(0, index);
			emailStr += "(Facebook)";
		} else if(emailStr != null && (index = emailStr.lastIndexOf("-")) > 0) {
			emailStr = emailStr.substring(0, index);
		}
		return emailStr;
	}
}
