/*
 * Defines DomainUserOperationEnum codes 0 to 3, each equal to its ordinal, and converts them to
 * and from ints, names and localized strings from the bdd_domainuseroperationenum array. Unused_0
 * is left out of allEnums and getEnum(int), so getEnum(0) is null and Unused_0.index() throws.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainUserOperationEnum implements L10NEnum {
  
  Unused_0(0),
  Created(1),
  JoinDomain(2),
  LeaveDomain(3);
  private int index;
  private DomainUserOperationEnum(int index) {
    this.index = index;
  }
  private static DomainUserOperationEnum[] allEnums = {
    Created,
    JoinDomain,
  LeaveDomain
  };
  public static DomainUserOperationEnum[] getAllEnums() {
    return allEnums;
  }
  static public String[] getAllEnumLocalizedName(Context context) {
    String[] localizedNames = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i) {
      localizedNames[i] = allEnums[i].toString(context);
    }
    return localizedNames;
  }
  public int value() {
    return ordinal();
  }
  /**
   * Returns null for any number other than 1, 2 or 3.
   */
  public static DomainUserOperationEnum getEnum(int value) {
    switch(value) {
  case 1:
    return Created;
  case 2:
    return JoinDomain;
  case 3:
    return LeaveDomain;
    }
    return null;
  }

  public static DomainUserOperationEnum getEnum(String strValue) {
    return valueOf(strValue);
  }

  public boolean above(DomainUserOperationEnum obj) {return compareTo(obj) > 0;}
  public boolean below(DomainUserOperationEnum obj) {return compareTo(obj) < 0;}

  /**
   * Returns the position in allEnums, which is one less than the code: JoinDomain gives 1 while
   * its value() is 2.
   */
  public int index() {
    for(int i = 0; i < allEnums.length; ++i) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException(
        "can't find enum index...");
  }
  
  /**
   * Looks up by the constructor number, so LeaveDomain reads entry 3 and needs a four-entry array;
   * otherwise it falls back to entry 0. Any failure gives an empty string.
   */
  @Override
  public String toString(Context context) {
      String values[] = null;
      String ret = "";

      try {
          values = context.getResources().getStringArray(R.array.bdd_domainuseroperationenum);
          int vIdx = index;
          if(vIdx < values.length) {
            ret = values[vIdx];
          }
          else {
            ret = values[0];
          }
      }
      catch(Exception e) {
      }

      return ret;
  }

}
