/*
 * Localizable enum of charge kinds whose stored index matches declaration order. Numbers come in
 * through getEnum(int), names through getEnum(String), and display labels come from the
 * bdd_chargetypeenum string array read by toString(Context) at that index. Only the three listed
 * constants appear in allEnums.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChargeTypeEnum implements L10NEnum {
  Unused_0(0),
  CreditCard(1),
  MoneyTransfer(2),
  Others(3),;

  private int index = 0;
  private ChargeTypeEnum(int i) {
    this.index = i;
  }


  private static ChargeTypeEnum[] allEnums = new ChargeTypeEnum[] {
    CreditCard,
    MoneyTransfer,
    Others,
    };
  public static ChargeTypeEnum[] getAllEnums() {
    return allEnums;
  }
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumDisplayNames = new String[allEnums.length];
    for (int i=0;i<allEnums.length;i++) {
      enumDisplayNames[i] = allEnums[i].toString(context);
    }
    return enumDisplayNames;
  }


  public int value() {
    return this.ordinal();
  }

  /**
   * Accepts only 1 to 3; 0 or any other number returns null rather than Unused_0, so callers must
   * check for null.
   */
  public static ChargeTypeEnum getEnum(int i) {
    switch(i) {
    case 1: return CreditCard;
    case 2: return MoneyTransfer;
    case 3: return Others;

    default: return null;
    }
  }

  /**
   * Needs the exact constant name, because valueOf throws IllegalArgumentException for text such
   * as "creditcard" and NullPointerException for null.
   */
  public static ChargeTypeEnum getEnum(String s) {
    return ChargeTypeEnum.valueOf(s);
  }
  public boolean above(ChargeTypeEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(ChargeTypeEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

  public int index() {
    for (int i=0;i<allEnums.length;i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_chargetypeenum);
      // An index past the end of the array falls back to entry 0.
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
