/*
 * Enumerates the states of a punch record with codes 0 to 8 and 11 to 13, where two placeholders
 * keep ordinals equal to codes, plus a nested Action enum of eight constants. It has the code,
 * name, position and localized-label conversions of the other punch enums but no method returning
 * every label at once.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PunchStateFsm implements L10NEnum {
  Init(0)/* R:0$,固定-開單$E:0$,Regular-Init$T:硬編-開單$ */
  ,Early(1)/* R:1$,固定-早退$E:1$,Regular-Early$T:硬編-早退$ */
  ,OnTime(2)/* R:2$,固定-準時$E:2$,Regular-On Time$T:硬編-準時$ */
  ,Late(3)/* R:3$,固定-遲到$E:3$,Regular-Late$T:硬編-遲到$ */
  ,Missing(4)/* R:4$,固定-曠職$E:4$,Regular-Missing$T:硬編-曠職$ */
  ,MakeUp(5)/* R:5$,固定-補登$E:5$,Regular-Make Up$T:硬編-補登打卡$ */
  ,MakeUpRejected(6)/* R:6$,固定-補登被拒絕$E:6$,Regular-Makeup was rejected$T:硬編-補登打卡被退回$ */
  ,MakeUpCancelled(7)/* R:7$,固定-補登被撤銷$E:7$,Regular-Makeup was cancelled$T:硬編-補登打卡被撤銷$ */
  ,Deleted(8)/* R:8$,固定-紀錄被刪除$E:8$,Regular-Deleted$T:硬編-紀錄被刪除$ */
  /* 9-10 not used */
  ,Unused_9(9)
  ,Unused_10(10)
  ,ShiftBreakMakeUp(11)/* R:11$,固定-輪班休息打卡補登$E:11$,Regular-Shift Break Time Makeup$T:硬編-輪班休息時間打卡補登$ */
  ,ShiftBreakMakeUpRejected(12)/* R:12$,固定-輪班休息打卡補登被退回$E:12$,Regular-Shift Break Time Makeup was rejected$T:硬編-輪班休息時間打卡補登被退回$ */
  ,ShiftBreakMakeUpCancelled(13)/* R:13$,固定-輪班休息打卡補登被撤銷$E:13$,Regular-Shift Break Time Makeup was cancelled$T:硬編-輪班休息時間打卡補登被撤銷$ */
  ;

  /**
   * Used only by toString(Context) as the position into the label array.
   */
  private int index;
  private PunchStateFsm(int index) { this.index = index; }

  /**
   * Leaves out the two placeholders, so index() equals the code up to Deleted (8) and is two lower
   * after it. For example, ShiftBreakMakeUp gives 9.
   */
  private static PunchStateFsm[] allEnums = {
    PunchStateFsm.Init,
    PunchStateFsm.Early,
    PunchStateFsm.OnTime,
    PunchStateFsm.Late,
    PunchStateFsm.Missing,
    PunchStateFsm.MakeUp,
    PunchStateFsm.MakeUpRejected,
    PunchStateFsm.MakeUpCancelled,
    PunchStateFsm.Deleted,
    PunchStateFsm.ShiftBreakMakeUp,
    PunchStateFsm.ShiftBreakMakeUpRejected,
    PunchStateFsm.ShiftBreakMakeUpCancelled,
  };

  public static PunchStateFsm[] getAllEnums() {
    return allEnums;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Codes 9 and 10 return null even though placeholders hold those ordinals, and so does anything
   * outside 0 to 13.
   */
  public static PunchStateFsm getEnum(int value) {
    switch (value) {
      case 0:
        return Init;
      case 1:
        return Early;
      case 2:
        return OnTime;
      case 3:
        return Late;
      case 4:
        return Missing;
      case 5:
        return MakeUp;
      case 6:
        return MakeUpRejected;
      case 7:
        return MakeUpCancelled;
      case 8:
        return Deleted;
      case 11:
        return ShiftBreakMakeUp;
      case 12:
        return ShiftBreakMakeUpRejected;
      case 13:
        return ShiftBreakMakeUpCancelled;
    }
    return null;
  }

  public static PunchStateFsm getEnum(String name) {
    return valueOf(name);
  }

  /**
   * Compares declaration order, e.g. Late (3) is above OnTime (2).
   */
  public boolean above(PunchStateFsm that) {
    return compareTo(that) > 0;
  }

  public boolean below(PunchStateFsm that) {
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
      // ShiftBreakMakeUpCancelled reads ss[13], and an array too short for that falls back to
      // ss[0]. Any exception yields "".
      String[] ss = cx.getResources().getStringArray(R.array.ccn_punchstatefsm);
      if (index < ss.length) return ss[index];
      else return ss[0];
    }
    catch (Exception e) {
      return "";
    }
  }

  /**
   * Has no codes or labels, so its ordinals run from EarlyPunch 0 to Delete 7. Nothing in this
   * enum links an Action to a state.
   */
  public enum Action {
    EarlyPunch,

    OnTimePunch,

    LatePunch,

    Miss,

    MakeUpSubmit,

    MakeUpReject,

    MakeUpCancel,

    Delete
  }
}
