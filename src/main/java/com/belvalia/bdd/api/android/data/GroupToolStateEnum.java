package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Group tool states. Slot 0 is reserved, and constants 1 to 5 pick labels by their constructor
 * index.
 */
public enum GroupToolStateEnum implements L10NEnum {
  Unused_0(0), // Just reserved spot
  Uninstall(1), // 未安裝
  Enable(2), // 已安裝有效
  Disable(3), // 已安裝無效
  Deprecated(4), // 停用
  ByApply(5), // 需申請

  ; // End of enums.

  private int index;

  GroupToolStateEnum(int index) {
    this.index = index;
  }

    /**
     * Unused_0 is left out, so index() runs from 0 to 4, one below each constant's number.
     */
    private static GroupToolStateEnum[] allEnums = {
    Uninstall, //未安裝
    Enable, //已安裝有效
    Disable, //已安裝無效
    Deprecated, //停用
    ByApply, //需申請
  };

  public static GroupToolStateEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * A helper method to return all localized strings of the enums in order
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    int elementCount = allEnums.length;
    String[] localizedTexts = new String[elementCount];

    for(int i=0; i<elementCount; ++i) {
      localizedTexts[i] = allEnums[i].toString(context);
    }
    return localizedTexts;
  }

  /**
   * Returns ordinal number of this item, starting at 0;
   * this value *must* be used when transferring over JSON.
   */
  public int value() {
    // Ordinal equals the constructor index only while the declaration order is kept, for example
    // Enable gives 2.
    return ordinal();
  }

  /**
   * Converts int ordinal value into enum;
   */
  public static GroupToolStateEnum getEnum(int val) {
    // Numbers 1 to 5 map to a state. Zero and anything else give null.
    switch(val) {
  //未安裝
            case 1: return Uninstall;
  //已安裝有效
            case 2: return Enable;
  //已安裝無效
            case 3: return Disable;
  //停用
            case 4: return Deprecated;
  //需申請
            case 5: return ByApply;
    default:
      return null;
    }
  }

  /**
   * Converts string value into enum;
   * this value *must* be used when converting from JSON(string).
   */
  public static GroupToolStateEnum getEnum(String val) {
    // Throws for an unknown name or null instead of returning null.
    return GroupToolStateEnum.valueOf(val);
  }

  /**
   * Return true if this enum is greater than target enum
   */
  public boolean above(GroupToolStateEnum t) {
    // Compares by declaration order, for example ByApply is above Uninstall.
    return this.compareTo(t)>0;
  }

  /**
   * Return true if this enum is less than target enum
   */
  public boolean below(GroupToolStateEnum t) {
    return this.compareTo(t)<0;
  }

  /**
   * This index is actually the index of this enum in the declaring list.
   */
  public int index() {
    // Matches by name. Unused_0 is not listed and so throws.
    for(int i=0; i<allEnums.length; ++i) {
      if(allEnums[i].name().equals(this.name())) return i;
    }

    throw new RuntimeException("can't find enum index...");
  }

  /**
   * Returns localized string of this enum
   */
  @Override
  public String toString(Context context) {
    try {
      Resources res = context.getResources();
      String[] ss = res.getStringArray(R.array.bdd_grouptoolstateenum);

      // If the label array has fewer than index+1 entries, slot 0 is used instead.
      return (index < ss.length) ? ss[index] : ss[0];
    } catch (Exception e) {
      // A null context or an empty array gives an empty string.
      return "";
    }
  }
}
