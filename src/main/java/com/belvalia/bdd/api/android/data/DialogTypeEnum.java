/*
 * Holds BuddyReq, Feedback and Post with codes 1 to 3, plus Unused_0 at 0, and turns them into
 * localized labels from the bdd_dialogtypeenum string array. Codes convert through value() and
 * getEnum(int), names through getEnum(String), and order checks run through above and below.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DialogTypeEnum  implements L10NEnum{
 	Unused_0(0),
	BuddyReq(1),
	Feedback(2),
	Post(3),
	;

    private int index;

    DialogTypeEnum(int index){this.index = index;}

    /**
     * Order here defines index() and the label list order; Post sits at 2.
     */
    private static DialogTypeEnum[] allEnums = new DialogTypeEnum[] {
        		DialogTypeEnum.BuddyReq,
			DialogTypeEnum.Feedback,
			DialogTypeEnum.Post,
        
    };

    public static DialogTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Fills names[i] from allEnums[i], so the result has three entries that match getAllEnums()
     * position by position.
     */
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

    public static DialogTypeEnum getEnum(int value) {
        switch (value){
	        case 1:
	            return BuddyReq;
	        case 2:
	            return Feedback;
	        case 3:
	            return Post;
        }
        
        return null;
    }

    public static DialogTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * True only when this constant is declared later than targetValue; a null argument makes
     * compareTo throw NullPointerException.
     */
    public boolean above(DialogTypeEnum targetValue){
        return this.compareTo(targetValue) > 0;
    }

    public boolean below(DialogTypeEnum targetValue){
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
        	DialogTypeEnum e = this;

            // Each constant reads the array entry at its index field, so Feedback takes position
            // 2, and position 0 serves only Unused_0 or the fallback.
            String[] values = ctx.getResources().getStringArray(R.array.bdd_dialogtypeenum);

            if(e.index < values.length)
                return values[e.index];
            else
                return values[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
