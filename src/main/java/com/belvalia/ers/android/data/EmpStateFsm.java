/*
 * Lists the employee states, numbered 0 to 4, with localized labels. There are no placeholders and
 * every constant is in allEnums, so value(), index() and the stored number all agree. The nested
 * Action names moves between states, though nothing here maps an action to a state.
 */
package com.belvalia.ers.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {

New(0),

Active(1),

Suspended(2),

Terminated(3),

Deleted(4);

public enum Action {
New,

Activate,

Suspend,

Resume,

Terminate,

Delete
}

private static EmpStateFsm[] allEnums = new EmpStateFsm[]
{
 New,
 Active,
 Suspended,
 Terminated,
 Deleted
};

public static EmpStateFsm[] getAllEnums() {
 return allEnums;
}
private int index;
EmpStateFsm(int index) {
 this.index = index;
}

public int value() {
 return ordinal();
}

/**
 * Every constant resolves; only numbers outside 0 to 4 give null.
 */
public static EmpStateFsm getEnum(int index) {
 switch (index) {

 case 0:
 return New;

 case 1:
 return Active;

 case 2:
 return Suspended;

 case 3:
 return Terminated;

 case 4:
 return Deleted;

 }
 return null;
}

/**
 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for null.
 */
public static EmpStateFsm getEnum(String name) {
 return valueOf(name);
}

public boolean above(EmpStateFsm other){
 return this.compareTo(other) > 0 ? true : false;
}

public boolean below(EmpStateFsm other){
 return this.compareTo(other) < 0 ? true : false;
}

public int index() {
 for (int ii = 0; ii < allEnums.length; ii++) {
   if (allEnums[ii].name().equals(this.name())) {
     return ii;
   }
 }
 throw new RuntimeException("can't find enum index...");
}

@Override
public String toString(Context ctx) {
 String[] choices = null;
 try {
  Resources resources = ctx.getResources();
  choices = resources.getStringArray(R.array.ers_empstatefsm);

  // Terminated reads entry 3 of the array; a failed lookup returns "" instead of throwing.
  return index < choices.length ? choices[index] : choices[0];
 } catch(Exception ex) {
   return "";
 }
}
}
