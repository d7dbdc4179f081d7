package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Group request types. The constructor index picks the localized label, and slots 0, 2 and 3 are
 * reserved, so only Invite and Join are in use.
 */
public enum GroupReqTypeEnum implements L10NEnum {
  Unused_0(0), // Just reserved spot
  Invite(1), // 邀請
  Unused_2(2), // Just reserved spot
  Unused_3(3), // Just reserved spot
  Join(4), // 申請

  ; // End of enums.

  private int index;

  GroupReqTypeEnum(int index) {
    this.index = index;
  }

    /**
     * Only the usable constants are listed here, so index() gives Invite 0 and Join 1, which is
     * not their ordinal.
     */
    private static GroupReqTypeEnum[] allEnums = {
    Invite, //邀請
    Join, //申請
  };

  public static GroupReqTypeEnum[] getAllEnums() {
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
    // Ordinal and constructor index match only while the declaration order stays unchanged.
    // Inserting a constant would shift the JSON values.
    return ordinal();
  }

  /**
   * Converts int ordinal value into enum;
   */
  public static GroupReqTypeEnum getEnum(int val) {
    // Maps only the numbers 1 and 4. The reserved slots and any other number give null, not an
    // exception.
    switch(val) {
  //邀請
            case 1: return Invite;
  //申請
            case 4: return Join;
    default:
      return null;
    }
  }

  /**
   * Converts string value into enum;
   * this value *must* be used when converting from JSON(string).
   */
  public static GroupReqTypeEnum getEnum(String val) {
    // Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
    // for null.
    return GroupReqTypeEnum.valueOf(val);
  }

  /**
   * Return true if this enum is greater than target enum
   */
  public boolean above(GroupReqTypeEnum t) {
    // Compares declaration order, so Join is above Invite.
    return this.compareTo(t)>0;
  }

  /**
   * Return true if this enum is less than target enum
   */
  public boolean below(GroupReqTypeEnum t) {
    return this.compareTo(t)<0;
  }

  /**
   * This index is actually the index of this enum in the declaring list.
   */
  public int index() {
    // Matches by name. The reserved constants are not in allEnums and so reach the exception.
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
      String[] ss = res.getStringArray(R.array.bdd_groupreqtypeenum);

      // Looks up the label by constructor index. If the array is too short it falls back to slot
      // 0, so Join with 4 falls back when fewer than 5 labels exist.
      return (index < ss.length) ? ss[index] : ss[0];
    } catch (Exception e) {
      // Any failure, including a null context or an empty array, gives an empty string.
      return "";
    }
  }
}
