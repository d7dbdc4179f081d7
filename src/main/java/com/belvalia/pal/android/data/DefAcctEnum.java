/*
 * Enumerates default accounts, each with an int code and a localized label. Unused_0 takes ordinal
 * 0, so each ordinal matches its code from 1 to 5. It is left out of allEnums, which drives
 * getAllEnumLocalizedName and the positions index() returns.
 */
package com.belvalia.pal.android.data;

public enum DefAcctEnum implements com.ralvovo.ama.data.L10NEnum {
    Unused_0(0),
    Salary(1),
    NonTaxableSalary(2),
    ReceiptsUnderCustody(3),
    PaymentBehalfOthers(4),
    ReferenceSalary(5);

    /**
     * A constant's position here is its code minus one, e.g. ReceiptsUnderCustody at 2.
     */
    private static DefAcctEnum[] allEnums = {Salary, NonTaxableSalary, ReceiptsUnderCustody, PaymentBehalfOthers, ReferenceSalary};
    private int index;

    DefAcctEnum(int index) {
        this.index = index;
    }

    public static DefAcctEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(android.content.Context context) {
        String[] retval = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            retval[i] = allEnums[i].toString(context);
        }

        return retval;
    }

    public int value() {
        return this.ordinal();
    }

    public static DefAcctEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Salary;
        case 2:
            return NonTaxableSalary;
        case 3:
            return ReceiptsUnderCustody;
        case 4:
            return PaymentBehalfOthers;
        case 5:
            return ReferenceSalary;
        default:
            // A code of 0 or anything above 5 gives null.
            return null;
        }
    }

    public static DefAcctEnum getEnum(String name) {
        // Throws IllegalArgumentException for a name that matches no constant, as Enum.valueOf
        // does.
        return DefAcctEnum.valueOf(name);
    }

    public boolean above(DefAcctEnum target){
        // Compares declaration order, which matches code order, e.g. ReferenceSalary is above
        // Salary.
        return this.compareTo(target) > 0;
    }

    public boolean below(DefAcctEnum target){
        return this.compareTo(target) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Only Unused_0 reaches this.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(android.content.Context context){
        try {
            String[] list = context.getResources().getStringArray(com.belvalia.pal.R.array.pal_defacctenum);
            // Reads the resource entry at the code, so Salary reads entry 1. A code past the array
            // length falls back to entry 0, and any failure gives an empty string.
            return list[index < list.length ? index : 0];
        } catch (Exception ex){
            return "";
        }
    }

}
