/*
 * Localizable enum of change scopes, from Item up to Domain, with a stored index equal to its
 * ordinal. Lookups go through getEnum(int) and getEnum(String), ordering goes through above and
 * below, and labels are read from the bdd_chgscopeenum string array by toString(Context).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChgScopeEnum implements L10NEnum {
  Unused_0(0),
  Item(1),
  User(2),
  App(3),
  Tenant(4),
  Domain(5),;

  private int index = 0;
  private ChgScopeEnum(int i) {
    this.index = i;
  }


  /**
   * Holds the five usable scopes in declaration order, so index() for Tenant is 3 while value() is
   * 4.
   */
  private static ChgScopeEnum[] allEnums = new ChgScopeEnum[] {
    Item,
    User,
    App,
    Tenant,
    Domain,
    };
  public static ChgScopeEnum[] getAllEnums() {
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

  public static ChgScopeEnum getEnum(int i) {
    switch(i) {
    case 1: return Item;
    case 2: return User;
    case 3: return App;
    case 4: return Tenant;
    // Any number outside 1 to 5 returns null.
    case 5: return Domain;

    default: return null;
    }
  }

  public static ChgScopeEnum getEnum(String s) {
    return ChgScopeEnum.valueOf(s);
  }
  /**
   * Compares by declaration order, so Domain.above(Tenant) and Item.below(User) are both true; a
   * null argument throws NullPointerException.
   */
  public boolean above(ChgScopeEnum _enum) {
    return (this.compareTo(_enum) > 0);
  }
  public boolean below(ChgScopeEnum _enum) {
    return (this.compareTo(_enum) < 0);
  }

  public int index() {
    for (int i=0;i<allEnums.length;i++) {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    // Reached only by Unused_0, which allEnums does not list.
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(Context context) {
    try {
      String[] enumDisplayNames = context.getResources().getStringArray(R.array.bdd_chgscopeenum);
      if (index < enumDisplayNames.length) {
        return enumDisplayNames[index];
      }
      return enumDisplayNames[0];
    } catch (Exception ex) {}
    return "";
  }

}
