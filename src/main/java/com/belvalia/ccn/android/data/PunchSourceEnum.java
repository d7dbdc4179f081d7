/*
 * Enumerates where a punch record came from, with real codes 1 to 8, 21 to 29 and 98 to 100.
 * Placeholder constants fill every gap so each ordinal equals its code, which is what lets value()
 * return ordinal(). getEnum(int) and allEnums cover only the twenty real codes, while
 * toString(Context) looks labels up by code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Inside this enum body the simple name System resolves to the constant System, so code added here
 * must write java.lang.System in full.
 */
public enum PunchSourceEnum implements L10NEnum {
  /**
   * Holds ordinal 0 so Normal's ordinal matches its code 1.
   */
  Unused_0(0)/* R:$,$E:$,$T:Unused$ */,
  /**
   * Unused constants hold codes 9 to 20 and 30 to 97. Removing or reordering any of them shifts
   * the ordinal of every later constant, so value() would stop matching the codes in getEnum(int)
   * and in the index field.
   */
  Normal(1)/* R:1$,固定-正常$E:1$,Regular-Normal$T:硬編-打卡建立的資料$ */
  ,MakeUp(2)/* R:2$,固定-打卡補登$E:2$,Regular-Makeup$T:硬編-打卡補登$ */
  ,Appeal(3)/* R:3$,固定-異常申訴$E:3$,Regular-Appeal$T:硬編-異常申訴$ */
  ,HrMakeUp(4)/* R:4$,固定-HR打卡補登$E:4$,Regular-Makeup by HR$T:硬編-HR使用API補登打卡$ */
  ,HrAppeal(5)/* R:5$,固定-HR協助打出勤異常$E:5$,Regular-Appeal by HR$T:硬編-HR使用API申訴異常紀錄$ */
  ,ManagerMakeUp(6)/* R:6$,固定-主管直接補登打卡$E:6$,Regular-Makeup by Supervisor$T:硬編-主管打卡補登$ */
  ,ManagerAppeal(7)/* R:7$,固定-主管申訴異常紀錄$E:7$,Regular-Appeal by Supervisor$T:硬編-主管申訴異常紀錄$ */
  , HrAdjust(8)/* R:8$,固定-反調點$E:8$,Regular-Adjust by HR$T:硬編-HR使用API反調班表$ */
  /* 9 - 20 not used */
  , Unused_9(9)
  , Unused_10(10)
  , Unused_11(11)
  , Unused_12(12)
  , Unused_13(13)
  , Unused_14(14)
  , Unused_15(15)
  , Unused_16(16)
  , Unused_17(17)
  , Unused_18(18)
  , Unused_19(19)
  , Unused_20(20)
  /** Shift related. */
  , ShiftNormal(21)/* R:21$,固定-班表同步上下班打卡$E:21$,Regular-Shift Punch$T:硬編-班表同步上下班打卡$ */
  , ShiftClockInAuto(22)/* R:22$,固定-班表同步上班卡$E:22$,Regular-Shift ClockIn Auto$T:硬編-班表同步上班卡$ */
  , ShiftClockOutAuto(23)/* R:23$,固定-班表同步下班卡$E:23$,Regular-Shift ClockOut Auto$T:硬編-班表同步下班卡$ */
  , ShiftPunchMakeUp(24)/* R:24$,固定-輪班補上下班打卡$E:24$,Regular-Shift Punch Makeup$T:硬編-輪班補上下班打卡$ */
  , ShiftPunchAppeal(25)/* R:25$,固定-輪班申訴上下班打卡$E:25$,Regular-Shift Punch Appeal$T:硬編-輪班申訴上下班打卡$ */
  , ShiftStartBreakAuto(26)/* R:26$,固定-班表同步開始休息時間卡$E:26$,Regular-Shift StartBreak Auto$T:硬編-班表同步開始休息時間卡$ */
  , ShiftBreakMakeUp(27)/* R:27$,固定-輪班補休息時間打卡$E:27$,Regular-Shift Break Time Makeup$T:硬編-輪班補休息時間打卡$ */
  , ShiftBreakAppeal(28)/* R:28$,固定-輪班申訴休息時間打卡$E:28$,Regular-Shift Break Time Appeal$T:硬編-輪班申訴休息時間打卡$ */
  , ShiftBreakCancel(29)/* R:29$,固定-輪班休息時間取消遲到$E:29$,Regular-Shift Break Time Cancel$T:硬編-輪班休息時間取消遲到$ */
  /* 30 - 97 not used */
  , Unused_30(30)
  , Unused_31(31)
  , Unused_32(32)
  , Unused_33(33)
  , Unused_34(34)
  , Unused_35(35)
  , Unused_36(36)
  , Unused_37(37)
  , Unused_38(38)
  , Unused_39(39)
  , Unused_40(40)
  , Unused_41(41)
  , Unused_42(42)
  , Unused_43(43)
  , Unused_44(44)
  , Unused_45(45)
  , Unused_46(46)
  , Unused_47(47)
  , Unused_48(48)
  , Unused_49(49)
  , Unused_50(50)
  , Unused_51(51)
  , Unused_52(52)
  , Unused_53(53)
  , Unused_54(54)
  , Unused_55(55)
  , Unused_56(56)
  , Unused_57(57)
  , Unused_58(58)
  , Unused_59(59)
  , Unused_60(60)
  , Unused_61(61)
  , Unused_62(62)
  , Unused_63(63)
  , Unused_64(64)
  , Unused_65(65)
  , Unused_66(66)
  , Unused_67(67)
  , Unused_68(68)
  , Unused_69(69)
  , Unused_70(70)
  , Unused_71(71)
  , Unused_72(72)
  , Unused_73(73)
  , Unused_74(74)
  , Unused_75(75)
  , Unused_76(76)
  , Unused_77(77)
  , Unused_78(78)
  , Unused_79(79)
  , Unused_80(80)
  , Unused_81(81)
  , Unused_82(82)
  , Unused_83(83)
  , Unused_84(84)
  , Unused_85(85)
  , Unused_86(86)
  , Unused_87(87)
  , Unused_88(88)
  , Unused_89(89)
  , Unused_90(90)
  , Unused_91(91)
  , Unused_92(92)
  , Unused_93(93)
  , Unused_94(94)
  , Unused_95(95)
  , Unused_96(96)
  , Unused_97(97)
  /** System. */
  , System(98)/* R:98$,固定-系統自動產生$E:98$,Regular-System$T:硬編-系統自動產生$ */
  , Missing(99)/* R:99$,固定-系統補出-曠職打卡$E:99$,Regular-Absenteeism system punch$T:硬編-系統補出-曠職打卡$ */
  , MergedMiss(100)/* R:100$,固定-系統合併-連續曠職紀錄$E:100$,Regular-Absenteeism merge by system punch$T:硬編-系統合併-連續曠職紀錄$ */
  ;

