/*
 * Translates stored buddy relationship numbers 1 to 6 into constants, compares them by declaration
 * order, and fetches a localized label for each from a string array resource. Unused_0 holds
 * ordinal 0, so each constructor number equals its ordinal and value().
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BuddyStatusEnum implements L10NEnum {

    Unused_0(0),
    MyBuddy(1),
    ExistingUser(2),
    NotUser(3),
    RequestSent(4),
    InvitedMe(5),
    Blocked(6);

    /**
     * Holds the six real states without Unused_0. index() returns positions in this array, so
     * RequestSent, with value 4, has index 3.
     */
    private static BuddyStatusEnum[] allEnums = {MyBuddy,ExistingUser,NotUser,RequestSent,InvitedMe,Blocked};

    private int index;

    private BuddyStatusEnum(int index) {
        this.index = index;
    }

    public static BuddyStatusEnum[] getAllEnums(){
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

    public static BuddyStatusEnum getEnum(int val) {
        switch (val) {
            case 1:
                return MyBuddy;
            case 2:
                return ExistingUser;
            case 3:
                return NotUser;
            case 4:
                return RequestSent;
            case 5:
                return InvitedMe;
            case 6:
                return Blocked;
        }
        // 0 and any number other than 1 to 6 give null.
        return null;
    }

    public static BuddyStatusEnum getEnum(String val) {
        return BuddyStatusEnum.valueOf(val);
    }


    public boolean above(BuddyStatusEnum e) {
        // Declaration order decides, so Blocked is above every other state and MyBuddy is below
        // ExistingUser.
        return (this.compareTo(e) > 0);
    }

    public boolean below(BuddyStatusEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Thrown only for Unused_0.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_buddystatusenum);
            // The entry is picked by constructor number, so Blocked needs a seven-entry array to
            // get entry 6. A shorter array gives entry 0 instead.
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
