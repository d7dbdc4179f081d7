/*
 * Localizable enum of tenant user types: a placeholder Unused_0 at position 0, then five real
 * types numbered 1 to 5. Integer codes map both ways through value() and getEnum(int). Display
 * names come from a string-array resource, looked up by the constructor number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserTypeEnum implements L10NEnum {
  Unused_0(0)
  ,Member(1)
  ,Admin(2)
  ,Owner(3)
  ,AppManager(4)
  ,Guest(5)
  ;

  private int index;

  private TenantUserTypeEnum(int index) {
    this.index = index;
  }

  /**
   * Unused_0 is left out of this array, so index() positions run from Member=0 to Guest=4, one
   * less than value().
   */
  private  static TenantUserTypeEnum[] allEnums = {
    Member
    ,Admin
    ,Owner
    ,AppManager
    ,Guest
  };

  public static TenantUserTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] ret = new String[allEnums.length];

    for(int i=0; i < allEnums.length; i++)
      ret[i] = allEnums[i].toString(context);

    return ret;
  }

  /**
   * ordinal() equals the constructor number because the constants are declared in order 0 to 5;
   * for example, Owner gives 3.
   */
  public int value() {
    return ordinal();
  }

  /**
   * Any code outside 1 to 5, including 0 for Unused_0, returns null rather than throwing.
   */
  public static TenantUserTypeEnum getEnum(int value) {
    switch(value) {
      case 1: return Member;
      case 2: return Admin;
      case 3: return Owner;
      case 4: return AppManager;
      case 5: return Guest;
      default: return null;
    }
  }

  public static TenantUserTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(TenantUserTypeEnum obj) {
    return this.compareTo(obj) > 0;
  }

  public boolean below(TenantUserTypeEnum obj) {
    return this.compareTo(obj) < 0;
  }

  /**
   * Searches allEnums by name one entry at a time. Unused_0 is not in allEnums, so calling this on
   * it throws.
   */
  public int index() {
      for(int i=0; i < allEnums.length; i++)
          if (allEnums[i].name().equals(this.name()))
              return i;

      throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] arr = context.getResources().getStringArray(R.array.bdd_tenantusertypeenum);
      // An index past the end falls back to entry 0; for example, Guest (5) with a four-entry
      // array gets arr[0].
      if (index < arr.length)
        return arr[index];
      else
        return arr[0];
    }
    catch(Exception e) {
      return "";
    }
  }
}
