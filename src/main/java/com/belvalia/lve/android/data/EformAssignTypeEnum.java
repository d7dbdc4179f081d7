/*
 * Two assignment types, Auto and Manual, with numeric codes 1 and 2. The codes map to constants
 * through getEnum(int) and back through value(). toString(Context) gives a localized label from a
 * string array, and index() gives the position in the shared allEnums list, which leaves out the
 * Unused_0 placeholder.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum {

    Unused_0 (0),
    Auto (1),
    Manual (2);

    private int index;

    // Prepare the list, otherwise each call to values() will create a copy, this will be caller responibility
    private static EformAssignTypeEnum[] allEnums = {Auto, Manual};
    private EformAssignTypeEnum(int i) { index = i; }

    public static EformAssignTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
            names[i] = allEnums[i].toString(ctx);
        return names;
    }

    public int value() {
        // The ordinal equals the constructor code because Unused_0 holds ordinal 0; for example,
        // Manual gives 2.
        return ordinal();
    }

    public static EformAssignTypeEnum getEnum(int value) {
        // Any code other than 1 or 2, including 0, returns null.
        switch (value) {
            case 1: return Auto;
            case 2: return Manual;
            default: return null;
        }
    }

    // There is a valueOf() function in all enum.
    public static EformAssignTypeEnum getEnum(String name) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(name);
    }

    public boolean above(EformAssignTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(EformAssignTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        // The position is counted in allEnums, not by the constructor code: Auto gives 0 and
        // Manual gives 1. Unused_0 is not in the list, so it throws.
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
      try {
        String[] names = ctx.getResources().getStringArray(R.array.lve_eformassigntypeenum);
        // The label is looked up by constructor code (Auto takes element 1); a code past the array
        // end falls back to element 0, and a resource failure returns "".
        if (index < names.length)
          return names[index];
        else
          return names[0];
      } catch (Exception e) {
        return "";
      }
    }
}
