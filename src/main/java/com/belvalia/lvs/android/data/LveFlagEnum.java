/*
 * Leave request flags as an enum whose constants carry a position into a localized string array.
 * getEnum(int) and value() convert to and from stored integers, and toString(Context) looks up
 * display names in Android resources. The allEnums list leaves out Unused_0 and backs getAllEnums,
 * getAllEnumLocalizedName and index().
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * LveFlagEnum: 請假單：標記
 */
public enum LveFlagEnum implements L10NEnum {
    Unused_0(0),
    Advance(1), // ;預先請假
    Escalate(2), // ;啟動升級
    Long(3), // ;長假
    Post(4), // ;補請假
    Urgent(5); // ;急假
    /**
     * Set from the constructor argument and used only as the position in the resource array; for
     * each constant here it equals the ordinal.
     */
    private int index = 0;

    private LveFlagEnum(int index) {
        this.index = index;
    }
    
    private static LveFlagEnum[] allEnums = { Advance,
Escalate,
Long,
Post,
Urgent
};

    public static LveFlagEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++){
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Maps 1 to 5 onto Advance through Urgent; 0 and any other value return null.
     */
    public static LveFlagEnum getEnum(int v) {
        switch (v) {
        case 1: return Advance;

        case 2: return Escalate;

        case 3: return Long;

        case 4: return Post;

        case 5: return Urgent;
        }
        return null;
    }

    public static LveFlagEnum getEnum(String v) {
        return LveFlagEnum.valueOf(v);
    }

    public boolean above(LveFlagEnum anotherEnum) {
        return this.compareTo(anotherEnum) > 0;
    }

    public boolean below(LveFlagEnum anotherEnum) {
        return this.compareTo(anotherEnum) < 0;
    }
    
    /**
     * Position in allEnums, one below the ordinal: Post (4) gives 3, while Unused_0 is absent and
     * reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        // It's not possible
        throw new RuntimeException("can't find enum index...");
    }

    /**
     * get L10N string
     * @param context
     * @return
     */
    @Override
public String toString(Context context){
        try{
            String[] l10nsArray = context.getResources().getStringArray(R.array.lvs_lveflagenum);
            // Falls back to element 0 when the array is shorter than index; any exception while
            // loading returns an empty string.
            if(index < l10nsArray.length){
                return l10nsArray[index];
            }else{
                return l10nsArray[0];
            }
        }catch(Exception ex){
            return "";
        }
    }
}
