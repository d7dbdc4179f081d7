/*
 * Enumerates who wrote a dialog entry, a member or the system, with labels from the
 * bdc_dialogusertypeenum string array. Each constant's constructor index selects its label.
 * allEnums omits Unused_0, which limits getAllEnums, the label list and index() to Member and
 * System.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DialogUserTypeEnum implements L10NEnum {
  /**
   * 功能未使用
   */
  Unused_0(0),
  /**
   * 成員
   */
  Member(1),
  /**
   * 系統
   */
  System(2),;

  private int index;

  private DialogUserTypeEnum(int index) {
    this.index = index;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static DialogUserTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] allEnumsStr = new String[getAllEnums().length];
    for (int i = 0; i < getAllEnums().length; i++) {
      // Produces two labels, taken from positions 1 and 2 of the resource array, for Member and
      // System.
      allEnumsStr[i] = getAllEnums()[i].toString(context);
    }
    return allEnumsStr;
  }

  public int value() {
    // The ordinal equals the stored index here: Member gives 1 and System gives 2.
    return this.ordinal();
  }

  public static DialogUserTypeEnum getEnum(int enumValue) {
    // Any value other than 1 or 2, including 0, returns null.
    switch (enumValue) {
      case 1:
        return Member;
      case 2:
        return System;
    }

    return null;
  }

  public static DialogUserTypeEnum getEnum(String stringValue) {
    // This is an exact, case-sensitive name lookup that throws on an unknown or null name;
    // "System" yields the constant, not java.lang.System.
    return Enum.valueOf(DialogUserTypeEnum.class, stringValue);
  }

  private static DialogUserTypeEnum[] allEnums = new DialogUserTypeEnum[] {
      Member,
      System,
  };

  public boolean above(DialogUserTypeEnum oth) {
    // Order follows declaration, so System.above(Member) is true and Unused_0 is below both.
    return this.compareTo(oth) > 0;
  }

  public boolean below(DialogUserTypeEnum oth) {
    return this.compareTo(oth) < 0;
  }

  /** 取得此Enum的資源字串index（位址） */
  public int index() {
    // Member maps to 0 and System to 1, one less than their stored index; Unused_0 is absent from
    // allEnums and throws.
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
          R.array.bdc_dialogusertypeenum);
      // An out-of-range index falls back to entry 0. Any failure, such as a missing resource or an
      // empty array, leaves the empty string.
      if (index < st.length)
        theString = st[index];
      else
        theString = st[0];

    } catch (java.lang.Exception e) {
    }
    return theString;
  }
}
