/*
 * Enumerates cross-reference table behaviors, each with an int code and a localized label.
 * Unused_0 takes ordinal 0, so each constant's ordinal equals its constructor code. It is left out
 * of allEnums, which feeds getAllEnumLocalizedName and sets the positions index() returns.
 */
package com.belvalia.pal.android.data;

public enum CrossRefTableBehaviorEnum implements com.ralvovo.ama.data.L10NEnum {
    Unused_0(0),
    UseOldRefTable(1),
    UseNewRefTable(2),
    UseAllRefTable(3);

    /**
     * Lists the selectable constants in code order. A constant's position here is its code minus
     * one, e.g. UseNewRefTable sits at 1.
     */
    private static CrossRefTableBehaviorEnum[] allEnums = {UseOldRefTable, UseNewRefTable, UseAllRefTable};
    private int index;

    CrossRefTableBehaviorEnum(int index) {
        this.index = index;
    }

    public static CrossRefTableBehaviorEnum[] getAllEnums() {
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
        // The ordinal equals the code because the constants are declared in code order starting
        // from Unused_0.
        return this.ordinal();
    }

    public static CrossRefTableBehaviorEnum getEnum(int value) {
        switch (value) {
        case 1:
            return UseOldRefTable;
        case 2:
            return UseNewRefTable;
        case 3:
            return UseAllRefTable;
        default:
            // Codes outside 1..3, including 0, give null rather than Unused_0.
            return null;
        }
    }

    public static CrossRefTableBehaviorEnum getEnum(String name) {
        return CrossRefTableBehaviorEnum.valueOf(name);
    }

    public boolean above(CrossRefTableBehaviorEnum target){
        return this.compareTo(target) > 0;
    }

    public boolean below(CrossRefTableBehaviorEnum target){
        return this.compareTo(target) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Only Unused_0 reaches this, since allEnums leaves it out.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(android.content.Context context){
        try {
            String[] list = context.getResources().getStringArray(com.belvalia.pal.R.array.pal_crossreftablebehaviorenum);
            // Indexes the resource array by the code, not by the allEnums position, so
            // UseOldRefTable reads entry 1. A code past the array end falls back to entry 0, and
            // any failure reading the resource gives an empty string.
            return list[index < list.length ? index : 0];
        } catch (Exception ex){
            return "";
        }
    }

}
