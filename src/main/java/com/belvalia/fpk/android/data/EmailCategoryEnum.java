/*
 * Enumerates email categories, each holding an index into a localized string array. Callers turn
 * stored integers back into constants with getEnum, list the offered choices with getAllEnums and
 * getAllEnumLocalizedName, and show labels through toString(Context).
 */
package com.belvalia.fpk.android.data;

import android.content.Context;

import com.belvalia.fpk.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmailCategoryEnum implements L10NEnum {
  Unused_0(0),
  Private(1),
  EmailWork(2),
  EmailOthers(3);

  private int index;

  /**
   * Unused_0 is left out, so choice lists built from this array never contain it. getAllEnums
   * hands out this same array, so a caller writing into it changes it for everyone.
   */
  private static EmailCategoryEnum[] allEnums = new EmailCategoryEnum[] {
      Private,
      EmailWork,
      EmailOthers
  };

  EmailCategoryEnum(int index) {
    this.index = index;
  }

  public static EmailCategoryEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context ctx) {
    String[] rtn = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      rtn[i] = allEnums[i].toString(ctx);
    }
    return rtn;
  }

  public int value() {
    return ordinal();
  }

  /**
   * Returns null for 0 and for anything outside 1 to 3, so callers must check the result.
   */
  public static EmailCategoryEnum getEnum(int value) {
    switch(value) {
      case 1: return Private;
      case 2: return EmailWork;
      case 3: return EmailOthers;
      default: return null;
    }
  }

  public static EmailCategoryEnum getEnum(String name) {
    return EmailCategoryEnum.valueOf(name);
  }

  public boolean above(EmailCategoryEnum other) {
    return this.compareTo(other) > 0;
  }

  public boolean below(EmailCategoryEnum other) {
    return this.compareTo(other) < 0;
  }

  /**
   * Gives the position in allEnums, not the stored index, so EmailWork gives 1. Unused_0 is absent
   * from the array and makes this throw.
   */
  public int index() {
    for(int i=0; i < allEnums.length ; i++) {
      if (allEnums[i].name().equals(name())) return i;
    }
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] arr = context.getResources().getStringArray(R.array.fpk_emailcategoryenum);
      int index = this.index;
      // The array is read by the constructor index, so Private reads slot 1. An index past the end
      // falls back to slot 0. An empty array or a missing resource lands in the catch and yields
      // an empty string.
      if (index < arr.length) {
        return arr[index];
      } else {
        // default
        return arr[0];
      }
    } catch (Exception e) {
    }
    return "";
  }
}
