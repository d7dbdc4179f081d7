/*
 * Lists the three request states Init, Success and Fail, with labels from the
 * bdc_domaindailyreqstatefsm string array. A nested Action enum names two actions. Here allEnums
 * holds every constant, so for each state the stored index, value(), getEnum(int) and index() all
 * give the same number. This enum defines no localized label-list helper.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainDailyReqStateFsm implements L10NEnum {
  /**
   * 未完成
   */
  Init(0),
  /**
   * 要求成功
   */
  Success(1),
  /**
   * 要求失敗
   */
  Fail(2),;

  private int index;

  private DomainDailyReqStateFsm(int index) {
    this.index = index;
  }

  /**
   * FSM動作
   */
  public static enum Action {
    /**
     * Only the action names are declared; nothing in this enum maps an action to a state.
     */
    Succeed,
    Failed,
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static DomainDailyReqStateFsm[] getAllEnums() {
    return allEnums;
  }

  public int value() {
    return this.ordinal();
  }

  public static DomainDailyReqStateFsm getEnum(int enumValue) {
    switch (enumValue) {
      // Values 0, 1 and 2 map to Init, Success and Fail, and any other value returns null.
      case 0:
        return Init;
      case 1:
        return Success;
      case 2:
        return Fail;
    }

    return null;
  }

  public static DomainDailyReqStateFsm getEnum(String stringValue) {
    return Enum.valueOf(DomainDailyReqStateFsm.class, stringValue);
  }

  private static DomainDailyReqStateFsm[] allEnums = new DomainDailyReqStateFsm[] {
      Init,
      Success,
      Fail,
  };

  public boolean above(DomainDailyReqStateFsm oth) {
    // Declaration order is Init, Success, Fail, so Fail.above(Success) is true and
    // Init.below(Fail) is true.
    return this.compareTo(oth) > 0;
  }

  public boolean below(DomainDailyReqStateFsm oth) {
    return this.compareTo(oth) < 0;
  }

  /** 取得此Enum的資源字串index（位址） */
  public int index() {
    for (int i = 0; i < allEnums.length; i++)
      if (allEnums[i].name().equals(this.name()))
        return i;
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    String theString = "";
    try {
      String[] st = context.getResources().getStringArray(
          R.array.bdc_domaindailyreqstatefsm);
      // An index beyond the array length falls back to entry 0. A missing resource or an empty
      // array leaves the empty string.
      if (index < st.length)
        theString = st[index];
      else
        theString = st[0];

    } catch (java.lang.Exception e) {
    }
    return theString;
  }
}