  /**
   * Read only by toString(Context) as the label position, so MergedMiss looks up ss[100].
   */
  private int index;
  private PunchSourceEnum(int index) { this.index = index; }

  /**
   * Has twenty entries and no placeholders, so index() is dense while codes are sparse:
   * ShiftNormal gives 8 and MergedMiss gives 19. Calling index() on any Unused constant throws.
   */
  private static PunchSourceEnum[] allEnums = {
    PunchSourceEnum.Normal,
    PunchSourceEnum.MakeUp,
    PunchSourceEnum.Appeal,
    PunchSourceEnum.HrMakeUp,
    PunchSourceEnum.HrAppeal,
    PunchSourceEnum.ManagerMakeUp,
    PunchSourceEnum.ManagerAppeal,
    PunchSourceEnum.HrAdjust,
    PunchSourceEnum.ShiftNormal,
    PunchSourceEnum.ShiftClockInAuto,
    PunchSourceEnum.ShiftClockOutAuto,
    PunchSourceEnum.ShiftPunchMakeUp,
    PunchSourceEnum.ShiftPunchAppeal,
    PunchSourceEnum.ShiftStartBreakAuto,
    PunchSourceEnum.ShiftBreakMakeUp,
    PunchSourceEnum.ShiftBreakAppeal,
    PunchSourceEnum.ShiftBreakCancel,
    PunchSourceEnum.System,
    PunchSourceEnum.Missing,
    PunchSourceEnum.MergedMiss
  };

  /**
   * Returns the same array object on every call, so a caller's writes change it for index() too.
   */
  public static PunchSourceEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Position i of the result matches getAllEnums()[i] and index() i, not code i. For example, the
   * label for System lands at 17.
   */
  public static String[] getAllEnumLocalizedName(Context cx) {
    String[] ret = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      ret[i] = allEnums[i].toString(cx);
    }
    return ret;
  }

  /**
   * Equals the code only because of the placeholders: System gives 98.
   */
  public int value() {
    return ordinal();
  }

  /**
   * Codes held by placeholders, such as 9 or 50, return null even though a constant with that
   * ordinal exists.
   */
  public static PunchSourceEnum getEnum(int value) {
    switch (value) {
      case 1:
        return Normal;
      case 2:
        return MakeUp;
      case 3:
        return Appeal;
      case 4:
        return HrMakeUp;
      case 5:
        return HrAppeal;
      case 6:
        return ManagerMakeUp;
      case 7:
        return ManagerAppeal;
      case 8:
        return HrAdjust;
      case 21:
        return ShiftNormal;
      case 22:
        return ShiftClockInAuto;
      case 23:
        return ShiftClockOutAuto;
      case 24:
        return ShiftPunchMakeUp;
      case 25:
        return ShiftPunchAppeal;
      case 26:
        return ShiftStartBreakAuto;
      case 27:
        return ShiftBreakMakeUp;
      case 28:
        return ShiftBreakAppeal;
      case 29:
        return ShiftBreakCancel;
      case 98:
        return System;
      case 99:
        return Missing;
      case 100:
        return MergedMiss;
    }
    return null;
  }

  /**
   * Unlike getEnum(int), valueOf accepts placeholder names such as Unused_50.
   */
  public static PunchSourceEnum getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Declaration order follows code order here, so System is above every shift source.
   */
  public boolean above(PunchSourceEnum that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchSourceEnum that) {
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
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchsourceenum);
      // A code at or past the array length falls back to ss[0], and any exception during the
      // lookup yields "".
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
