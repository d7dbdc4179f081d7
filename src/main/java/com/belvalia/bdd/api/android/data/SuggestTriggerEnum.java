package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Each constant's number equals its ordinal, so getEnum(int) and value() stay in step. New
 * constants go at the end with the next number, or both mappings shift.
 */
public enum SuggestTriggerEnum implements L10NEnum {
	  Unused_0(0),
  UploadContact(1),
  Signup(2),
  BindAccount(3)
  ;

  // the usable enums, without Unused_0
  private static SuggestTriggerEnum[] allEnums = {
    UploadContact,
    Signup,
    BindAccount
    };

  /**
   * Returns the ordinal, so UploadContact gives 1 and Unused_0 gives 0. Reordering the constants
   * changes every stored value.
   */
  public int value() {
    return this.ordinal();
  }

  /**
   * Only 1 to 3 map to a constant; 0, negatives and unknown numbers give null, so callers must
   * check for it.
   */
  public static SuggestTriggerEnum getEnum(int v) {
    switch (v) {
    case 1: return SuggestTriggerEnum.UploadContact;
    case 2: return SuggestTriggerEnum.Signup;
    case 3: return SuggestTriggerEnum.BindAccount;
    }
    return null;
  }

  /**
   * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for null;
   * it never returns null.
   */
  public static SuggestTriggerEnum getEnum(String name) {
    return SuggestTriggerEnum.valueOf(name);
  }

  private int index;

  SuggestTriggerEnum(int index) {
    this.index = index;
  }

  /**
   * This method is used for filtering out enums for use. So if other places in code wants to reference
   * a specific enum, refer to the enum directly.
   */
  public static SuggestTriggerEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * Compares by declaration order, so Unused_0 is below every usable constant.
   */
  public boolean above(SuggestTriggerEnum compareToItem) {
    return this.compareTo(compareToItem) > 0;
  }

  public boolean below(SuggestTriggerEnum compareToItem) {
    return this.compareTo(compareToItem) < 0;
  }

  /**
   * Position in allEnums, which starts at zero without Unused_0: UploadContact gives 0 while
   * value() gives 1. Unused_0 is not in allEnums and throws.
   */
  public int index() {
    for (int i=0; i < allEnums.length; i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context ctx) {
    try {
      String[] myArray = ctx.getResources().getStringArray(R.array.bdd_suggesttriggerenum);
      // The array is indexed by the constant's number, so its entry 0 lines up with Unused_0. An
      // index past the end falls back to entry 0 rather than throwing.
      if (this.index < myArray.length) {
        return myArray[this.index];
      } else {
        return myArray[0];
      }
    } catch (Exception e) {
      // fall back to an empty name instead of crashing
    }
    return "";
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for (int i=0; i<allEnums.length; i++) {
      names[i] = allEnums[i].toString(context);
    }
    return names;
  }
}
