/*
 * Date range choices for queries, each carrying a numeric code that selects its localized label
 * from a string-array resource. getEnum(int) and value() convert between codes and constants.
 * allEnums, index() and getAllEnumLocalizedName cover the five selectable choices and leave out
 * Unused_0.
 */
package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

public enum QueryDateRangeEnum implements L10NEnum {
  Unused_0(0),
  ThisMonth(1),
  LastMonth(2),
  ThisQuarter(3),
  ThisYear(4),
  Custom(5);

  /**
   * Positions here sit one below codes: Custom has code 5 but index() 4, and Unused_0 has no
   * position.
   */
  private static QueryDateRangeEnum[] allEnums = new QueryDateRangeEnum[] {
      ThisMonth,
      LastMonth,
      ThisQuarter,
      ThisYear,
      Custom
  };

  public static QueryDateRangeEnum[] getAllEnums() {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context ctx) {
    String[] result = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) result[i] = allEnums[i].toString(ctx);
    return result;
  }

  private int index;

  private QueryDateRangeEnum(int index) {
    this.index = index;
  }

  public int value() {
    return ordinal();
  }

  public static QueryDateRangeEnum getEnum(int val) {
    switch (val) {
    case 1:
      return ThisMonth;
    case 2:
      return LastMonth;
    case 3:
      return ThisQuarter;
    case 4:
      return ThisYear;
    case 5:
      return Custom;
    default:
      return null;
    }
  }
  
  public static QueryDateRangeEnum getEnum(String val) {
    return QueryDateRangeEnum.valueOf(val);
  }

  /**
   * Compares declaration order, so ThisYear.above(LastMonth) is true.
   */
  public boolean above(QueryDateRangeEnum lock) {
      return this.compareTo(lock) > 0;
  }
  
  public boolean below(QueryDateRangeEnum lock) {
      return this.compareTo(lock) < 0;
  }

  /**
   * Unused_0 is not in allEnums, so calling this on it throws.
   */
  public int index() {
      for (int i = 0; i < allEnums.length; i++)
          if (allEnums[i].name().equals(this.name()))
              return i;
      throw new RuntimeException("can't find enum index...");
  }

	@Override
  public String toString(Context ctx) {
		try {
			String[] enumValueStrings = ctx.getResources().getStringArray(R.array.bts_querydaterangeenum);
			// Codes past the array end fall back to element 0, and any exception returns an empty
			// string.
			return (index < enumValueStrings.length? enumValueStrings[index] : enumValueStrings[0]);
		} catch (Exception ex) {
			return "";
		}
	}
}
