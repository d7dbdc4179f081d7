/*
 * Localizable enum of chat permission levels, declared so that its stored index, ordinal and
 * value() agree. Display text comes from the bdd_chatauthorityenum string array through
 * toString(Context), and list UIs use allEnums, which omits Unused_0.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChatAuthorityEnum implements L10NEnum {
  Unused_0(0),
  AllowAll(1),
  DenyAll(2),
  OwnerAdmin(3),;

  private int index = 0;
  private ChatAuthorityEnum(int i) {
    this.index = i;
  }


  private static ChatAuthorityEnum[] allEnums = new ChatAuthorityEnum[] {
    AllowAll,
    DenyAll,
    OwnerAdmin,
    };
  public static ChatAuthorityEnum[] getAllEnums() {
    return allEnums;
  }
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

  public static ChatAuthorityEnum getEnum(int i) {
    switch(i) {
    case 1: return AllowAll;
    case 2: return DenyAll;
    case 3: return OwnerAdmin;

    default: return null;
    }
  }

  public static ChatAuthorityEnum getEnum(String s) {
    return ChatAuthorityEnum.valueOf(s);
  }
  /**
   * Compares by declaration order, so OwnerAdmin.above(AllowAll) and AllowAll.below(DenyAll) are
   * both true; a null argument makes compareTo throw NullPointerException.
   */
  public boolean above(ChatAuthorityEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(ChatAuthorityEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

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
      // The stored index selects the entry, so the resource array needs a slot 0 ahead of the
      // three listed labels for OwnerAdmin to land on entry 3.
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_chatauthorityenum);
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
