/*
 * Project status constants, each carrying a numeric code used to pick its localized label from a
 * string-array resource. getEnum(int) and value() convert between codes and constants. allEnums,
 * index() and getAllEnumLocalizedName work over the three selectable constants and leave out
 * Unused_0.
 */
package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PrjStatusEnum implements L10NEnum {
  Unused_0(0),
  Enable(1),
  Disable(2),
  Deleted(3);

  /**
   * Unused_0 is excluded, so positions here sit one below codes: Disable has code 2 but index() 1,
   * and the label list from getAllEnumLocalizedName follows this same order.
   */
  private static PrjStatusEnum[] allEnums = new PrjStatusEnum[] {
      Enable,
      Disable,
      Deleted
  };

  public static PrjStatusEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context ctx) {
    String[] result = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) result[i] = allEnums[i].toString(ctx);
    return result;
  }

  private int index;

  private PrjStatusEnum(int index) {
    this.index = index;
  }

  /**
   * Returns the ordinal, which equals the constructor code only while the constants stay declared
   * in code order.
   */
  public int value() {
    return ordinal();
  }

  /**
   * Code 0 and unknown codes return null.
   */
  public static PrjStatusEnum getEnum(int val) {
    switch (val) {
    case 1:
      return Enable;
    case 2:
      return Disable;
    case 3:
      return Deleted;
    default:
      return null;
    }
  }
  
  public static PrjStatusEnum getEnum(String val) {
    return PrjStatusEnum.valueOf(val);
  }

  public boolean above(PrjStatusEnum lock) {
      return this.compareTo(lock) > 0;
  }
  
  public boolean below(PrjStatusEnum lock) {
      return this.compareTo(lock) < 0;
  }

  public int index() {
      for (int i = 0; i < allEnums.length; i++)
          if (allEnums[i].name().equals(this.name()))
              return i;
      throw new RuntimeException("can't find enum index...");
  }

	@Override
  public String toString(Context ctx) {
		try {
			String[] enumValueStrings = ctx.getResources().getStringArray(R.array.bts_prjstatusenum);
			// Codes past the array end fall back to element 0, and any exception yields an empty
			// string.
			return (index < enumValueStrings.length? enumValueStrings[index] : enumValueStrings[0]);
		} catch (Exception ex) {
			return "";
		}
	}
}
