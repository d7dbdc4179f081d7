/*
 * Names the overtime statistic categories, each with an index from 0 to 16, and maps them to
 * localized labels. Unused_0 fills index 0 and is left out of allEnums. As a result, the listing,
 * getEnum(int), index() and the label list cover only indexes 1 to 16. Constants are declared in
 * index order, so ordinal, value() and the index field agree. index() instead returns the position
 * in allEnums, which is one lower.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtsVarTypeEnum implements L10NEnum {
    /**
     * Placeholder for index 0. getEnum(0) returns null and index() throws for it, but
     * getEnum("Unused_0") returns it.
     */
    Unused_0(0),
    /** 1,总时数 */
    Total(1),
    /** 2,加班费时数 */
    OvertimePay(2),
    /** 3,补休时数 */
    CompensatoryLeave(3),
    /** 4,平日2小时内 */
    WorkDayWithin2Hours(4),
    /** 5,平日2小时后 */
    WorkDayOver2Hours(5),
    /** 6,休息日2小时内 */
    RestDayWithin2Hours(6),
    /** 7,休息日2-8小时内 */
    RestDayOver2ButLess8Hours(7),
    /** 8,休息日8-10小时 */
    RestDayOver8ButLess10Hours(8),
    /** 9,休息日大于10小时 */
    RestDayOver10Hours(9),
    /** 10,休息日天数 */
    DayOffDays(10),
    /** 11,休息日时数 */
    DayOffHours(11),
    /** 12,休息日时数 8小时后 */
    DayOffOver8Hours(12),
    /** 13,国定假日天数 */
    HolidayDays(13),
    /** 14,国定假日 */
    HolidayHours(14),
    /** 15,国定假日超过8但2小时内 */
    HolidayOver8ButLess10Hours(15),
    /** 16,国定假日超过10小时 */
    HolidayOver10Hours(16);

    private int index;

    OtsVarTypeEnum(int index) {
        this.index = index;
    }
    
    /**
     * This order sets the results of index() and the order of getAllEnumLocalizedName.
     */
    private static OtsVarTypeEnum[] allEnums = new OtsVarTypeEnum[] {
            OtsVarTypeEnum.Total,
            OtsVarTypeEnum.OvertimePay,
            OtsVarTypeEnum.CompensatoryLeave,
            OtsVarTypeEnum.WorkDayWithin2Hours,
            OtsVarTypeEnum.WorkDayOver2Hours,
            OtsVarTypeEnum.RestDayWithin2Hours,
            OtsVarTypeEnum.RestDayOver2ButLess8Hours,
            OtsVarTypeEnum.RestDayOver8ButLess10Hours,
            OtsVarTypeEnum.RestDayOver10Hours,
            OtsVarTypeEnum.DayOffDays,
            OtsVarTypeEnum.DayOffHours,
            OtsVarTypeEnum.DayOffOver8Hours,
            OtsVarTypeEnum.HolidayDays,
            OtsVarTypeEnum.HolidayHours,
            OtsVarTypeEnum.HolidayOver8ButLess10Hours,
            OtsVarTypeEnum.HolidayOver10Hours
    };

    public static OtsVarTypeEnum[] getAllEnums() {
        // Returns the shared array itself, so a write into it changes what index() and the label
        // list see.
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        // Yields 16 labels, one per listed constant, with Unused_0 excluded.
        String[] names = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; ++i) {
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value() {
        // Equals the index field only because the constants are declared in order from 0 to 16.
        return ordinal();
      }

    public static OtsVarTypeEnum getEnum(int value) {
        switch (value) {
              case 1 :
                  return Total;
              case 2 :
                  return OvertimePay;
              case 3 :
                  return CompensatoryLeave;
              case 4 :
                  return WorkDayWithin2Hours;
              case 5 :
                  return WorkDayOver2Hours;
              case 6 :
                  return RestDayWithin2Hours;
              case 7 :
                  return RestDayOver2ButLess8Hours;
              case 8 :
                  return RestDayOver8ButLess10Hours;
              case 9 :
                  return RestDayOver10Hours;
              case 10 :
                  return DayOffDays;
              case 11 :
                  return DayOffHours;
              case 12 :
                  return DayOffOver8Hours;
              case 13 :
                  return HolidayDays;
              case 14 :
                  return HolidayHours;
              case 15 :
                  return HolidayOver8ButLess10Hours;
              case 16 :
                  return HolidayOver10Hours;
        }
        // Any value outside 1 to 16, including 0 and negatives, gives null.
        return null;
    }

    public static OtsVarTypeEnum getEnum(String value) {
        // Matches constant names, not labels. An unknown name makes valueOf throw
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(value);
    }

    /**
     * Return true if this enumeration is above that enumeration; otherwise, return false.
     * Notice the enumeration should be ordered from low to high in the index attribute.
     */
    public boolean above(OtsVarTypeEnum that) {
        // Compares declaration order, so, for example, HolidayHours.above(Total) is true.
        return this.compareTo(that) > 0;
    }

    /**
     * Return true if this enumeration is below that enumeration; otherwise, return false.
     * Notice the enumeration should be ordered from low to high in the index attribute.
     */
    public boolean below(OtsVarTypeEnum that) {
        return this.compareTo(that) < 0;
    }

    public int index() {
        // Linear search by name: Total yields 0 and HolidayOver10Hours yields 15.
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Reached only for Unused_0.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            // Uses the index field as the array position and falls back to entry 0 when the array
            // is shorter. For example, with 10 entries, HolidayHours (14) shows entry 0. The array
            // is fetched twice, and any failure, such as a missing resource or a null context,
            // returns an empty string.
            return context.getResources().getStringArray(R.array.pal_otsvartypeenum)[index < context
                .getResources().getStringArray(R.array.pal_otsvartypeenum).length ? 
                index : 0];
        } catch (Exception e) {
            return "";
        }
    }
    
}
