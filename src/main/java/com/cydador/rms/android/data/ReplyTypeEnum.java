/*
 * Maps invitation reply codes 0 to 3 (NotReply, Yes, Maybe, No) to constants and to labels from
 * the rms_replytypeenum array. Unlike the other enums here it has no Unused slot. NotReply is code
 * 0 and is included in allEnums, so index(), value() and the code all agree.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReplyTypeEnum implements L10NEnum{
    NotReply(0),
    Yes(1),
    Maybe(2),
    No(3)
    ;

    private static ReplyTypeEnum[] allEnums = {
        NotReply, Yes, Maybe, No
    };

    private int index;

    private ReplyTypeEnum(int index){
        this.index = index;
    }

    public static ReplyTypeEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] retval = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            retval[i] = allEnums[i].toString(context);
        }

        return retval;
    }

    public int value(){
        return this.ordinal();
    }

    /**
     * Covers every constant, so null comes only from codes outside 0 to 3.
     */
    public static ReplyTypeEnum getEnum(int value){
        switch(value){ 
            case 0:
                return ReplyTypeEnum.NotReply;
            case 1:
                return ReplyTypeEnum.Yes;
            case 2:
                return ReplyTypeEnum.Maybe;
            case 3:
                return ReplyTypeEnum.No;
            default: 
                return null;
        }
    }

    public static ReplyTypeEnum getEnum(String value){
        return ReplyTypeEnum.valueOf(value);
    }

    /**
     * Maybe is above Yes, and No is above every other constant.
     */
    public boolean above(ReplyTypeEnum other){
        return compareTo(other)>0;
    }
    public boolean below(ReplyTypeEnum other){
        return compareTo(other)<0;
    }
    /**
     * The search over allEnums returns the ordinal for every constant, e.g. Maybe gives 2, so no
     * current constant reaches the throw.
     */
    public int index() {
        for(int i=0; i<allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] nameList =  context.getResources().getStringArray(R.array.rms_replytypeenum);

            // Index 0 is a real entry here, so an out-of-range index falls back to the NotReply
            // label.
            if(index < nameList.length) {
                return nameList[index];
            } else {
                return nameList[0];
            }
        } catch(Exception e) {
            return "";
        }
    }
}
