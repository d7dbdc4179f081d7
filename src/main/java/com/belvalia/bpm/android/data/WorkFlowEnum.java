/*
 * Lists the workflow kinds and converts between constants, integers, names and localized labels
 * from the bpm_workflowenum string array resource. Integer conversion rests on declaration order:
 * value() returns the ordinal and getEnum(int) maps 0 and 1 back.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkFlowEnum implements L10NEnum {
  All(0),
  AskForLeave(1),
  ;
  
  /**
   * Position into the localized string array; for both constants it equals the ordinal.
   */
  private int index;
  
  private static WorkFlowEnum[] allEnums = new WorkFlowEnum[] { 
	  All, AskForLeave,
  };

  WorkFlowEnum(int index) {
    this.index = index;
  }
  
  public static WorkFlowEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String retEnums[] = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; ++i) {
      retEnums[i] = allEnums[i].toString(context);
    }

    return retEnums;
  }

  public int value() {
    return ordinal();
  }

  public static WorkFlowEnum getEnum(int value) {
    switch (value) {
      case 0:
        return All;
      case 1:
        return AskForLeave;

    }
    // Any number other than 0 or 1 yields null rather than an exception.
    return null;
  }

  public static WorkFlowEnum getEnum(String value) {
    // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    // null.
    return valueOf(value);
  }

  /**
   * Compares by declaration order, so AskForLeave.above(All) is true.
   */
  public boolean above(WorkFlowEnum wf) {
    return this.compareTo(wf) > 0;
  }

  public boolean below(WorkFlowEnum wf) {
    return this.compareTo(wf) < 0;
  }

  public int index() {
    int i;
    for (i = 0; i < allEnums.length; ++i) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Looks up the label by index; an index past the array's end falls back to the first label, and
   * any exception, such as a missing resource or a null context, yields an empty string.
   */
  @Override
  public String toString(Context context) {
    try {
      String enums[] = context.getResources().getStringArray(R.array.bpm_workflowenum);
      if(index < enums.length) {
        return enums[index];
      }
      else {
        return enums[0];
      }
    }
    catch (Exception e) {
      return "";
    }
  }
}
