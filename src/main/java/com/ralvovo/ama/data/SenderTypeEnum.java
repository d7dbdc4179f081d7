/*
 * Sender kinds with codes 1 to 3, lookup by code or name, order comparisons and a position among
 * the listed kinds.
 */
package com.ralvovo.ama.data;

public enum SenderTypeEnum {

    /**
     * Unused_0 occupies ordinal 0, so value(), which returns the ordinal, gives User 1, Tenant 2
     * and TenantUser 3.
     */
    Unused_0(0), User(1), Tenant(2), TenantUser(3);

    private static SenderTypeEnum[] allEnums = { User, Tenant, TenantUser };

    private int i18nRes;

    public static SenderTypeEnum[] getAllEnums() {
        return allEnums;
    }

    private SenderTypeEnum(int value) {
    }

    public int value() {
        return this.ordinal();
    }
    
    public static SenderTypeEnum getEnum(int value) {
        SenderTypeEnum senderTypeEnum = null;
        switch (value) {
        case 1:
            senderTypeEnum = SenderTypeEnum.User;
            break;
        case 2:
            senderTypeEnum = SenderTypeEnum.Tenant;
            break;
        case 3:
            senderTypeEnum = SenderTypeEnum.TenantUser;
            break;
        default:
            senderTypeEnum = null;
            break;
        }
        return senderTypeEnum;
    }

    public static SenderTypeEnum getEnum(String value) {
        return SenderTypeEnum.valueOf(value);
    }

    public boolean above(SenderTypeEnum value) {
        // Compares declaration order: TenantUser.above(User) is true because 3 > 1.
        return this.compareTo(value) > 0 ? true : false;
    }

    public boolean below(SenderTypeEnum value) {
        return this.compareTo(value) < 0 ? true : false;
    }
    
    public int index() {
        // Position in allEnums, which is the ordinal minus one, so Tenant gives 1. Unused_0 isn't
        // listed and so reaches the exception.
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

}
