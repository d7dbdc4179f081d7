/*
 * Employee lifecycle states New, Active, Suspended, Terminated and Deleted with codes 0 to 4, plus
 * a nested Action enum of six action names. Unlike the placeholder-padded enums, it has no gaps,
 * so every constant is in allEnums, and index(), value() and the constructor argument all
 * coincide.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
  New(0), /**
   * 正常員工
   */
  Active(1), /**
   * 暫停
   */
  Suspended(2), /**
   * 離職
   */
  Terminated(3), Deleted(4),
  ;

  /**
   * Action
   */
  public enum Action {
    New,
    Activate,
    Suspend,
    Resume,
    Terminate,
    Delete,
  }

  public static EmpStateFsm[] getAllEnums() {
    return allEnums;
  }

  private static EmpStateFsm[] allEnums = new EmpStateFsm[] {
      New,
      Active,
      Suspended,
      Terminated,
      Deleted,
  };

  private int index;

  public int value() {
    return ordinal();
  }

  /**
   * Every code from 0 to 4 maps to a constant; any other value, negative or larger, returns null.
   */
  public static EmpStateFsm getEnum(int value) {
    switch (value) {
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

  public static EmpStateFsm getEnum(String name) {
    return valueOf(name);
  }

  private EmpStateFsm(int index) {
    this.index = index;
  }

  public boolean above(EmpStateFsm other) {
    return compareTo(other) > 0;
  }

  public boolean below(EmpStateFsm other) {
    return compareTo(other) < 0;
  }

  public int index() {
    for (int i = 0 ; i < allEnums.length ; ++i) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * With no placeholder, New reads position 0 of the resource array. If the array has fewer than
   * five entries, the later states fall back to the text at position 0.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.ots_empstatefsm);
      if (index < names.length) {
        return names[index];
      }
      else {
        return names[0];
      }
    }
    catch (Exception e) {
    }
    return "";
  }
}
