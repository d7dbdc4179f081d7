/*
 * Lists the possible results of a punch as constants with codes 0 to 17, and converts between
 * constants, codes, names, list positions and localized labels. Each code equals the constant's
 * ordinal, so value() and getEnum(int) undo each other for 0 through 17. toString(Context) takes a
 * label from a string-array resource at the code's position, and getAllEnumLocalizedName gathers
 * those labels in allEnums order.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchResultEnum implements L10NEnum {
  NotYet(0)               /* R:0$,固定-未打卡$E:0$,Regular-not yet$T:硬編-未打卡$ */
  , OnTime(1)             /* R:1$,固定-準時上班$E:1$,Regular-on time$T:硬編-準時上班$ */
  , ComeLate(2)           /* R:2$,固定-遲到$E:2$,Regular-arrive late$T:硬編-遲到$ */
  , GoBackEarly(3)        /* R:3$,固定-早退$E:3$,Regular-go back early$T:硬編-早退$ */
  , Missing(4)            /* R:4$,固定-未打卡-曠職$E:4$,Regular-Absent$T:硬編-未打卡-曠職$ */
  , OuterOnTime(5)        /* R:5$,固定-準時-外出$E:5$,Regular-on time with leave $T:硬編-準時-外出$ */
  , OuterComeLate(6)      /* R:6$,固定-遲到-外出$E:6$,Regular-arrive late after leave $T:硬編-遲到-外出$ */
  , OuterGoBackEarly(7)   /* R:7$,固定-早退-外出$E:7$,Regular-go back early before leave $T:硬編-早退-外出$ */
  , MakeUp(8)             /* R:8$,固定-打卡補登$E:8$,Regular-Makeup$T:硬編-打卡補登$ */
  , Appeal(9)             /* R:9$,固定-異常紀錄申訴$E:9$,Regular-Appeal$T:硬編-異常紀錄申訴$ */
  , Leave(10)             /* R:10$,固定-休假$E:10$,Regular-Leave$T:硬編-休假$checkout */
  , ShiftPunchMakeUp(11)  /* R:11$,固定-輪班上下班打卡補登$E:11$,Regular-Shift Punch Makeup$T:硬編-輪班上下班打卡補登$ */
  , ShiftPunchAppeal(12)  /* R:12$,固定-輪班上下班異常申訴$E:12$,Regular-Shift Punch Appeal$T:硬編-輪班上下班異常申訴$ */
  , ShiftBreakMakeUp(13) /* R:13$,固定-輪班休息打卡補登$E:13$,Regular-Shift Break Time Makeup$T:硬編-輪班休息打卡補登$ */
  , ShiftBreakAppeal(14) /* R:14$,固定-輪班休息時間異常申訴$E:14$,Regular-Shift Break Time Appeal$T:硬編-輪班休息時間異常申訴$ */
  , ShiftBreakCancel(15) /* R:15$,固定-輪班休息取消遲到$E:15$,Regular-Cancel Shift Break Time Tardiness$T:硬編-輪班休息取消遲到$ */ //cancel記錄
  , ShiftBreakMakeUpRejected(16) /* R:16$,固定-輪班休息打卡補登被退回$E:16$,Regular-Shift Break Time Makeup was rejected$T:硬編-輪班休息打卡補登被退回$*/
  , ShiftBreakMakeUpCancelled(17) /* R:17$,固定-輪班休息打卡補登被撤銷$E:17$,Regular-Shift Break Time Makeup was cancelled$T:硬編-輪班休息打卡補登被撤銷 $*/
  ;

  /**
   * Set from the constructor argument and used only as the position into the label array.
   * Declaration order keeps it equal to ordinal(), so reordering constants would split the two.
   */
  private int index;
  private PunchResultEnum(int index) { this.index = index; }

  /**
   * Every constant appears here in declaration order, so index() equals ordinal() for this enum. A
   * constant added to the enum but not to this array makes index() throw.
   */
  private static PunchResultEnum[] allEnums = {
    PunchResultEnum.NotYet,
    PunchResultEnum.OnTime,
    PunchResultEnum.ComeLate,
    PunchResultEnum.GoBackEarly,
    PunchResultEnum.Missing,
    PunchResultEnum.OuterOnTime,
    PunchResultEnum.OuterComeLate,
    PunchResultEnum.OuterGoBackEarly,
    PunchResultEnum.MakeUp,
    PunchResultEnum.Appeal,
    PunchResultEnum.Leave,
    PunchResultEnum.ShiftPunchMakeUp,
    PunchResultEnum.ShiftPunchAppeal,
    PunchResultEnum.ShiftBreakMakeUp,
    PunchResultEnum.ShiftBreakAppeal,
    PunchResultEnum.ShiftBreakCancel,
    PunchResultEnum.ShiftBreakMakeUpRejected,
    PunchResultEnum.ShiftBreakMakeUpCancelled,
  };

  /**
   * Returns the same array object on every call, so a caller that writes into it changes what
   * index() sees.
   */
  public static PunchResultEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Each element reloads the resource array. An element whose lookup fails adds an empty string
   * and does not stop the loop.
   */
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
   * Any other code, such as -1 or 18, returns null.
   */
  public static PunchResultEnum getEnum(int value) {
    switch (value) {
      case 0:
        return NotYet;
      case 1:
        return OnTime;
      case 2:
        return ComeLate;
      case 3:
        return GoBackEarly;
      case 4:
        return Missing;
      case 5:
        return OuterOnTime;
      case 6:
        return OuterComeLate;
      case 7:
        return OuterGoBackEarly;
      case 8:
        return MakeUp;
      case 9:
        return Appeal;
      case 10:
        return Leave;
      case 11:
        return ShiftPunchMakeUp;
      case 12:
        return ShiftPunchAppeal;
      case 13:
        return ShiftBreakMakeUp;
      case 14:
        return ShiftBreakAppeal;
      case 15:
        return ShiftBreakCancel;
      case 16:
        return ShiftBreakMakeUpRejected;
      case 17:
        return ShiftBreakMakeUpCancelled;
    }
    return null;
  }

  /**
   * Enum.valueOf needs the exact, case-sensitive constant name. It throws IllegalArgumentException
   * for an unknown name and NullPointerException for null.
   */
  public static PunchResultEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Compares declaration order, so OuterOnTime (5) is above ComeLate (2).
   */
  public boolean above(PunchResultEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchResultEnum that) {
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
    // For Leave, code 10 picks ss[10], and an array of 10 or fewer entries gives ss[0] instead. A
    // null context, a missing resource or an empty array (where ss[0] throws) ends in the catch
    // and yields "".
    try {
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchresultenum);
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
