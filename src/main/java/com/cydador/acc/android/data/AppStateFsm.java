/*
 * Enumerates the states of an app, each carrying a number that picks its localized label from a
 * string array resource; getEnum converts a stored number or name back to a constant, and allEnums
 * lists the four real states without Unused_0.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppStateFsm implements L10NEnum {
    Unused_0(0),
    New(1),
    Testing(2),
    Online(3),
    Offline(4); 

    private static AppStateFsm[] allEnums =
        new AppStateFsm[] { New,
                            Testing,
                            Online,
                            Offline };
    
    private int index;
    
    AppStateFsm(int value){
        this.index = value;
    }

    public static AppStateFsm[] getAllEnums() {
        return allEnums;
    }
    
    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 to 4 give a state; 0 and any other number return null.
     */
    public static AppStateFsm getEnum(int value) {
        AppStateFsm varsTP;
        switch (value){
        case 1: varsTP = New; break;
        case 2: varsTP = Testing; break;
        case 3: varsTP = Online; break;
        case 4: varsTP = Offline; break;            
        default:
            varsTP = null;
        }
        
        return varsTP;
    }

    public static AppStateFsm getEnum(String value) {

        return Enum.valueOf(AppStateFsm.class, value);
    }

    /**
     * Compares by declaration order, so Online.above(Testing) is true and Testing.above(Online) is
     * false.
     */
    public boolean above(AppStateFsm value) {
        return this.compareTo(value) > 0;
    }

    public boolean below(AppStateFsm value) {
        return this.compareTo(value) < 0;
    }

    /**
     * Position in allEnums: New is 0 and Offline is 3; Unused_0 is not listed, so it reaches the
     * throw.
     */
    public int index() {
        for (int idx = 0; idx < allEnums.length; idx++) {
            if (allEnums[idx].name().equals(this.name()))
                return idx;
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try{
            String[] attrsVal = context.getResources().getStringArray(R.array.acc_appstatefsm);
            // An index past the array end falls back to entry 0, and a missing resource or empty
            // array yields "" through the catch.
            return (this.index < attrsVal.length)? attrsVal[this.index] : attrsVal[0];
        }catch(Exception e){
            return "";
        }
    }

    public enum Action {
        SwitchTest,
        SwitchOn,
        SwitchOff,
        ReNew
    }
}
