/*
 * Names the lifecycle states of a tenant with numeric codes equal to their ordinals, plus a nested
 * Action enum listing event names with no mapping to states in this code. Code 5 is held by a
 * placeholder, so the codes jump from Terminated at 4 to Failed at 6.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TenantStateFsm implements L10NEnum {
  Unused_0(0),
  New(1),
  Active(2),
  Suspended(3),
  Terminated(4),
  /**
   * Holds code 5 so Failed keeps 6: getEnum(5) gives null and allEnums leaves it out, like
   * Unused_0.
   */
  Unused_5(5),
  Failed(6);
  public enum Action {
    Approve,
    Activate,
    Fail,
    Terminate,
    Suspend,
    Resume
  }

  TenantStateFsm(int i) {
    this.index = i;
  }

  public static TenantStateFsm[] getAllEnums() {
    return allEnums;
  }

  public int value() {
    return ordinal();
  }

  public static TenantStateFsm getEnum(int i) {
    switch(i) {
      case 1:
          return New;
      case 2:
          return Active;
      case 3:
          return Suspended;
      case 4:
          return Terminated;
      case 6:
          return Failed;
      default:
        return null;
    }
  }

  public static TenantStateFsm getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(TenantStateFsm item) {
    return compareTo(item) > 0;
  }

  public boolean below(TenantStateFsm item) {
    return compareTo(item) < 0;
  }

  /**
   * With both placeholders absent from allEnums, Failed gives 4 here against 6 from value().
   */
  public int index() {
    for(int i = 0; i < allEnums.length; i++) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Failed reads entry 6, so the array needs at least seven entries to reach it; a shorter one
   * falls back to entry 0.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_tenantstatefsm);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TenantStateFsm[] allEnums = new TenantStateFsm[] {
    New,
    Active,
    Suspended,
    Terminated,
    Failed
  };
}
