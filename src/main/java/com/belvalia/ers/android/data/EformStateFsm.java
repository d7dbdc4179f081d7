/*
 * Lists the e-form lifecycle states with their wire numbers and localized labels. The placeholders
 * Unused_3 to Unused_8 pad the order so that Closed's ordinal is 9, which keeps value() equal to
 * the stored number. The nested Action names the two transitions, and unlike the other enums here
 * this one has no label-list helper.
 */
package com.belvalia.ers.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum {

Unused_0(0),

Drafted(1),

InProgress(2),

Unused_3(3),

Unused_4(4),

Unused_5(5),

Unused_6(6),

Unused_7(7),

Unused_8(8),

Closed(9);

public enum Action {
Submit,

Close
}

private static EformStateFsm[] allEnums = new EformStateFsm[]
{
 Drafted,
 InProgress,
 Closed
};

public static EformStateFsm[] getAllEnums() {
 return allEnums;
}
private int index;
EformStateFsm(int index) {
 this.index = index;
}

public int value() {
 return ordinal();
}

/**
 * Only 1, 2 and 9 resolve; placeholders and unknown numbers give null.
 */
public static EformStateFsm getEnum(int index) {
 switch (index) {

 case 1:
 return Drafted;

 case 2:
 return InProgress;

 case 9:
 return Closed;

 }
 return null;
}

public static EformStateFsm getEnum(String name) {
 return valueOf(name);
}

/**
 * Compares declaration order, so Closed is above InProgress, which is above Drafted.
 */
public boolean above(EformStateFsm other){
 return this.compareTo(other) > 0 ? true : false;
}

public boolean below(EformStateFsm other){
 return this.compareTo(other) < 0 ? true : false;
}

/**
 * Closed sits at position 2 in allEnums while value() gives 9.
 */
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
  choices = resources.getStringArray(R.array.ers_eformstatefsm);

  return index < choices.length ? choices[index] : choices[0];
 } catch(Exception ex) {
   return "";
 }
}
}
