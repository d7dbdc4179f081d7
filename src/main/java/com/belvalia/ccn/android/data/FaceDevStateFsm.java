/*
 * Face device states Init, Registered, Activated and Unregistered, numbered 0 to 3 without gaps,
 * so ordinal, stored number and index() agree and index() never throws. getEnum(int) returns null
 * outside 0 to 3. toString(Context) reads the label at the state's number, falling back to entry
 * 0, or to an empty string on failure.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum FaceDevStateFsm implements L10NEnum {
  Init(0), Registered(1), Activated(2), Unregistered(3);

  private static FaceDevStateFsm[] allEnums = new FaceDevStateFsm[] {
    Init,
    Registered,
    Activated,
    Unregistered,
  };

  public static FaceDevStateFsm[] getAllEnums() {
    return allEnums;
  }

  FaceDevStateFsm(int index) {
    this.index = index;
  }

  private int index;

  public int index() {
    int ret = 0;
    for(int i = 0; i < allEnums.length; ++i) {
      if(allEnums[i].name().equals(name())) {
        ret = i;
        break;
      }

      if(i >= allEnums.length - 1)
        throw new RuntimeException("can't find enum index...");
    }

    return ret;
  }
  public int value() {
    return ordinal();
  }

  public static FaceDevStateFsm getEnum(int value) {
    FaceDevStateFsm enumValue = null;

    switch(value) {
      case 0:
        enumValue = Init;
        break;
      case 1:
        enumValue = Registered;
        break;
      case 2:
        enumValue = Activated;
        break;
      case 3:
        enumValue = Unregistered;
        break;
    }

    return enumValue;
  }

  public static FaceDevStateFsm getEnum(String str) {
    return FaceDevStateFsm.valueOf(str);
  }


  /**
   * Compares declaration order only: Unregistered is above every other state.
   */
  public boolean above(FaceDevStateFsm objct) {
    return compareTo(objct) > 0;
  }

  public boolean below(FaceDevStateFsm objct) {
    return compareTo(objct) < 0;
  }

  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_facedevstatefsm);
      int limit = index < localizedNames.length ? index : 0;
      return localizedNames[limit];
    } catch(Exception ex) {
    }

    return "";
  }

  /**
   * Four action names; no code here ties them to transitions between the states.
   */
  public static enum Action {
    Register,
    Activate,
    Deregister,
    Expire,
  };
}
