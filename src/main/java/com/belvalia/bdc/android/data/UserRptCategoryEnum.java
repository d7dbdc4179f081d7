/*
 * Lists the report categories, each with an integer code, and maps codes and names back to
 * constants. Localized labels come from the bdc_userrptcategoryenum string array, read at each
 * constant's code. allEnums leaves out Unused_0, so the selectable list and its labels have six
 * entries, while the resource array is indexed from code 0.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserRptCategoryEnum implements L10NEnum {
  Unused_0(0),
  Advertisement(1),
  Offensive(2),
  SexualContent(3),
  Harassment(4),
  Violence(5),
  Others(6),
  ;

  private static UserRptCategoryEnum[] allEnums = { Advertisement, Offensive, SexualContent, Harassment, Violence, Others,  };

  public static UserRptCategoryEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
    String[] enumsL10n = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; i++) {
      // allEnums[i] carries code i+1, so label i comes from resource element i+1, e.g. i=0 reads
      // element 1 for Advertisement.
      enumsL10n[i] = allEnums[i].toString(context);
    }
    return enumsL10n;
  }

  private int index;

  UserRptCategoryEnum(int index) {
    this.index = index;
  }

  /**
   * The constants are declared in code order, so the ordinal equals the constructor code, e.g.
   * Harassment gives 4.
   */
  public int value() { return ordinal(); }

  public static UserRptCategoryEnum getEnum(int i) {
    switch(i) {
      case 1:return Advertisement;
      case 2:return Offensive;
      case 3:return SexualContent;
      case 4:return Harassment;
      case 5:return Violence;
      case 6:return Others; default: return null;
    }
  }

  public static UserRptCategoryEnum getEnum(String s) {
    return valueOf(s);
  }

  public boolean above(UserRptCategoryEnum rhs) {
    return this.compareTo(rhs) > 0;
  }

  public boolean below(UserRptCategoryEnum rhs) {
    return this.compareTo(rhs) < 0;
  }

  /**
   * Returns the position in allEnums, which is one below the code, e.g. Violence gives 4. Unused_0
   * is not in allEnums, so it reaches the throw.
   */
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
      String[] enumsL10n = context.getResources().getStringArray(R.array.bdc_userrptcategoryenum);
      // Falls back to element 0 when the array is shorter than the code. An empty array or a
      // missing resource ends in the catch, which returns an empty string.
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
