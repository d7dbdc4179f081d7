package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Group categories. Slot 0 is reserved, and constants 1 to 5 pick labels by their constructor
 * index.
 */
public enum GroupTypeEnum implements L10NEnum {
  Unused_0(0), // Just reserved spot
  MyGroup(1), // 被邀请的组织
  PendingInvitationGroup(2), // 待确认的组织
  JoinRequestGroup(3), // 已申请的组织
  RawGroup(4), // 普通组织
  BizGroup(5), // 商务组织

  ; // End of enums.

  private int index;

  GroupTypeEnum(int index) {
    this.index = index;
  }

    /**
     * Unused_0 is left out, so index() for MyGroup is 0 while value() for MyGroup is 1.
     */
    private static GroupTypeEnum[] allEnums = {
    MyGroup, //被邀请的组织
    PendingInvitationGroup, //待确认的组织
    JoinRequestGroup, //已申请的组织
    RawGroup, //普通组织
    BizGroup, //商务组织
  };

  public static GroupTypeEnum[] getAllEnums() {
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
    // Ordinal and constructor index stay equal only while no constant is inserted or reordered.
    return ordinal();
  }

  /**
   * Converts int ordinal value into enum;
   */
  public static GroupTypeEnum getEnum(int val) {
    // Numbers 1 to 5 map to a category. Anything else, including 0, gives null.
    switch(val) {
  //被邀请的组织
            case 1: return MyGroup;
  //待确认的组织
            case 2: return PendingInvitationGroup;
  //已申请的组织
            case 3: return JoinRequestGroup;
  //普通组织
            case 4: return RawGroup;
  //商务组织
            case 5: return BizGroup;
    default:
      return null;
    }
  }

  /**
   * Converts string value into enum;
   * this value *must* be used when converting from JSON(string).
   */
  public static GroupTypeEnum getEnum(String val) {
    // Unknown names throw IllegalArgumentException and a null name throws NullPointerException.
    return GroupTypeEnum.valueOf(val);
  }

  /**
   * Return true if this enum is greater than target enum
   */
  public boolean above(GroupTypeEnum t) {
    // Uses declaration order, so BizGroup is above every other category.
    return this.compareTo(t)>0;
  }

  /**
   * Return true if this enum is less than target enum
   */
  public boolean below(GroupTypeEnum t) {
    return this.compareTo(t)<0;
  }

  /**
   * This index is actually the index of this enum in the declaring list.
   */
  public int index() {
    // Matches by name. Unused_0 is not in allEnums and so throws.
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
      String[] ss = res.getStringArray(R.array.bdd_grouptypeenum);

      // Falls back to label slot 0 if the array is too short for the index.
      return (index < ss.length) ? ss[index] : ss[0];
    } catch (Exception e) {
      // Any resource or context failure gives an empty string.
      return "";
    }
  }
}
