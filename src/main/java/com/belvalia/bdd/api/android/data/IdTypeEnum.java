/*
 * Lists two identifier kinds after a zero placeholder, maps integer codes to constants, and maps
 * constants to localized labels read from a string-array resource. Each constructor code equals
 * its declaration position, so value() returning ordinal() agrees with getEnum(int). The
 * placeholder is left out of allEnums, so the shared list, the localized names and index() cover
 * only User and Group.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum IdTypeEnum implements L10NEnum {
Unused_0(0), // The placeholder for integer enum value = 0.
User(1), // 使用者
Group(2); // 群組

    /**
     * Code passed to the constructor; toString(Context) uses it as the position in the resource
     * array.
     */
    private int index;

    private IdTypeEnum(int index) {
        this.index = index;
    }
   
    private static IdTypeEnum allEnums[] = 
    {
        User,
        Group
    };

    /**
     * Returns the same array instance on every call, without Unused_0, in the order that
     * getAllEnumLocalizedName follows.
     */
    public static IdTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String list[] = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
              list[i] = allEnums[i].toString(ctx);
        }

        return list;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Only 1 and 2 match; any other code, including 0 for the placeholder, returns null.
     */
    public static IdTypeEnum getEnum(int idx) {
        switch (idx) {
              case 1: return User;
              case 2: return Group;
        }

        return null;
    }

    public static IdTypeEnum getEnum(String value) {
        return IdTypeEnum.valueOf(value);
    }

    /**
     * Compares declaration order, so Group.above(User) is true and User.above(User) is false; a
     * null argument throws NullPointerException.
     */
    public boolean above(IdTypeEnum l) {
        if (this.compareTo(l) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public boolean below(IdTypeEnum l) {
        if (this.compareTo(l) < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    // position of this constant within allEnums
    public int index() {
        // For Group this gives 1, one less than its code, because the placeholder is absent from
        // allEnums; Unused_0 is never found and reaches the throw.
        for (int i=0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * Reads the label at the constant's code, so Group takes element 2. If the array has only two
     * entries it falls back to element 0. Any failure, such as a missing resource or an empty
     * array, yields an empty string.
     */
    public String toString(Context ctx) {
        try {
            Resources res = ctx.getResources();
            String[] clsName = res.getStringArray(R.array.bdd_idtypeenum);

            if (index < clsName.length) {
                return clsName[index];
            }
            else {
                return clsName[0]; // 不要回傳 null
            }
        }
        catch(Exception e) {
            return "";
        }
    }

}
