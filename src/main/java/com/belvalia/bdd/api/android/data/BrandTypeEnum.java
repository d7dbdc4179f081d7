package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Enum of BrandType 
 */
public enum BrandTypeEnum implements L10NEnum {
    /**
     * Each constant is declared in the same position as its number, so ordinal() equals the
     * constructor index. Adding or reordering constants breaks value(), getEnum(int) and
     * toString(Context) together.
     */
    Unused_0(0),
    BelvaLia(1),
    WorkDo(2),
    Both(3),
    ;

    /**
     * Unused_0 is left out of this list, so it is not offered by getAllEnums() or the localized
     * name list, and index() throws for it.
     */
    private static BrandTypeEnum[] allEnums = new BrandTypeEnum[] {
       BelvaLia,
       WorkDo,
       Both,
       };
    public static BrandTypeEnum[] getAllEnums() {
        return allEnums;
    }
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] result = new String[allEnums.length];
        for (int idx = 0; idx < allEnums.length; ++idx) {
            result[idx] = allEnums[idx].toString(ctx);
        }
        return result;
    }

    private int index;

    /**
     * constructor
     */
    BrandTypeEnum(int index) {
        this.index = index;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 to 3 map to a constant. 0 and any other number give null, so callers must check.
     */
    public static BrandTypeEnum getEnum(int value) {
        switch (value) {
            case 1:
                return BelvaLia;
            case 2:
                return WorkDo;
            case 3:
                return Both;
            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static BrandTypeEnum getEnum(String name) {
        return BrandTypeEnum.valueOf(name);
    }

    /**
     * Test if this.value() is above param enum
     * @param e1
     * @return true if this.value() is above param enum or false otherwise
     */
    public boolean above(BrandTypeEnum e1) {
        // Compares by declaration order. For example, Both.above(WorkDo) is true because 3 > 2.
        return (this.compareTo(e1) > 0);
    }
    
    /**
     * Test if this.value() is below param enum
     * @param e1
     * @return true if this.value() is below param enum or false otherwise
     */
    public boolean below(BrandTypeEnum e1) {
        return (this.compareTo(e1) < 0);
    }

    /**
     * Position in allEnums, not the stored number: BelvaLia gives 0, WorkDo 1 and Both 2.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        //This statement should never be executed...
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * return the corresponding locale enum string to java client
     * @return string of the enum
     */
    @Override
    public String toString(Context ctx) {
        try {
            String[] values =
                ctx.getResources().getStringArray(R.array.bdd_brandtypeenum);
            // The array is read by the stored number, so Unused_0 takes slot 0 and BelvaLia slot 1.
            // An index past the end falls back to slot 0. An empty array or a resource error makes
            // this return "".
            return (index < values.length) ? values[index] : values[0];
        }
        catch(Exception e) {
            return "";
        }
    }
}
