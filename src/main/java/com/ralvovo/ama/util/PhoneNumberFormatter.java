/*
 * Formats phone numbers through one shared instance, created when SingletonHolder is first loaded.
 */
package com.ralvovo.ama.util;

import com.ralvovo.ama.data.Phone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneNumberFormatter {

    private static final Logger logger = LoggerFactory.getLogger(PhoneNumberFormatter.class);

    private static class SingletonHolder {
        public static final PhoneNumberFormatter instance = new PhoneNumberFormatter();
    }

    public static PhoneNumberFormatter getInstance() {
        return SingletonHolder.instance;
    }

    private PhoneNumberFormatter() {

    }

    public String format(String phone) {
        // Any exception from Phone is logged at debug level, and the input is returned as given.
        try {
            return new Phone(phone).getBeautifyString();
        } catch (Exception e) {
            logger.debug("Exception", e.getLocalizedMessage());
        }
        return phone;
    }

    public String prefixFormat(String phone) {
        // Prepends a plus sign: "44123" becomes "+44123", and null becomes "+null".
        return String.format("+%s", phone);
    }

}
