/*
 * Converts stored chat permission numbers 1 to 3 into constants and back, and reads each
 * constant's localized label from a string array resource. Unused_0 holds ordinal 0, so stored
 * numbers, constructor numbers and value() all match.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChatAuthorityEnum implements L10NEnum {

    Unused_0(0),
    AllowAll(1),
    DenyAll(2),
    // owner and admin chat.
    OwnerAdmin(3);

    /**
     * getAllEnums() returns this array itself. index() gives positions in it, so OwnerAdmin has
     * index 2 even though its value is 3.
     */
    private static ChatAuthorityEnum[] allEnums = {AllowAll,DenyAll,OwnerAdmin};

    private int index;

    private ChatAuthorityEnum(int index) {
        this.index = index;
    }

    public static ChatAuthorityEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0;i<allEnums.length;++i){
            result[i]=allEnums[i].toString(context);
        }
        return result;
    }

    public int value() {
        return ordinal();
    }

    public static ChatAuthorityEnum getEnum(int val) {
        switch (val) {
            case 1:
                return AllowAll;
            case 2:
                return DenyAll;
            case 3:
                return OwnerAdmin;
        }
        // Zero or any number outside 1 to 3 returns null.
        return null;
    }

    public static ChatAuthorityEnum getEnum(String val) {
        return ChatAuthorityEnum.valueOf(val);
    }


    public boolean above(ChatAuthorityEnum e) {
        // The order follows declaration, not how broad the permission is, so OwnerAdmin is above
        // both DenyAll and AllowAll.
        return (this.compareTo(e) > 0);
    }

    public boolean below(ChatAuthorityEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Reached only by Unused_0.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_chatauthorityenum);
            // The constructor number indexes the array, so DenyAll reads entry 2. OwnerAdmin needs
            // four entries to avoid falling back to entry 0.
            if(index<resultArray.length)
                return resultArray[index];
            else
                return resultArray[0];
        }catch(Exception e){
            // missing resources yield an empty name
        }
        return "";
    }
}
