/*
 * Lists the operations an app log entry can record, each carrying a number that picks its
 * localized label from a string array resource; getEnum turns a stored number or name back into a
 * constant, and allEnums holds the eight real operations without Unused_0.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppOperationEnum implements L10NEnum {
    Unused_0(0),
    Create(1),
    Delete(2),
    MarkDeleted(3),
    MarkUndeleted(4),
    SwitchOn(5),
    SwitchOff(6),
    SwitchTest(7),
    SwitchNew(8); 

    /**
     * Unused_0 is left out, so it never appears in getAllEnums or localized listings, and index()
     * throws for it.
     */
    private static AppOperationEnum[] allEnums =
        new AppOperationEnum[] { Create,
                                 Delete,
                                 MarkDeleted,
                                 MarkUndeleted,
                                 SwitchOn,
                                 SwitchOff,
                                 SwitchTest,
                                 SwitchNew };
    
    private int index;
    
    AppOperationEnum(int value){
        this.index = value;
    }

    public static AppOperationEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] allEnumNames = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++){
        	allEnumNames[i] = allEnums[i].toString(context);
        }
        
        return allEnumNames;
    }
    
    /**
     * Returns the ordinal, which equals the constructor number for every constant because they are
     * declared in order 0 to 8.
     */
    public int value() {
        return this.ordinal();
    }

    /**
     * Only 1 to 8 map to a constant; 0 and any other number give null, so Unused_0 cannot be
     * obtained this way.
     */
    public static AppOperationEnum getEnum(int value) {
        AppOperationEnum varsTP;
        switch (value){
        case 1: varsTP = Create; break;
        case 2: varsTP = Delete; break;
        case 3: varsTP = MarkDeleted; break;
        case 4: varsTP = MarkUndeleted; break;
        case 5: varsTP = SwitchOn; break;
        case 6: varsTP = SwitchOff; break;
        case 7: varsTP = SwitchTest; break;
        case 8: varsTP = SwitchNew; break;            
        default:
            varsTP = null;
        }
        
        return varsTP;
    }

    public static AppOperationEnum getEnum(String value) {

        return Enum.valueOf(AppOperationEnum.class, value);
    }

    public boolean above(AppOperationEnum value) {
        return this.compareTo(value) > 0;
    }

    public boolean below(AppOperationEnum value) {
        return this.compareTo(value) < 0;
    }

    /**
     * Gives the position in allEnums, so Create is 0 and SwitchNew is 7, one less than value().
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
            String[] attrsVal = context.getResources().getStringArray(R.array.acc_appoperationenum);
            // SwitchOn has index 5: a nine-entry array gives entry 5, a four-entry array falls
            // back to entry 0; an empty array or missing resource ends in the catch and yields "".
            return (this.index < attrsVal.length)? attrsVal[this.index] : attrsVal[0];
        }catch(Exception e){
            return "";
        }
    }
    
}
