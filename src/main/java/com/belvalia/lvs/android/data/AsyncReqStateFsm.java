/*
 * Enumerates the states of an asynchronous request with a number, a localized label and an order.
 * value() returns the ordinal, which equals each constant's constructor argument. getEnum(int)
 * maps 0 to 4 back to a constant and returns null for any other number.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AsyncReqStateFsm implements L10NEnum {
    Pending(0),
    Processing(1),
    Completed(2),
    Failed(3),
    Cancelled(4);
    private int index;
    private AsyncReqStateFsm(int index){
        this.index = index;
    }

    private static AsyncReqStateFsm[] allEnums = {
        Pending,
        Processing,
        Completed,
        Failed,
        Cancelled,
    };

    public static AsyncReqStateFsm[] getAllEnums() {
        return allEnums;
    }
        public int value(){
            return this.ordinal();
    }
     
        public static AsyncReqStateFsm getEnum(int value){
            switch(value){
             
                case 0:
                    return Pending;
                case 1:
                    return Processing;
                case 2:
                    return Completed;
                case 3:
                    return Failed;
                case 4:
                    return Cancelled;
            }
            return null;
        }
     
        public static AsyncReqStateFsm getEnum(String name) {
            // Enum.valueOf throws IllegalArgumentException for an unknown name and
            // NullPointerException for null.
            return valueOf(name);
        }


    /**
     * Compares by declaration order: Failed.above(Completed) is true because 3 > 2.
     */
    public boolean above(AsyncReqStateFsm asyncreqstatefsm){
        return this.compareTo(asyncreqstatefsm) > 0;
    }
    public boolean below(AsyncReqStateFsm asyncreqstatefsm){
        return this.compareTo(asyncreqstatefsm) < 0;
    }

    /**
     * Position in allEnums found by name; here it equals value() because allEnums lists every
     * constant in declaration order.
     */
    public int index() {
        for(int i = 0; i < allEnums.length ; i++){
            if(allEnums[i].name().equals(this.name())){
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }


    public static enum Action {
        Start,
        Reset,
        Succeed,
        Fail,
        Cancel,
        ;
    }

    @Override
    public String toString(Context ctx) {
        String temp = "";
        try {
            String[] array = ctx.getResources().getStringArray(R.array.lvs_asyncreqstatefsm);
            // An index past the array's end falls back to the first label. An empty array or a
            // missing resource throws, the catch swallows it and "" is returned.
            temp = index < array.length ? array[index] : array[0];
        } catch (Exception e) {
        }
        return temp;
    }
}
