/*
 * Lists the states of an event, each with a resource index equal to its ordinal, and converts
 * between states, integers, names and localized labels. Unused_0 fills slot 0 but is left out of
 * allEnums, so getEnum(int) and index() never yield it, while value(), above() and below() follow
 * declaration order.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EventStateFsm implements L10NEnum{
    Unused_0(0),
    Saved(1),
    Cancelled(2),
    Inprogress(3),
    Suspended(4),
    Completed(5),
    Incompleted(6),
    Aborted(7),
    Closed(8),
    ;

    /**
     * Holds only the eight real states; getAllEnums returns this array itself, not a copy, so
     * callers must not write into it.
     */
    private static EventStateFsm[] allEnums = new EventStateFsm[]{
    Saved,
    Cancelled,
    Inprogress,
    Suspended,
    Completed,
    Incompleted,
    Aborted,
    Closed,
    };
       
    public static EventStateFsm[] getAllEnums(){
        return allEnums;    }
    
    private int index;

    
    /**
     * Names the actions on an event; this nested enum holds no link from an action to a state.
     */
    public enum Action{
        Publish,
        Cancel,
        Suspend,
        Resume,
        Complete,
        Incomplete,
        Abort,
        Close,
        Reopen,
    }
    
    
    private EventStateFsm(int index){
        this.index = index;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Maps 1 to 8 to their states; 0 and any other number give null.
     */
    public static EventStateFsm getEnum(int value) {
        switch (value) {
            case 1:
                return Saved;
            case 2:
                return Cancelled;
            case 3:
                return Inprogress;
            case 4:
                return Suspended;
            case 5:
                return Completed;
            case 6:
                return Incompleted;
            case 7:
                return Aborted;
            case 8:
                return Closed;
        }
        return null;
    }

    public static EventStateFsm getEnum(String name) {
        return EventStateFsm.valueOf(name);
    }

    public boolean above(EventStateFsm ese) {
        return this.compareTo(ese) > 0;
    }

    public boolean below(EventStateFsm ese) {
        return this.compareTo(ese) < 0;
    }

    /**
     * Gives the position in allEnums, which is one less than value(): Saved gives 0. Unused_0 is
     * absent from the array, so it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try{
            String[] values = context.getResources().getStringArray(R.array.gbs_eventstatefsm);
            // Picks the label by the constructor index, so Suspended reads slot 4; an index past
            // the array falls back to slot 0, and any failure, such as a missing resource, yields
            // an empty string.
            if(index < values.length){
                return values[index];
            }else{
                return values[0];
            }
        }catch(Exception e){
            return "";
        }
    }

}
