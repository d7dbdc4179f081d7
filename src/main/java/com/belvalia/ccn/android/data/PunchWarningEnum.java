/*
 * Enumerates punch warnings: one real warning at code 1 after a placeholder at 0, with the same
 * conversions as the other punch enums.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchWarningEnum implements L10NEnum {
  Unused_0(0)/* R:0$,$E:0$,$T:Unused$ */,
  wifiMacNotMatched(1)/* R:1$,固定-WiFi MAC位址發生錯誤$E:1$,Regular- Unmatched Wifi MAC address$T:硬編-WiFi MAC位址發生錯誤$ */;

  private int index;
  private PunchWarningEnum(int index) { this.index = index; }

  /**
   * Has one entry, so index() on wifiMacNotMatched is 0 and on Unused_0 it throws.
   */
  private static PunchWarningEnum[] allEnums = {
    PunchWarningEnum.wifiMacNotMatched,
  };

  public static PunchWarningEnum[] getAllEnums() {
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
   * Every code except 1 returns null.
   */
  public static PunchWarningEnum getEnum(int value) {
    switch (value) {
      case 1:
        return wifiMacNotMatched;
    }
    return null;
  }

  public static PunchWarningEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(PunchWarningEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchWarningEnum that) {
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
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchwarningenum);
      // wifiMacNotMatched reads ss[1]; an array with only one entry makes it fall back to ss[0].
      // Any exception, including an empty array, yields "".
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
