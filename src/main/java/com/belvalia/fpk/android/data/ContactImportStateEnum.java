/*
 * Localizable contact import states. Each constant's constructor number equals its ordinal, so
 * value() and getEnum(int) round-trip for 1 to 6, and toString(Context) uses that number to pick
 * an entry from a string array. allEnums holds every constant except Unused_0, and both
 * getAllEnumLocalizedName and index() work over it.
 */
package com.belvalia.fpk.android.data;

import android.content.Context;

import com.belvalia.fpk.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ContactImportStateEnum implements L10NEnum {
  Unused_0                (0), NeedCreate              (1), NeedUpdateName           (2), NeedUpdatePhone          (3), NeedUpdateEmail          (4),
  NeedUpdatePhoneAndEmail (5), Skip                     (6);

  private static ContactImportStateEnum[] allEnums = new ContactImportStateEnum[] {
    NeedCreate,
    NeedUpdateName,
    NeedUpdatePhone,
    NeedUpdateEmail,
    NeedUpdatePhoneAndEmail,
    Skip
  };

  /**
   * Returns the same array instance on every call.
   */
  public static ContactImportStateEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] allEnumNames = new String[allEnums.length];

    for (int i = 0; i < allEnumNames.length; ++i)
      allEnumNames[i] = allEnums[i].toString(context);

    return allEnumNames;
  }

  private int index;

  private ContactImportStateEnum(int index) { this.index = index; }


  public int value() { return ordinal(); }

  public static ContactImportStateEnum getEnum(int value) {
    switch(value) {
      case 1: return NeedCreate;
      case 2: return NeedUpdateName;
      case 3: return NeedUpdatePhone;
      case 4: return NeedUpdateEmail;
      case 5: return NeedUpdatePhoneAndEmail;
      case 6: return Skip;
      // Any value outside 1 to 6, including 0, gives null.
      default: return null;
    }
  }


  public static ContactImportStateEnum getEnum(String name) {
    return valueOf(name);
  }

  public boolean above(ContactImportStateEnum value) { return compareTo(value) > 0; }

  public boolean below(ContactImportStateEnum value) { return compareTo(value) < 0; }

  /**
   * Position in allEnums, not the constructor number: NeedCreate gives 0 and Skip gives 5, while
   * Unused_0 is absent and throws.
   */
  public int index() {
    for (int i = 0; i < allEnums.length; ++i)
      if (allEnums[i].name().equals(this.name())) return i;

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    try {
      String[] stringArray = context.getResources()
                                    .getStringArray(R.array.fpk_contactimportstateenum);
      // An index past the array end falls back to entry 0, so Skip (6) with a 6-entry array
      // returns stringArray[0]; any exception, such as a missing resource, yields the empty
      // string.
      return index < stringArray.length ? stringArray[index]
                                        : stringArray[0];
    } catch (Exception ex) {
      return "";
    }
  }
}
