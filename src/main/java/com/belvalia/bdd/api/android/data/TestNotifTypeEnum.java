/*
 * Localizable enum of test notification types: a placeholder Unused_0 at position 0, then SMS,
 * Email and OTP_Email numbered 1 to 3. Numeric codes round-trip through value() and getEnum(int).
 * Labels are read from a string-array resource by constructor number.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TestNotifTypeEnum implements L10NEnum {
  Unused_0(0)
  ,SMS(1)
  ,Email(2)
  ,OTP_Email(3)
  ;

  private int index;

  private TestNotifTypeEnum(int index) {
    this.index = index;
  }

  /**
   * Holds only the three real types. index() returns positions in this array, so SMS gives 0 while
   * its value() gives 1.
   */
  private  static TestNotifTypeEnum[] allEnums = {
    SMS
    ,Email
    ,OTP_Email
  };

  public static TestNotifTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] ret = new String[allEnums.length];

    for(int i=0; i < allEnums.length; i++)
      ret[i] = allEnums[i].toString(context);

    return ret;
  }

  public int value() {
    return ordinal();
  }

  public static TestNotifTypeEnum getEnum(int value) {
    switch(value) {
      case 1: return SMS;
      case 2: return Email;
      case 3: return OTP_Email;
      default: return null;
    }
  }

  /**
   * valueOf needs the exact constant name, such as "OTP_Email". Any other string throws
   * IllegalArgumentException.
   */
  public static TestNotifTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(TestNotifTypeEnum obj) {
    return this.compareTo(obj) > 0;
  }

  public boolean below(TestNotifTypeEnum obj) {
    return this.compareTo(obj) < 0;
  }

  public int index() {
      for(int i=0; i < allEnums.length; i++)
          if (allEnums[i].name().equals(this.name()))
              return i;

      throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] arr = context.getResources().getStringArray(R.array.bdd_testnotiftypeenum);
      // OTP_Email's index 3 needs at least four array entries; with a shorter array it falls back
      // to arr[0]. Any lookup failure returns "".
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
