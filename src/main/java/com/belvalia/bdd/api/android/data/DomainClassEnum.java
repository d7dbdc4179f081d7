/*
 * Lists domain classes with explicit indexes, maps integer codes back to constants, and fetches a
 * localized label from an Android string array. Unused_0 is left out of allEnums, so getAllEnums,
 * getAllEnumLocalizedName and index() only see the five real values.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainClassEnum implements L10NEnum {
  /**
   * Holding ordinal 0 keeps each later ordinal equal to its index, e.g. Normal is 1 both ways.
   */
  Unused_0(0),
  Normal(1),
  Super(2),
  Demo(3),
  Brand(4),
  Self(5),
  ;

  private DomainClassEnum (int index) {
        this.index = index;
    }

  private static DomainClassEnum[] allEnums = {Normal,Super,Demo,Brand,Self,};

  public static DomainClassEnum[] getAllEnums() { return allEnums; }

  public static String[] getAllEnumLocalizedName(android.content.Context ctx) {
        String[] ret = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++) {
            ret[i] =  allEnums[i].toString(ctx);
        }
        return ret;
    }

  private int index;

  /**
   * Returns the ordinal, which matches the constructor index only because of declaration order;
   * Brand gives 4.
   */
  public int value() { return ordinal(); }

  /**
   * Only 1 to 5 map to a constant. Zero (Unused_0) and any other number give null.
   */
  public static DomainClassEnum getEnum(int value) {
        switch (value) {
            case 1:     return Normal;
            case 2:     return Super;
            case 3:     return Demo;
            case 4:     return Brand;
            case 5:     return Self;
        }
        return null;
    }

  public static DomainClassEnum getEnum(String value)
  {
    return valueOf(value);
  }

  /**
   * Compares declaration order: Super.above(Normal) is true, and Unused_0 is below all others.
   */
  public boolean above(DomainClassEnum value) {
    return (this.compareTo(value) > 0);
  }

  public boolean below(DomainClassEnum value) {
    return (this.compareTo(value) < 0);
  }

  /**
   * Gives the position in allEnums, one less than value(): Demo gives 2. Unused_0 is not in the
   * array, so it throws.
   */
  public int index()    {
    for (int i = 0; i < allEnums.length; i++) {
        if (allEnums[i].name().equals(this.name())) {
            return i;
        }
    }
    throw new RuntimeException("can't find enum index...");
  }

  public String toString(android.content.Context ctx) {
        String[] localizedStrings;
   try {
    localizedStrings = ctx.getResources().getStringArray(R.array.bdd_domainclassenum);
    // Uses the constructor index, not index(), so Demo reads element 3.
    if (index < localizedStrings.length)
      return localizedStrings[index];
    // fall back to the first entry when the array has no entry for this index
    return localizedStrings[0];
   } catch (Exception ex) {         }
        // Reached only after an exception, including when an empty array makes element 0 out of
        // bounds.
        return "";
  }
}
