/*
 * Employee states New through Deleted with codes 0 to 4. Here allEnums lists every constant in
 * declaration order, so index(), value() and the constructor code all agree. toString(Context)
 * localizes a state, and the nested Action enum names six actions.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {

    New (0),
    Active (1),
    Suspended (2),
    Terminated (3),
    Deleted (4);

    private int index;

    // Prepare the list, otherwise each call to values() will create a copy, this will be caller responibility
    private static EmpStateFsm[] allEnums = {New, Active, Suspended, Terminated, Deleted};
    private EmpStateFsm(int i) { index = i; }

    public static EmpStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        // New gives 0 and Deleted gives 4, the same as the constructor codes.
        return ordinal();
    }

    public static EmpStateFsm getEnum(int value) {
        // Values outside 0 to 4 return null.
        switch (value) {
            case 0: return New;
            case 1: return Active;
            case 2: return Suspended;
            case 3: return Terminated;
            case 4: return Deleted;
            default: return null;
        }
    }

    // There is a valueOf() function in all enum.
    public static EmpStateFsm getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(EmpStateFsm e) {
        // Order follows declaration: Terminated is above Active, and New is below all others.
        return (this.compareTo(e) > 0);
    }

    public boolean below(EmpStateFsm e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        // Since allEnums holds all five constants in order, the result equals the ordinal, e.g.
        // Suspended gives 2.
        for (int i=0; i<allEnums.length; i++)
            if (allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx) {
      try {
        String[] names = ctx.getResources().getStringArray(R.array.lve_empstatefsm);
        // A label array shorter than the index falls back to element 0, which is New's own label;
        // an exception returns "".
        if (index < names.length)
          return names[index];
        else
          return names[0];
      } catch (Exception e) {
        return "";
      }
    }

    public enum Action {
        New,
        Activate,
        Suspend,
        Resume,
        Terminate,
        Delete
    }
}
