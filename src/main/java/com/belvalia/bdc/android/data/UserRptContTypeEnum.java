/*
 * Lists the reported content types with integer codes and resolves them from codes or names.
 * Localized labels come from bdc_userrptconttypeenum at each constant's code. allEnums omits
 * Unused_0, so getAllEnums and getAllEnumLocalizedName give three entries, where entry i uses code
 * i+1.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserRptContTypeEnum implements L10NEnum {
  Unused_0(0),
  SvcItem(1),
  Comment(2),
  Message(3),
  ;

  private static UserRptContTypeEnum[] allEnums = { SvcItem, Comment, Message,  };

  public static UserRptContTypeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumsL10n = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; i++) {
      enumsL10n[i] = allEnums[i].toString(context);
    }
    return enumsL10n;
  }

  private int index;

  UserRptContTypeEnum(int index) {
    this.index = index;
  }

  /**
   * The ordinal matches the code here, e.g. Message gives 3.
   */
  public int value() { return ordinal(); }

  public static UserRptContTypeEnum getEnum(int i) {
    switch(i) {
      case 1:return SvcItem;
      case 2:return Comment;
      // Code 0 and any code outside 1 to 3 return null, so callers must check the result.
      case 3:return Message; default: return null;
    }
  }

  public static UserRptContTypeEnum getEnum(String s) {
    // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    // null.
    return valueOf(s);
  }

  public boolean above(UserRptContTypeEnum rhs) {
    return this.compareTo(rhs) > 0;
  }

  public boolean below(UserRptContTypeEnum rhs) {
    return this.compareTo(rhs) < 0;
  }

  public int index() {
    for(int i = 0; i < allEnums.length; i++) {
      if(allEnums[i].name().equals(this.name()))
        return i;
    }
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] enumsL10n = context.getResources().getStringArray(R.array.bdc_userrptconttypeenum);
      // A short array falls back to element 0; an empty array or a lookup failure returns an empty
      // string.
      if(this.index < enumsL10n.length) {
        return enumsL10n[this.index];
      } else {
        return enumsL10n[0];
      }
    } catch(Exception e) {
      return "";
    }
  }
}
