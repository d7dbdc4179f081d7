/*
 * Localized enum of operation types in which each constant stores the position of its display name
 * in a string-array resource; getEnum maps stored numbers back to constants, and allEnums lists
 * only the selectable constants, leaving out Unused_0.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BmaOpsTypeEnum implements L10NEnum {
  Unused_0         (0),
  NotifyNewFeedbackComment (1); // 1:BDO回報新留言

  private static BmaOpsTypeEnum[] allEnums = new BmaOpsTypeEnum[] {
    NotifyNewFeedbackComment,
  };

  public static BmaOpsTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String class_name[] = new String[allEnums.length];

    for (int i = 0; i < allEnums.length; i++) {
      class_name[i] = allEnums[i].toString(context);
    }

    return class_name;
  }

  private int index;

  BmaOpsTypeEnum(int index) {
    this.index = index;
  }

  public int value() {
    return this.ordinal();
  }

  /**
   * Only 1 maps to a constant; 0 and any other number give null, so callers must check the result.
   */
  public static BmaOpsTypeEnum getEnum(int v) {
    switch (v) {
      case 1: return NotifyNewFeedbackComment;
      default: return null;
    }
  }

  public static BmaOpsTypeEnum getEnum(String v) {
    return valueOf(v);
  }

  public boolean above(BmaOpsTypeEnum elem) {
    return this.compareTo(elem) > 0;
  }

  public boolean below(BmaOpsTypeEnum elem) {
    return this.compareTo(elem) < 0;
  }

  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(name())) return i;
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    // The name is looked up by the constructor index, not by index(), so NotifyNewFeedbackComment
    // reads names[1]; any failure, including an empty array, yields an empty string.
    try {
      String[] names = context.getResources().getStringArray(R.array.bdc_bmaopstypeenum);

      if (index < names.length)
        return names[index];
      else
        return names[0];
    }
    catch (Exception e) {
      return "";
    }
  }
}
