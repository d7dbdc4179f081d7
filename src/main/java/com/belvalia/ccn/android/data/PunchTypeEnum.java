/*
 * Enumerates punch types at codes 1 to 6 and 11 to 13. Placeholders at 0 and at 7 to 10 keep each
 * ordinal equal to its code for value(), while getEnum(int) and allEnums skip them.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchTypeEnum implements L10NEnum {
  Unused_0(0)/* R:$,$E:$,$T:Unused$ */,
  ClockIn(1)/* R:1$,固定-上班$E:1$,Regular-Clock In$T:硬編-上班$checkout */,
  ClockOut(2) /* R:2$,固定-下班$E:2$,Regular-Clock Out$T:硬編-下班$ */,
  /** Shift related */
  ShiftClockIn(3) /* R:3$,固定-輪班班表上班$E:3$,Regular-Shift ClockIn$T:硬編-輪班班表上班$ */,
  ShiftClockOut(4) /* R:4$,固定-輪班班表下班$E:4$,Regular-Shift ClockOut$T:硬編-輪班班表下班$ */,
  ShiftStartBreak(5) /* R:5$,固定-開始休息時間$E:5$,Regular-Shift Start Break$T:硬編-開始休息時間$ */,
  ShiftEndBreak(6) /* R:6$,固定-結束休息時間$E:6$,Regular-Shift End Break$T:硬編-結束休息時間$ */,
  /* 7 - 10 not used */
  Unused_7(7),
  /**
   * Codes 7 to 10 stay occupied so ShiftBreakMakeUp keeps ordinal 11. Dropping them would make
   * value() disagree with getEnum(int).
   */
  Unused_8(8),
  Unused_9(9),
  Unused_10(10),
  ShiftBreakMakeUp(11) /* R:11$,固定-輪班休息打卡補登$E:11$,Regular-Shift Break Time Makeup$T:硬編-輪班休息打卡補登$ */,
  ShiftBreakAppeal(12) /* R:12$,固定-輪班休息時間申訴$E:12$,Regular-Shift Break Time Appeal$T:硬編-輪班休息時間申訴$ */,
  ShiftBreakCancel(13) /* R:13$,固定-輪班休息時間取消$E:13$,Regular-Shift Break Time Cancel$T:硬編-輪班休息時間取消$ */,
  /**
   * This semicolon closes the constant list, and Java accepts the trailing comma before it.
   */
  ;

  private int index;
  private PunchTypeEnum(int index) { this.index = index; }

  /**
   * index() counts from ClockIn as 0, so ShiftEndBreak gives 5 and ShiftBreakMakeUp gives 6.
   * Unused constants make index() throw.
   */
  private static PunchTypeEnum[] allEnums = {
    PunchTypeEnum.ClockIn,
    PunchTypeEnum.ClockOut,
    PunchTypeEnum.ShiftClockIn,
    PunchTypeEnum.ShiftClockOut,
    PunchTypeEnum.ShiftStartBreak,
    PunchTypeEnum.ShiftEndBreak,
    PunchTypeEnum.ShiftBreakMakeUp,
    PunchTypeEnum.ShiftBreakAppeal,
    PunchTypeEnum.ShiftBreakCancel,
  };

  public static PunchTypeEnum[] getAllEnums() {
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
   * Codes 0 and 7 to 10 return null, as does any code above 13.
   */
  public static PunchTypeEnum getEnum(int value) {
    switch (value) {
      case 1:
        return ClockIn;
      case 2:
        return ClockOut;
      case 3:
        return ShiftClockIn;
      case 4:
        return ShiftClockOut;
      case 5:
        return ShiftStartBreak;
      case 6:
        return ShiftEndBreak;
      case 11:
        return ShiftBreakMakeUp;
      case 12:
        return ShiftBreakAppeal;
      case 13:
        return ShiftBreakCancel;
     }
    return null;
  }

  public static PunchTypeEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(PunchTypeEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchTypeEnum that) {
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
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchtypeenum);
      // ShiftBreakCancel reads ss[13]; an array of 13 or fewer entries gives ss[0], and any
      // exception yields "".
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
