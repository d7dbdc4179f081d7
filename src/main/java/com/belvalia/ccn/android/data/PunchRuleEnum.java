/*
 * Enumerates where a punch is accepted, with rule codes 1 to 4 after a placeholder at 0. It offers
 * the same code, name, position and label conversions as the other punch enums.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchRuleEnum implements L10NEnum {
  /**
   * Occupies code 0 so that ordinal() and value() for the real rules equal their codes 1 to 4.
   */
  Unused_0(0)/* R:$,$E:$,$T:Unused$ */,
  None(1)    /* R:1$,固定-不限$E:1$,Regular-allow everywhere$T:硬編-所有地點皆可打卡$ */
  , Wifi(2)  /* R:2$,固定-指定WiFi內打卡$E:2$,Regular-allow in company only$T:硬編-僅指定地點可打卡$ */
  , Gps(3)   /* R:3$,固定-指定GPS內打卡$E:3$,Regular-allow within one radius only$T:硬編-指定距離內可打卡$ */
  , FaceDo(4)   /* R:4$,固定-FaceDo拍照打卡$E:4$,Regular-allow punch by Face Do$T:硬編-FaceDo拍照打卡$ */
  ;

  private int index;
  private PunchRuleEnum(int index) { this.index = index; }

  /**
   * Unused_0 is left out, so index() is one less than value(): Gps gives 2. Calling index() on
   * Unused_0 throws.
   */
  private static PunchRuleEnum[] allEnums = {
    PunchRuleEnum.None,
    PunchRuleEnum.Wifi,
    PunchRuleEnum.Gps,
    PunchRuleEnum.FaceDo,
  };

  public static PunchRuleEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context cx) {
    String[] ret = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      ret[i] = allEnums[i].toString(cx);
    }
    return ret;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Code 0 and anything above 4 return null.
   */
  public static PunchRuleEnum getEnum(int value) {
    switch (value) {
      case 1:
        return None;
      case 2:
        return Wifi;
      case 3:
        return Gps;
      case 4:
        return FaceDo;
    }
    return null;
  }

  public static PunchRuleEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(PunchRuleEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchRuleEnum that) {
    return compareTo(that) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Localized Entry & Labels
   */
  @Override
  public String toString(Context cx) {
    try {
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchruleenum);
      // None reads ss[1], so ss[0] shows only for Unused_0 or as the fallback when a code is past
      // the array's end.
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
