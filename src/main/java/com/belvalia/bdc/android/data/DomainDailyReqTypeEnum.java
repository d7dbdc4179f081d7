/*
 * Enumerates three request kinds with labels from the bdc_domaindailyreqtypeenum string array. The
 * stored index, ordinal, value(), getEnum(int) and allEnums position coincide for every constant,
 * 0 through 2. getAllEnumLocalizedName builds the label list in that same order.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainDailyReqTypeEnum implements L10NEnum {
  /**
   * D.D.task
   */
  CcnDomainDailyTask(0),
  /**
   * domain audit task
   */
  DomainAuditTask(1),
  /**
   * sgn domain daily task
   */
  SftDomainDailyTask(2),;

  private int index;

  private DomainDailyReqTypeEnum(int index) {
    this.index = index;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static DomainDailyReqTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] allEnumsStr = new String[getAllEnums().length];
    for (int i = 0; i < getAllEnums().length; i++) {
      // Yields three labels, taken from positions 0, 1 and 2 of the resource array.
      allEnumsStr[i] = getAllEnums()[i].toString(context);
    }
    return allEnumsStr;
  }

  public int value() {
    return this.ordinal();
  }

  public static DomainDailyReqTypeEnum getEnum(int enumValue) {
    // Values 0, 1 and 2 map to the three kinds, and anything else returns null.
    switch (enumValue) {
      case 0:
        return CcnDomainDailyTask;
      case 1:
        return DomainAuditTask;
      case 2:
        return SftDomainDailyTask;
    }

    return null;
  }

  public static DomainDailyReqTypeEnum getEnum(String stringValue) {
    // The name lookup is exact and case-sensitive, and it throws IllegalArgumentException for an
    // unknown name or NullPointerException for null.
    return Enum.valueOf(DomainDailyReqTypeEnum.class, stringValue);
  }

  private static DomainDailyReqTypeEnum[] allEnums = new DomainDailyReqTypeEnum[] {
      CcnDomainDailyTask,
      DomainAuditTask,
      SftDomainDailyTask,
  };

  public boolean above(DomainDailyReqTypeEnum oth) {
    // Compares by declaration order, so SftDomainDailyTask.above(DomainAuditTask) is true.
    return this.compareTo(oth) > 0;
  }

  public boolean below(DomainDailyReqTypeEnum oth) {
    return this.compareTo(oth) < 0;
  }

  /** 取得此Enum的資源字串index（位址） */
  public int index() {
    // Because allEnums holds every constant in declaration order, the loop always finds a match,
    // and the result equals ordinal(); for example, DomainAuditTask gives 1.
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
          R.array.bdc_domaindailyreqtypeenum);
      // An index beyond the array length falls back to entry 0, and any lookup failure leaves the
      // empty string.
      if (index < st.length)
        theString = st[index];
      else
        theString = st[0];

    } catch (java.lang.Exception e) {
    }
    return theString;
  }
}
