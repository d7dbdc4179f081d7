/*
 * Lists the five employee states in a fixed order and converts between them and ints, names and
 * localized labels; the nested Action enum names the moves between states.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
  New (0)
, Active (1)
, Suspended (2)
, Terminated (3)
, Deleted (4)
;
  /**
   * Each constant's index matches its ordinal, 0 to 4, so value(), index() and this field give the
   * same number.
   */
  private int index;
  
  EmpStateFsm(int index) {
    this.index = index;
  }

  private static EmpStateFsm[] allEnums = EmpStateFsm.values();
  public static EmpStateFsm[] getAllEnums(){
    return allEnums;
  }

  public int value() {
    return this.ordinal();
  }
  
  /**
   * Any int outside 0 to 4, such as -1 or 7, gets null rather than an exception.
   */
  public static EmpStateFsm getEnum(int idx) {
    switch(idx) {
      case 0: {
        return EmpStateFsm.New;
      }
      case 1: {
        return EmpStateFsm.Active;
      }
      case 2: {
        return EmpStateFsm.Suspended;
      }
      case 3: {
        return EmpStateFsm.Terminated;
      }
      case 4: {
        return EmpStateFsm.Deleted;
      }
    }
    return null;
  }

  public static EmpStateFsm getEnum(String val) {
    return EmpStateFsm.valueOf(val);
  }
  
  /**
   * Comparison follows declaration order: Terminated.above(Active) is true because 3 > 1.
   */
  public boolean above(EmpStateFsm anotherEnum) {
    boolean result = this.compareTo(anotherEnum) > 0;
    return result;
  }
  
  public boolean below(EmpStateFsm anotherEnum) {
    boolean result = this.compareTo(anotherEnum) < 0;
    return result;
  }
  
  public int index() {
    int idx = -1;
    for (int i = 0; i < allEnums.length; i++) {
      boolean eq = allEnums[i].name().equals(this.name());
      if (eq) {
        idx = i;
        break;
      }
    }
    
    if (idx < 0) {
      throw new RuntimeException("can't find enum index...");
    }
    
    return idx;
  }
  public static enum Action {
    New,
    Activate,
    Suspend,
    Resume,
    Terminate,
    Delete,
  }

  @Override
  public String toString(Context context) {
    // Any failure while reading the array, including an empty array making labels[0] throw, yields
    // an empty string.
    try {
      String[] labels = context.getResources().getStringArray(R.array.hrs_empstatefsm);
      // fall back to the first label when the array has no entry for this state
      if (this.index < labels.length) {
        return labels[this.index];
      }
      return labels[0];
    } catch (Exception e) {
      return "";
    }
  }
}
