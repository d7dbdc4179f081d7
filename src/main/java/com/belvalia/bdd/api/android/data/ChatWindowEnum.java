/*
 * Localizable two-choice enum whose stored index, ordinal and value() coincide. It maps numbers
 * through getEnum(int) and builds labels from the bdd_chatwindowenum string array through
 * toString(Context). allEnums lists Small and Large only.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChatWindowEnum implements L10NEnum {
  Unused_0(0),
  Small(1),
  Large(2),;

  private int index = 0;
  private ChatWindowEnum(int i) {
    this.index = i;
  }


  private static ChatWindowEnum[] allEnums = new ChatWindowEnum[] {
    Small,
    Large,
    };
  public static ChatWindowEnum[] getAllEnums() {
    return allEnums;
  }
  /**
   * Produces one label per allEnums entry, so the result has exactly two names and none for
   * Unused_0; since each label comes from toString(Context), a failed lookup shows up as an ""
   * entry rather than an exception.
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumDisplayNames = new String[allEnums.length];
    for (int i=0;i<allEnums.length;i++) {
      enumDisplayNames[i] = allEnums[i].toString(context);
    }
    return enumDisplayNames;
  }


  public int value() {
    return this.ordinal();
  }

  public static ChatWindowEnum getEnum(int i) {
    switch(i) {
    case 1: return Small;
    case 2: return Large;

    default: return null;
    }
  }

  public static ChatWindowEnum getEnum(String s) {
    return ChatWindowEnum.valueOf(s);
  }
  public boolean above(ChatWindowEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(ChatWindowEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

  /**
   * Large yields 1 here while value() yields 2; Unused_0 is not in allEnums, so it hits the
   * RuntimeException.
   */
  public int index() {
    for (int i=0;i<allEnums.length;i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_chatwindowenum);
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
