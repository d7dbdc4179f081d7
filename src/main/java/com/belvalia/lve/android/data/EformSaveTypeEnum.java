/*
 * Two save types, Draft and Submit, with codes 1 and 2. getEnum(int) and value() convert between
 * code and constant; toString(Context) reads a localized label from lve_eformsavetypeenum.
 * allEnums holds only the real types, so getAllEnums and getAllEnumLocalizedName return them in
 * the order Draft, Submit.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum {

    Unused_0 (0),
    Draft (1),
    Submit (2);

    private int index;

    // Prepare the list, otherwise each call to values() will create a copy, this will be caller responibility
    private static EformSaveTypeEnum[] allEnums = {Draft, Submit};
    private EformSaveTypeEnum(int i) { index = i; }

    public static EformSaveTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] names = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
            names[i] = allEnums[i].toString(ctx);
        return names;
    }

    public int value() {
        // Matches the code given to the constructor; for example, Submit has ordinal 2.
        return ordinal();
    }

    public static EformSaveTypeEnum getEnum(int value) {
        // Codes other than 1 and 2 yield null, so callers must check for null.
        switch (value) {
            case 1: return Draft;
            case 2: return Submit;
            default: return null;
        }
    }

    // There is a valueOf() function in all enum.
    public static EformSaveTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(EformSaveTypeEnum e) {
        // Comparison follows declaration order: Submit is above Draft.
        return (this.compareTo(e) > 0);
    }

    public boolean below(EformSaveTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        // Draft gives 0 and Submit gives 1; Unused_0 throws because allEnums does not contain it.
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
      try {
        String[] names = ctx.getResources().getStringArray(R.array.lve_eformsavetypeenum);
        // Index 2 selects the third string for Submit; a short array falls back to its first
        // element, and any exception gives "".
        if (index < names.length)
          return names[index];
        else
          return names[0];
      } catch (Exception e) {
        return "";
      }
    }
}
