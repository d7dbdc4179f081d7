/*
 * Lists four install categories whose index field equals their declaration position, so value(),
 * index() and the index field all give the same number, e.g. Organic gives 2 in each. getEnum maps
 * an int or a name back to a constant, and toString(Context) looks the index up in a localized
 * string-array resource.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum InstallCategoryEnum implements L10NEnum {
    /**
     *0
     */
    Others(0),

    /**
     *1
     */
    Ads(1),

    /**
     *2
     */
    Organic(2),

    /**
     *3
     */
    InviteLink(3),
    ;


    /**
     * index() and getAllEnumLocalizedName follow this array's order, so it must stay in
     * declaration order for the numbers to agree.
     */
    private static InstallCategoryEnum[] allEnums = {Others,Ads,Organic,InviteLink};

    private int index;

    InstallCategoryEnum(int index) {
        this.index = index;
    }

    public static InstallCategoryEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];
        for(int i=0;i<allEnums.length;i++) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Any value outside 0 to 3, such as 4 or -1, falls through to null.
     */
    public static InstallCategoryEnum getEnum(int value) {
        switch(value) {
            case 0:
                return Others;
            case 1:
                return Ads;
            case 2:
                return Organic;
            case 3:
                return InviteLink;
        }
        return null;
    }

    public static InstallCategoryEnum getEnum(String name) {
        // valueOf matches the exact constant name and throws IllegalArgumentException for an
        // unknown one.
        return InstallCategoryEnum.valueOf(name);
    }

    public boolean above(InstallCategoryEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(InstallCategoryEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for(int i=0;i<allEnums.length;i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            //get the localized string array
            String[] strArr = context.getResources().getStringArray(R.array.bdd_installcategoryenum);

            //the index field is the position of this enum's name in the string array
            int enumIndex = index;

            // An index beyond the resource array falls back to its first entry; an empty array
            // throws inside the try and yields an empty string.
            if(enumIndex < strArr.length)
                return strArr[enumIndex];
            else
                return strArr[0];
        }
        catch(Exception ex) {
            return "";
        }
    }

}
