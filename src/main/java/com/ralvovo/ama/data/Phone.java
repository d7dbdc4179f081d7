/*
 * Wraps one phone number string and uses libphonenumber to normalize, validate, pretty-print and
 * split it into a country code and a national part. Both constructors store the input and then,
 * when the inherited format is INTERNATIONAL, rewrite it to E.164; every later call reads that
 * stored string. International values are parsed without a region. Validation and beautifying of
 * other values fall back to the JVM default locale's country. Values containing an underscore skip
 * validation and beautifying.
 */
package com.ralvovo.ama.data;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ralvovo.ama.exception.ClientException;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.Locale;

public class Phone extends AbstractPhone implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Holds the normalized string, or the raw input if normalization failed; it may be null, which
     * toString reports as an empty string.
     */
    private String value;
    
    /**
     * String.matches needs the whole string to fit: an optional leading plus, then at least one
     * ASCII digit, so "+886912" passes while "09-12" and "+" fail.
     */
    private static final String DIGIT_REGEX = "\\+?[0-9]+";

    public Phone(String value) {
        setPhoneFormat(value);
        // Assigned before normalizing because getNormalizedString reads the field; if that throws,
        // the raw input stays and only a stack trace is printed.
        this.value = value;
        try {
            this.value = getNormalizedString();
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    public Phone(String countryCode, String number) {
        this.setInternaltionalFormat();
        // The plus is added only when missing, so "886" and "+886" give the same prefix; ("886",
        // "0912345678") becomes "+8860912345678" before E.164 formatting.
        this.value = (countryCode.startsWith("+") ? countryCode : "+" + countryCode) + number;
        try {
            this.value = getNormalizedString();
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }
    
    public CountryEnum getCountry() throws ClientException {
    	Integer countryCode = getCountryCode();
    	return countryCode == null ? null : CountryEnum
    			.getEnum(PhoneNumberUtil.getInstance()
    					.getRegionCodeForCountryCode(countryCode));
    }
    
    public Integer getCountryCode() throws ClientException {
        // Returns null for empty values and local-format numbers, and also when parsing fails
        // below, so unparsable input never raises an exception here.
        if (StringUtil.isEmpty(value) || getPhoneFormat() == PhoneFormatEnum.LOCAL) {
            return null;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber;
        try {
            // With a null region, libphonenumber can only find the country code from a leading
            // plus.
            phoneNumber = phoneUtil.parse(value, null);
        } catch (Exception e) {
            return null;
        }
        return phoneNumber.getCountryCode();
    }
    
    public String getNumber() {
        String number = getValue();
        // Strips the plus, then as many leading characters as the country code has digits:
        // "+886912345678" becomes "886912345678", and dropping the three characters of 886 leaves
        // "912345678".
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        try {
            // Each getCountryCode call parses the value again.
            if (getCountryCode() != null && getCountryCode() > 0) {
                number = number.substring(getCountryCode().toString().length());
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return number;
    }
    

    public String getValue() {
        return toString();
    }

    @Override
    public String toString() {
        if (value == null || value.equalsIgnoreCase("")) {
            return "";
        } else {
            return value;
        }
    }

    public void validate() throws ClientException {
        if (value == null) {
            throw new ClientException(1176, "value is null");
        }
        // Values containing an underscore pass without any checks.
        if (value.contains("_")) {
            return;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // Starts as the default locale's country and is replaced by the parsed number's region for
        // international values, so the error reports the region actually used.
        String countryCode = getDefaultCountry();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            if (getPhoneFormat() == PhoneFormatEnum.INTERNATIONAL) {
                phoneNumber = phoneUtil.parse(value, null);
                countryCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            } else {
                phoneNumber = phoneUtil.parse(value, countryCode);
            }
            if (phoneNumber == null || !phoneUtil.isValidNumber(phoneNumber)) {
                // This exception is caught by the catch below and rethrown as a 1175
                // ClientException with itself as the cause.
                throw new ClientException(1175, countryCode, value);
            }
        } catch (Exception e) {
            throw new ClientException(1175, e, countryCode, value);
        }
        // Runs after the validity check, only on a number that parsed successfully.
        if (!phoneUtil.isPossibleNumber(phoneNumber)) {
            throw new ClientException(1175, countryCode, value);
        }
    }

    public String getBeautifyString() throws ClientException {
        // Values with an underscore or without a leading plus come back unchanged, so the
        // non-international branch below only sees plus-prefixed values.
        if (value.contains("_") || !value.startsWith("+")) {
            return toString();
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String countryCode = getDefaultCountry();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            if (getPhoneFormat() == PhoneFormatEnum.INTERNATIONAL) {
                phoneNumber = phoneUtil.parse(value, null);
                countryCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            } else {
                phoneNumber = phoneUtil.parse(value, countryCode);
            }
        } catch (Exception e) {
            throw new ClientException(1175, e, countryCode, value);
        }
        // INTERNATIONAL format keeps the plus and country code but adds libphonenumber's spacing.
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }
    
    public String getNormalizedString() throws ClientException {
        // Local or unset formats return the stored value untouched.
        if (!PhoneFormatEnum.INTERNATIONAL.equals(getPhoneFormat())) {
            return value;
        }
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(value, null);
            return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (Exception e) {
            // The region argument is empty because parsing was done without one.
            throw new ClientException(1175, e, "", value);
        }
    }
    
    private String getDefaultCountry() throws ClientException {
    	// Depends on the JVM default locale, so validate and getBeautifyString can give different
    	// results on different machines.
    	return Locale.getDefault().getCountry();
    }

    public static boolean isPhoneNumber(String s) {
        return StringUtil.isNonEmpty(s) && s.matches(DIGIT_REGEX);
    }

    public static boolean isPhoneNumber(Phone phone) {
        // getValue never returns null, so a Phone with a null value simply fails the pattern.
        return phone != null && isPhoneNumber(phone.getValue());
    }

    /**
     * Console smoke checks that print each result with a pass flag instead of asserting. The first
     * two expect the value kept as given. The last two expect E.164 with the 0 after 886 dropped.
     * The final lines reuse the last phone.
     */
    public static void main(String[] args) {
        Phone phone;
        String value;
        boolean pass;

        // Local
        phone = new Phone("0912345678");
        value = phone.getValue();
        pass = value.equals("0912345678");
        System.out.println("input/value : 0912345678/" + value + "/" + pass);

        // Local
        phone = new Phone("8860912345678");
        value = phone.getValue();
        pass = value.equals("8860912345678");
        System.out.println("input/value : 8860912345678/" + value + "/" + pass);

        // International
        phone = new Phone("+8860912345678");
        value = phone.getValue();
        pass = value.equals("+886912345678");
        System.out.println("input/value : +8860912345678/" + value + "/" + pass);

        // International
        phone = new Phone("886", "0912345678");
        value = phone.getValue();
        pass = value.equals("+886912345678");
        System.out.println("countryCode/number/value : 886/0912345678/" + value + "/" + pass);

        System.out.println("Phone.isPhoneNumber(phone) : " + Phone.isPhoneNumber(phone));
        System.out.println("phone.getNumber() : " + phone.getNumber());
    }
}
