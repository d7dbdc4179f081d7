/*
 * Phone number format codes 1 and 2, with lookup by code or by name.
 */
package com.ralvovo.ama.data;

public enum PhoneFormatEnum {

    /**
     * Unused_0 fills ordinal 0. value() returns the ordinal and ignores the constructor argument,
     * so it yields 1 for LOCAL and 2 for INTERNATIONAL.
     */
    Unused_0(0), LOCAL(1), INTERNATIONAL(2);

    private static PhoneFormatEnum[] allEnums = { LOCAL, INTERNATIONAL };

    public static PhoneFormatEnum[] getAllEnums() {
        return allEnums;
    }

    private PhoneFormatEnum(int value) {
    }

    public int value() {
        return this.ordinal();
    }

    public static PhoneFormatEnum getEnum(int value) {
        PhoneFormatEnum phoneFormatEnum = null;
        switch (value) {
        case 1:
            phoneFormatEnum = PhoneFormatEnum.LOCAL;
            break;
        case 2:
            phoneFormatEnum = PhoneFormatEnum.INTERNATIONAL;
            break;
        // Any other code, including 0, gives null.
        default:
            phoneFormatEnum = null;
            break;
        }
        return phoneFormatEnum;
    }

    public static PhoneFormatEnum getEnum(String value) {
        return PhoneFormatEnum.valueOf(value);
    }
}
