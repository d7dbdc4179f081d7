/*
 * Applies one KeyboardType to any number of EditText views. The numeric and phone types replace
 * the key listener, while the email, URI and capitalization types replace the whole input type.
 * General leaves each field as it is.
 */
package com.ralvovo.ama.util;

import android.text.InputType;
import android.text.method.DialerKeyListener;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * A utility class for Android input type
 */
public class KeyboardUtil {
	public enum KeyboardType {
		General,
		UnsignedInteger,
		SignedInteger,
		UnsignedFloat,
		SignedFloat,
		Email,
		Phone,
		URI,
		CAP_SENTENCES,
		CAP_WORDS,
		CAP_CHARACTERS
	}

	public static void setKeyboardType(KeyboardType keyboardType, EditText... editTexts) {
		for(EditText editText : editTexts) {
			switch (keyboardType) {
			case UnsignedInteger:
				// In DigitsKeyListener(sign, decimal), the first flag allows a minus sign and the
				// second a decimal point.
				editText.setKeyListener(new DigitsKeyListener(false, false));
				break;
			case SignedInteger:
				editText.setKeyListener(new DigitsKeyListener(true, false));
				break;
			case UnsignedFloat:
				editText.setKeyListener(new DigitsKeyListener(false, true));
				break;
			case SignedFloat:
				editText.setKeyListener(new DigitsKeyListener(true, true));
				break;
			case Phone:
				editText.setKeyListener(new DialerKeyListener());
				break;
			case Email:
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;
			case URI:
				// Sets TYPE_CLASS_TEXT with the URI variation bits, like Email.
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
				break;
			case CAP_SENTENCES:
				// These values carry only a capitalization flag, with no TYPE_CLASS_TEXT bit,
				// unlike Email and URI.
				editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				break;
			case CAP_WORDS:
				editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
				break;
			case CAP_CHARACTERS:
				editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
				break;
			default:
				break;
			}
		}
	}
}
