/*
 * Enumerates phone categories, each carrying an index into a localized string array, with a
 * placeholder at index zero. getEnum maps stored integers back to constants, getAllEnums and
 * getAllEnumLocalizedName list the selectable entries, and toString(Context) gives the display
 * label.
 */
package com.belvalia.fpk.android.data;

import android.content.Context;

import com.belvalia.fpk.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PhoneCategoryEnum implements L10NEnum {
  Unused_0(0),
  Mobile(1),
  Home(2),
  PhoneWork(3),
  PhoneOthers(4);

  private int index;

  /**
   * Holds the selectable entries in order without Unused_0. This exact array object is returned by
   * getAllEnums, so changes made through it are shared.
   */
  private static PhoneCategoryEnum[] allEnums = new PhoneCategoryEnum[] {
      Mobile,
      Home,
      PhoneWork,
      PhoneOthers
  };

  PhoneCategoryEnum(int index) {
    this.index = index;
  }

  public static PhoneCategoryEnum[] getAllEnums() {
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
   * Any value other than 1 to 4, including 0, yields null.
   */
  public static PhoneCategoryEnum getEnum(int value) {
    switch(value) {
      case 1: return Mobile;
      case 2: return Home;
      case 3: return PhoneWork;
      case 4: return PhoneOthers;
      default: return null;
    }
  }

  public static PhoneCategoryEnum getEnum(String name) {
    // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    // null.
    return PhoneCategoryEnum.valueOf(name);
  }

  public boolean above(PhoneCategoryEnum other) {
    return this.compareTo(other) > 0;
  }

  public boolean below(PhoneCategoryEnum other) {
    return this.compareTo(other) < 0;
  }

  /**
   * Gives the position in allEnums rather than the constructor index, so Home gives 1 while its
   * index is 2. Unused_0 is not in the array, so it throws.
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
      String[] arr = context.getResources().getStringArray(R.array.fpk_phonecategoryenum);
      int index = this.index;
      // The resource array is addressed by the constructor index, so PhoneWork reads slot 3. An
      // index beyond the array length reads slot 0. An empty array or missing resource throws into
      // the catch, and an empty string comes back.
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
