/*
 * Lists task actions with numeric codes 1 to 3 plus a placeholder at 0, and converts between
 * codes, names, list positions and localized labels read from a string-array resource.
 * getAllEnums, getAllEnumLocalizedName and index() use a three-entry list that leaves out
 * Unused_0, while value(), getEnum(int) and toString(Context) use the 0-to-3 codes.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

@SuppressWarnings("serial")
public enum TaskActionEnum implements L10NEnum{
  Unused_0(0),
  Complete(1),
  Resume(2),
  Update(3);

  /**
   * Position in this array is what index() returns: Complete 0, Resume 1, Update 2.
   */
  private static TaskActionEnum[] allEnums = new TaskActionEnum[] {
    Complete,
    Resume,
    Update
  };

  private TaskActionEnum(int i) {
    index = i;
  }

  public static TaskActionEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] ret = new String[allEnums.length];
    String tmp;
    for (int i = 0; i < allEnums.length; i++) {
      tmp = allEnums[i].toString(context);
      ret[i] = tmp;
    }

    return ret;
  }

  public int value() {
    return (ordinal());
  }

  public static TaskActionEnum getEnum(int value) {
    // Unused_0's code 0 has no case here, so getEnum(0) returns null like any unknown code.
    switch(value) {
      case 1: return Complete;
      case 2: return Resume;
      case 3: return Update;
      default: return null; // null for unknown
    }
  }

  public static TaskActionEnum getEnum(String value) {
    // valueOf needs the exact constant name and throws IllegalArgumentException for any other.
    return TaskActionEnum.valueOf(value);
  }
  
  public boolean above(TaskActionEnum comp) {
    return this.compareTo(comp)>0 ? true : false;
  }
  
  public boolean below(TaskActionEnum comp) {
    return this.compareTo(comp)<0 ? true : false;
  }

  private int index = 0;

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }

    // Reached only for Unused_0, the one constant absent from allEnums.
    throw new RuntimeException("can't find enum index...");
  }
  
  @Override  
  public String toString(Context context) {
    try {
      String[] ls = context.getResources().getStringArray(R.array.bdt_taskactionenum);
      // Uses the constructor code, not index(): Complete reads entry 1 of the array. A code past
      // the end falls back to entry 0, and an empty array or missing resource ends in the catch
      // and returns an empty string.
      if (index < ls.length) {
        return ls[index];
      } else {
        return ls[0];
      }
    } catch (Exception ex) {
      return "";
    }
  }
}
