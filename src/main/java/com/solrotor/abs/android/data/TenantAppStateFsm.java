/*
 * Names the states of a tenant app with numeric codes equal to their ordinals, plus a nested
 * Action enum naming the events; no code here links actions to states. Display names come from a
 * string array indexed by code, and allEnums holds the six real states without the code-0
 * placeholder.
 */
package com.solrotor.abs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TenantAppStateFsm implements L10NEnum {
  Unused_0(0),
  New(1),
  Active(2),
  SchemaFailed(3),
  SchemaCreated(4),
  NotifyFailed(5),
  Inactive(6);
  public enum Action {
    SchemaSucceed,
    SchemaFail,
    RetrySchemaSucc,
    NotifySucceed,
    NotifyFail,
    Activate,
    Deactivate
  }

  TenantAppStateFsm(int i) {
    this.index = i;
  }

  public static TenantAppStateFsm[] getAllEnums() {
    return allEnums;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Codes 1 to 6 map to states, e.g. 4 gives SchemaCreated; 0 and any other value give null.
   */
  public static TenantAppStateFsm getEnum(int i) {
    switch(i) {
      case 1:
          return New;
      case 2:
          return Active;
      case 3:
          return SchemaFailed;
      case 4:
          return SchemaCreated;
      case 5:
          return NotifyFailed;
      case 6:
          return Inactive;
      default:
        return null;
    }
  }

  public static TenantAppStateFsm getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(TenantAppStateFsm item) {
    return compareTo(item) > 0;
  }

  public boolean below(TenantAppStateFsm item) {
    return compareTo(item) < 0;
  }

  /**
   * Inactive gives 5 here but 6 from value(), since allEnums starts at New.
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
   * Uses the code, so SchemaFailed reads entry 3; any failure returns an empty string.
   */
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] names = res.getStringArray(R.array.abs_tenantappstatefsm);
      return index < names.length ? names[index] : names[0];
    } catch(Exception ex) {
      return "";
    }
  }

  private int index;
  private static TenantAppStateFsm[] allEnums = new TenantAppStateFsm[] {
    New,
    Active,
    SchemaFailed,
    SchemaCreated,
    NotifyFailed,
    Inactive
  };
}
