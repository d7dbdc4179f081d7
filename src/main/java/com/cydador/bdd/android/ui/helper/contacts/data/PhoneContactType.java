/*
 * Enumerates phone contact kinds, each with an integer index and a string label that getString
 * returns. getEnum maps an integer to a constant and falls back to TYPE_OTHER.
 * getPhoneContactTypeEnum narrows the accepted range before it calls getEnum.
 */
package com.cydador.bdd.android.ui.helper.contacts.data;

public enum PhoneContactType implements ContactType {
    TYPE_CUSTOM(0, "TYPE_CUSTOM"),
    TYPE_HOME(1, "TYPE_HOME"),
    TYPE_MOBILE(2, "TYPE_MOBILE"),
    TYPE_WORK(3, "TYPE_WORK"),
    TYPE_FAX_WORK(4, "TYPE_FAX_WORK"),
    TYPE_FAX_HOME(5, "TYPE_FAX_HOME"),
    TYPE_PAGER(6, "TYPE_PAGER"),
    TYPE_OTHER(7, "TYPE_OTHER");

    private final int index;
    private final String type;
    private PhoneContactType(int index, String type) {
        this.index = index;
        this.type = type;
    }

    /**
     * Unmatched integers keep the TYPE_OTHER default. For example, 9 or -1 gives TYPE_OTHER, and 2
     * gives TYPE_MOBILE.
     */
    static public PhoneContactType getEnum(int i) {
        PhoneContactType res = PhoneContactType.TYPE_OTHER;
        switch (i) {
            case 0:
                res = PhoneContactType.TYPE_CUSTOM;
                break;
            case 1:
                res = PhoneContactType.TYPE_HOME;
                break;
            case 2:
                res = PhoneContactType.TYPE_MOBILE;
                break;
            case 3:
                res = PhoneContactType.TYPE_WORK;
                break;
            case 4:
                res = PhoneContactType.TYPE_FAX_WORK;
                break;
            case 5:
                res = PhoneContactType.TYPE_FAX_HOME;
                break;
            case 6:
                res = PhoneContactType.TYPE_PAGER;
                break;
            case 7:
                res = PhoneContactType.TYPE_OTHER;
                break;
        }
        return res;
    }

    /**
     * Types outside TYPE_HOME..TYPE_FAX_WORK are mapped to TYPE_CUSTOM.
     */
    static public PhoneContactType getPhoneContactTypeEnum(int type) {
        // The bounds come from the constants' own indexes, 1 and 4. So 5 (TYPE_FAX_HOME), 6, 7 and
        // 0 all return TYPE_CUSTOM, while 3 returns TYPE_WORK.
        if (type > TYPE_FAX_WORK.index || type < TYPE_HOME.index) {
            return getEnum(TYPE_CUSTOM.index);
        }
        return getEnum(type);
    }

    @Override
    public String getString() {
        return type;
    }
}
