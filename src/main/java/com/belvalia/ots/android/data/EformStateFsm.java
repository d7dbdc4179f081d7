/*
 * Form lifecycle states with integer codes: Drafted 1, InProgress 2 and Closed 9, plus a nested
 * Action enum holding Submit and Close. Placeholders Unused_3 to Unused_8 pad the ordinals so that
 * Closed's ordinal is 9, matching its code, and value() stays correct.
 */
package com.belvalia.ots.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum {
  Unused_0(0), /**
   * 編輯中
   */
  Drafted(1), /**
   * 簽核中
   */
  InProgress(2), Unused_3(3), Unused_4(4), Unused_5(5), Unused_6(6), Unused_7(7), Unused_8(8), /**
   * 結束
   */
  Closed(9),
  ;

  /**
   * Action
   */
  public enum Action {
    Submit,
    Close,
  }

  public static EformStateFsm[] getAllEnums() {
    return allEnums;
  }

  /**
   * Holds only the three live states, so index() gives Drafted 0, InProgress 1 and Closed 2, while
   * value() gives 1, 2 and 9.
   */
  private static EformStateFsm[] allEnums = new EformStateFsm[] {
      Drafted,
      InProgress,
      Closed,
  };

  private int index;

  public int value() {
    return ordinal();
  }

  public static EformStateFsm getEnum(int value) {
    switch (value) {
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

  private EformStateFsm(int index) {
    this.index = index;
  }

  /**
   * Compares declaration order, so Closed.above(InProgress) is true; placeholders also compare by
   * their position.
   */
  public boolean above(EformStateFsm other) {
    return compareTo(other) > 0;
  }

  public boolean below(EformStateFsm other) {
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

  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.ots_eformstatefsm);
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
