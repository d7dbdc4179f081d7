/*
 * Provides Hotness and Freshness, codes 1 and 2, after the placeholder Unused_0, with localized
 * labels from the bdd_discotypeenum string array. Lookups run by code, by name and by position in
 * allEnums, and labels fall back to an empty string when the resource read fails.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DiscoTypeEnum  implements L10NEnum{
 	Unused_0(0),
	Hotness(1),
	Freshness(2),
	;

    private int index;

    DiscoTypeEnum(int index){this.index = index;}

    /**
     * Only two entries, so getAllEnumLocalizedName returns a two-element array and index() ranges
     * over 0 and 1.
     */
    private static DiscoTypeEnum[] allEnums = new DiscoTypeEnum[] {
        		DiscoTypeEnum.Hotness,
			DiscoTypeEnum.Freshness,
        
    };

    public static DiscoTypeEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }

        return names;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Maps 1 to Hotness and 2 to Freshness; Unused_0's code 0 and any other value return null.
     */
    public static DiscoTypeEnum getEnum(int value) {
        switch (value){
	        case 1:
	            return Hotness;
	        case 2:
	            return Freshness;
        }
        
        return null;
    }

    public static DiscoTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(DiscoTypeEnum targetValue){
        return this.compareTo(targetValue) > 0;
    }

    public boolean below(DiscoTypeEnum targetValue){
        return this.compareTo(targetValue) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx){
        try {
        	DiscoTypeEnum e = this;

            String[] values = ctx.getResources().getStringArray(R.array.bdd_discotypeenum);

            // Freshness has index field 2 and needs at least three array entries; with only two it
            // gets the label at position 0.
            if(e.index < values.length)
                return values[e.index];
            else
                return values[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
